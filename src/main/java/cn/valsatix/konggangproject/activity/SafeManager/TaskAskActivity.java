/*
 * Shows a scrollable tab strip of four category titles above a ViewPager holding four
 * TaskAskFragment pages, one page per tab. initView adds a bold title text to the navigation bar.
 * It then calls initContent to set the pager adapter before initTab links the tabs and adds custom
 * text tab views and a listener. Selecting a tab restyles its text, moves the pager and records
 * the index in tabposition; unselecting a tab restores the plain style.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseFragmentAdapter;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.widget.NavigationBar;
import com.google.android.material.tabs.TabLayout;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class TaskAskActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tab_ly)
    TabLayout tabLy;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    TaskAskActivity.ContentPagerAdapter contentAdapter;
    List<Fragment> tabFragments;
    String[] tabtitle;

    /**
     * Index of the tab treated as selected. It starts at 0 to match the tab styled as selected
     * when the tabs are built.
     */
    public int tabposition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asktask;
    }

    @Override
    protected void initView() {
        navigationBar.setNavigationBarBackgroundColor(R.color.white);
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTextSize(15);
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        tv.setText("受限空间报批");
        // Left padding of 15 dp, converted to pixels by dip2px.
        tv.setPadding(dip2px(this, 15), 0, 0, 0);
        navigationBar.addLeftView(tv);

        initContent();
        initTab();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDataSuccess(int flag, Object responseObj, String message) {

    }

    @Override
    public void onDataFailure(int flag, int errCode, String errMsg, boolean isPost) {

    }

    @Override
    public void onClick(View v) {

    }

    //tabLayout 开始
    private void initTab() {
        // The titles must exist before setupWithViewPager, because linking asks the adapter's
        // getPageTitle, which reads this array.
        tabtitle = new String[4];
        tabtitle[0] = "全部";
        tabtitle[1] = "密闭空间";
        tabtitle[2] = "地下受限空间";
        tabtitle[3] = "地上受限空间";

        tabLy.setupWithViewPager(viewPager);
        // setupWithViewPager fills tabs from the adapter; they are removed so the loop below can
        // add its own tabs with custom views.
        tabLy.removeAllTabs();
        tabLy.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewCompat.setElevation(tabLy, 10);

        for (String tbname : tabtitle) {
            LogUtils.e("tbname=" + tbname);
            tabLy.addTab(tabLy.newTab().setText(tbname));
        }
        // Tab 0 starts in the selected style (14sp, bule1) and the others in the unselected style
        // (13sp, black60), matching the listener below.
        for (int i = 0; i < tabLy.getTabCount(); i++) {
            TabLayout.Tab tab = tabLy.getTabAt(i);
            if (tab != null) {
                View tabView = getTabView(i);
                if (i == 0) {
                    // The cast requires the root of tab_item_layout1 to be the TextView itself,
                    // because getTabView returns the inflated root.
                    TextView tv_tab_text = (TextView) tabView;
                    tv_tab_text.setTextSize(14);
                    tv_tab_text.setTextColor(ContextCompat.getColor(this, R.color.bule1));
                } else {
                    TextView tv_tab_text = (TextView) tabView;
                    tv_tab_text.setTextSize(13);
                    tv_tab_text.setTextColor(ContextCompat.getColor(this, R.color.black60));
                }
                tab.setCustomView(tabView);

            }
        }

        tabLy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    if (tabView instanceof TextView) {
                        // Returns early when the selected tab's index already equals tabposition,
                        // leaving its style and the pager unchanged.
                        if (tabposition == tab.getPosition()) return;
                        TextView tv_tab_text = (TextView) tabView;
                        tv_tab_text.setTextSize(14);
                        tv_tab_text.getPaint().setFakeBoldText(true);
                        tv_tab_text.setTextColor(ContextCompat.getColor(TaskAskActivity.this, R.color.bule1));
                        // Tab and page indexes line up because both follow the same four-entry
                        // order.
                        viewPager.setCurrentItem(tab.getPosition());
                        tabposition = tab.getPosition();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    if (tabView instanceof TextView) {
                        TextView tv_tab_text = (TextView) tabView;
                        tv_tab_text.setTextSize(13);
                        tv_tab_text.getPaint().setFakeBoldText(false);
                        tv_tab_text.setTextColor(ContextCompat.getColor(TaskAskActivity.this, R.color.black60));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Inflates with a null parent, so the layout's root layout params are not applied; the text
     * comes from tabtitle at this position.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_layout1, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab_text);
        tv.setText(tabtitle[position]);
        return view;
    }

    private void initContent() {
        tabFragments = new ArrayList<>();
        tabFragments.add(new TaskAskFragment(this));
        tabFragments.add(new TaskAskFragment(this));
        tabFragments.add(new TaskAskFragment(this));
        tabFragments.add(new TaskAskFragment(this));
        contentAdapter = new ContentPagerAdapter(this);
        viewPager.setAdapter(contentAdapter);
        // With 4 pages the limit is 4, so every page stays created while swiping instead of being
        // rebuilt.
        viewPager.setOffscreenPageLimit(tabFragments.size());//预加载几个fragmet
    }

    /**
     * Pages and titles come straight from the activity's list and array, so the count is 4 and
     * page i has the title tabtitle[i].
     */
    class ContentPagerAdapter extends BaseFragmentAdapter {
        public ContentPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment getItem(int pos) {
            return tabFragments.get(pos);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabtitle[position];
        }
    }
}
