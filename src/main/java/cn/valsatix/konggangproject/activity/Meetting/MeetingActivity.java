/*
 * Hosts the meeting screen, which has a transparent navigation bar, a ViewPager of fragments and a
 * three-tab bar at the bottom. initView, called through the BaseActivity life cycle, styles the
 * bar and tabs, then calls initContent to build the fragment list and adapter. A tab click moves
 * the pager. The pager's page-selected listener restyles the title and tabs and records
 * tabposition, so tab state follows swipes and clicks alike. The back key first closes fragment1's
 * dialogLy when it is showing, and only otherwise falls through to the default handling.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseFragmentAdapter;
import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class MeetingActivity extends BaseActivity implements NetworkOkHttpResponse , View.OnClickListener {
    String TAG = "kule";
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab_ly)
    RelativeLayout tabLy;
    TextView touping;
    TextView erweima;

    //fragment
    List<Fragment> tabFragments;
    ContentPagerAdapter contentAdapter;
    public int tabposition = 0;
    /**
     * Kept as a field so onKeyDown can reach its dialogLy. It is null until initContent runs.
     */
    public MeetignFragment1 fragment1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base onCreate runs.
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The cast needs navigationBar's parent in activity_meeting to be a LinearLayout. Setting
        // all four margins drops any other margins the layout gave it and leaves only the top
        // offset appl.screenTopMargin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) navigationBar.getLayoutParams();
        layoutParams.setMargins(0, appl.screenTopMargin, 0, 0);
        navigationBar.setLayoutParams(layoutParams);
        navigationBar.setTitle("会议");
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);//navibar背景色
        navigationBar.setTextColorWhite();
        //投屏
        touping = new TextView(this);
        touping.setPadding(0, 3, 20, 10);
        setTextviewDraw("right", 50, touping, R.mipmap.kg_ic_meeting_touping);
        //扫码
        erweima = new TextView(this);
        erweima.setPadding(20, 3, 3, 10);
        setTextviewDraw("right", 50, erweima, R.mipmap.kg_ic_meeting_erweima);
        // Starts hidden here. The three tab widths are still set later by the layout listener.
        tabLy.setVisibility(View.GONE);
        // Starting look for page 0: the first tab gets size 55 and its selected icon, and the
        // others get 45 with unselected icons, matching what onPageSelected applies for position
        // 0.
        setTextviewDraw("top", 55, tab1, R.mipmap.kg_ic_meeting_meet);
        setTextviewDraw("top", 45, tab2, R.mipmap.kg_ic_meeting_connect_unsele);
        setTextviewDraw("top", 45, tab3, R.mipmap.kg_ic_meeting_mine_unsele);
        //tablayout 3分
        tabLy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the widths are set once. Otherwise setting
                // layout params would trigger another layout pass and call this again.
                tabLy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (int i = 0; i < 3; i++) {
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) tabLy.getChildAt(i).getLayoutParams();
                    // Integer division splits the bar evenly: a width of 1080 gives 360 per tab,
                    // and 1081 also gives 360, leaving 1 px unused. tabLy must have at least three
                    // children.
                    param.width = tabLy.getWidth() / 3;
                    tabLy.getChildAt(i).setLayoutParams(param);
                }
            }
        });
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);

        initContent();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDataSuccess(int requestCode, Object response, String result) {

    }

    @Override
    public void onDataFailure(int requestCode, int code, String msg, boolean fromCache) {

    }

    @Override
    public void onClick(View v) {
        if (v == tab1) {
            viewPager.setCurrentItem(0);
            // Read back from the pager rather than using the literal, so tabposition stores
            // whatever item the pager actually settled on.
            tabposition = viewPager.getCurrentItem();
        } else if (v == tab2) {
            viewPager.setCurrentItem(1);
            tabposition = viewPager.getCurrentItem();
        } else if (v == tab3) {
            viewPager.setCurrentItem(2);
            tabposition = viewPager.getCurrentItem();
        }
    }

    private void initContent() {
        tabFragments = new ArrayList<>();
        fragment1 = new MeetignFragment1(this);
        tabFragments.add(fragment1);
        //获取viewPager的适配器
        contentAdapter = new ContentPagerAdapter(this);
        viewPager.setAdapter(contentAdapter);
        // Keeps as many pages beside the current one alive as there are fragments, so pages are
        // not destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch resets all three tabs, not just the newly selected one. This means
                // any previous selection is cleared no matter which tab it was. Any position other
                // than 0 or 1 falls to the last branch.
                tabposition = position;
                if (tabposition == 0) {
                    navigationBar.setTitle("会议");
                    setTextviewDraw("top", 55, tab1, R.mipmap.kg_ic_meeting_meet);
                    setTextviewDraw("top", 45, tab2, R.mipmap.kg_ic_meeting_connect_unsele);
                    setTextviewDraw("top", 45, tab3, R.mipmap.kg_ic_meeting_mine_unsele);
                    tab1.setTextColor(getResources().getColor(R.color.meetingbule));
                    tab2.setTextColor(getResources().getColor(R.color.black));
                    tab3.setTextColor(getResources().getColor(R.color.black));
                } else if (tabposition == 1) {
                    navigationBar.setTitle("通讯录");
                    setTextviewDraw("top", 45, tab1, R.mipmap.kg_ic_meeting_meet_unsele);
                    setTextviewDraw("top", 55, tab2, R.mipmap.kg_ic_meeting_connect);
                    setTextviewDraw("top", 45, tab3, R.mipmap.kg_ic_meeting_mine_unsele);
                    tab1.setTextColor(getResources().getColor(R.color.black));
                    tab2.setTextColor(getResources().getColor(R.color.meetingbule));
                    tab3.setTextColor(getResources().getColor(R.color.black));
                } else {
                    navigationBar.setTitle("我的");
                    setTextviewDraw("top", 45, tab1, R.mipmap.kg_ic_meeting_meet_unsele);
                    setTextviewDraw("top", 45, tab2, R.mipmap.kg_ic_meeting_connect_unsele);
                    setTextviewDraw("top", 55, tab3, R.mipmap.kg_ic_meeting_mine);
                    tab1.setTextColor(getResources().getColor(R.color.black));
                    tab2.setTextColor(getResources().getColor(R.color.black));
                    tab3.setTextColor(getResources().getColor(R.color.meetingbule));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inner class so getItem and getCount read the activity's tabFragments directly. The list must
     * be filled before the adapter is set on the pager.
     */
    class ContentPagerAdapter extends BaseFragmentAdapter {
        public ContentPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles, because the tabs are separate TextViews outside the pager.
            return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is handled specially. Every other key returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {// 按下的如果是BACK
            //判断dialogLy是否展开，展开则收起
            if (fragment1.dialogLy.getVisibility()==View.VISIBLE) {
                // Clicking dialogLy collapses it and returns false, so the default back handling,
                // such as leaving the screen, does not run on this press.
                fragment1.dialogLy.performClick();//取消展开
            } else {
                //默认操作
                return super.onKeyDown(keyCode, event);
            }
        }
        return false;
    }
}
