/*
 * Hosts three pager tabs for safety management plus a "申请任务" button in the navigation bar.
 * initView styles the bar and the three tab TextViews, splits the tab row's width evenly once it
 * is laid out, and calls initContent. initContent fills tabFragments, where the second page is
 * QManagerFragment2 created with 2, and wires the ViewPager. Tab clicks move the pager, and
 * onPageSelected keeps tabposition and the selected/unselected icons in step with the shown page.
 * The button opens SaftyManager_ReportActivity only for users whose role is in an allowed set.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseFragmentAdapter;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.QualityManager.QManagerFragment2;

import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.hjq.toast.ToastUtils;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class SManagerActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.navigationBar)
    public NavigationBar navigationBar;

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

    List<Fragment> tabFragments;
    /**
     * Built in code rather than bound, so onClick recognises it by identity.
     */
    TextView applyTaskView;//导航栏右侧的申请任务按钮
    String TAG = "kule";
    /**
     * Icon size passed to setTextviewDraw for every tab icon, both at start and on each page
     * change.
     */
    int imgsize = 70;//标签图标尺寸
    /**
     * Index of the shown page, updated both by tab clicks and by onPageSelected.
     */
    public int tabposition = 0;

    ContentPagerAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager;
    }

    @Override
    protected void initView() {
        navigationBar.setNavigationBarBackgroundColor(R.color.white);
        navigationBar.setTitle(getIntent().getStringExtra("title"));
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);

        // The button gets its padding, text and a 50x43 left icon, then is added to the right side
        // of the navigation bar.
        applyTaskView = new TextView(this);
        applyTaskView.setPadding(8, 3, 3, 10);
        applyTaskView.setText("申请任务");
        applyTaskView.setTextSize(12);
        setTextviewDraw("left", 50, 43, applyTaskView,
                R.mipmap.kg_ic_manager_img_shenqing);
        navigationBar.getmRightLinearLayout().addView(applyTaskView);

        setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_sele);
        setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_unsele);
        setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_unsele);
        // Widths can only be computed once layout has given tabLy a width. The listener removes
        // itself first, so the relayout it triggers does not run it again. Each of the first three
        // children gets a third of the width by integer division: 1080 gives 360 each, while 1000
        // gives 333 each and leaves 1 pixel unused.
        tabLy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tabLy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int childCount = 3;
                for (int i = 0; i < childCount; i++) {
                    View childView = tabLy.getChildAt(i);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabLy
                            .getChildAt(i).getLayoutParams();
                    layoutParams.width = (tabLy.getWidth()) / childCount;
                    childView.setLayoutParams(layoutParams);
                }
            }
        });
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        applyTaskView.setOnClickListener(this);

        initContent();
    }

    @Override
    public void onClick(View view) {
        // Tab n moves the pager to page n-1; the icon swap then happens in onPageSelected.
        if (view == tab1) {
            viewPager.setCurrentItem(0);
            tabposition = viewPager.getCurrentItem();
        } else if (view == tab2) {
            viewPager.setCurrentItem(1);
            tabposition = viewPager.getCurrentItem();
        } else if (view == tab3) {
            viewPager.setCurrentItem(2);
            tabposition = viewPager.getCurrentItem();
        } else if (view == applyTaskView) {//跳转到安全隐患上报界面，上报信息：
            // Only a logged-in user with role 1, 2, 5, 6, 7, 9 or 11 may open the report page. A
            // missing login or user, or any other role, gets a toast instead.
            if (appl.loginbean != null && appl.loginbean.getUser() != null &&
                    (appl.loginbean.getUser().getRole() == 1 || appl.loginbean.getUser().getRole() == 11
                            || appl.loginbean.getUser().getRole() == 2 || appl.loginbean.getUser().getRole() == 7
                            || appl.loginbean.getUser().getRole() == 6 || appl.loginbean.getUser().getRole() == 5
                            || appl.loginbean.getUser().getRole() == 9)) {

                Intent intent = new Intent(SManagerActivity.this, SaftyManager_ReportActivity.class);
                ScreenManager.getScreenManager().startPage(SManagerActivity.this, intent, true);

            } else {
                ToastUtils.show("您当前无权限申请任务");
            }
        }
    }

    private void initContent() {
        tabFragments = new ArrayList<>();
        // List order sets page order: indexes 0, 1 and 2 match the tab1, tab2 and tab3 clicks and
        // the icon branches below.
        tabFragments.add(new SManagerFragment1(this));
        tabFragments.add(new QManagerFragment2(this, 2));//质量管理，安全管理共用一套界面：
        tabFragments.add(new SManagerFragment3(this));

        contentAdapter = new ContentPagerAdapter(this);
        viewPager.setAdapter(contentAdapter);
        // An off-screen limit equal to the fragment count (3) keeps every page alive while
        // switching.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab shows its _sele icon. Any position other than 0 or 1 is treated
                // as the third tab, and the button stays visible on every page.
                tabposition = position;
                if (tabposition == 0) {
                    applyTaskView.setVisibility(View.VISIBLE);
                    setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_sele);
                    setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_unsele);
                    setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_unsele);
                } else if (tabposition == 1) {
                    applyTaskView.setVisibility(View.VISIBLE);
                    setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_unsele);
                    setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_sele);
                    setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_unsele);
                } else {
                    applyTaskView.setVisibility(View.VISIBLE);
                    setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_unsele);
                    setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_unsele);
                    setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_sele);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }


    /**
     * Serves the instances already held in tabFragments instead of creating new ones, so getItem
     * and getCount follow that list. The list is read at call time, so it must be filled before
     * setAdapter, as initContent does. getPageTitle returns null because the tabs are separate
     * views.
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
            return null;
        }
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {

    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String msg, boolean isCache) {

    }


}
