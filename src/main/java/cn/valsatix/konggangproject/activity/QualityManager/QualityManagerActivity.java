/*
 * Builds a three-tab quality screen: a ViewPager over three fragments, a row of three TextView
 * tabs that switch pages, and an extra "申请任务" action view added to the navigation bar's right
 * side. initView decorates the navigation bar and the tabs. It then sizes the tabs once the tab
 * bar has been laid out, wires click handling, and finally calls initContent to create the
 * fragments and the pager adapter. Tab clicks only move the pager; after the initial setup, the
 * pager's page-change callback is where the tab images are swapped and tabposition is recorded.
 * The action view opens QualityManager_ReportActivity only for users whose role is in a fixed set,
 * and otherwise shows a toast.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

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

import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.hjq.toast.ToastUtils;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class QualityManagerActivity extends BaseActivity implements  NetworkOkHttpResponse, View.OnClickListener {
    @BindView(R.id.navigationBar)
    public NavigationBar navigationBar;
    String TAG = "kule";

    /**
     * Created in code rather than bound, so it does not appear in the view binding. onClick tells
     * it apart from the tabs by reference comparison.
     */
    TextView sq;

    ContentPagerAdapter contentAdapter;
    @BindView(R.id.tab_ly)
    RelativeLayout tabLy;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Filled in initContent before the adapter is attached. ContentPagerAdapter reads this list
     * directly for both the page count and each page.
     */
    List<Fragment> tabFragments;

    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;

    /**
     * Icon size passed to every tab's setTextviewDraw call, both in initView and in
     * onPageSelected, so changing it here changes all three tabs alike.
     */
    int imgsize = 70;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        navigationBar.setNavigationBarBackgroundColor(R.color.white);
        navigationBar.setTitle("质量检测");
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);

        // The action view is fully configured (padding, text, size, drawable) before it is
        // appended to the navigation bar's right container.
        sq = new TextView(this);
        sq.setPadding(8,3,3,10);
        sq.setText("申请任务");
        sq.setTextSize(12);
        setTextviewDraw("left",50,43,sq,R.mipmap.kg_ic_manager_img_shenqing);
        navigationBar.getmRightLinearLayout().addView(sq);

        // The initial images match page 0: only tab1 gets its selected image, mirroring the
        // position-0 branch of onPageSelected.
        setTextviewDraw("top",imgsize,tab1,R.mipmap.kg_ic_manager_img1_sele);
        setTextviewDraw("top",imgsize,tab2,R.mipmap.kg_ic_manager_img2_unsele);
        setTextviewDraw("top",imgsize,tab3,R.mipmap.kg_ic_manager_img3_unsele);

        // Split the tab bar width evenly among the three tabs once it has been laid out
        tabLy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the width split runs only on the first
                // layout pass and not on every later one.
                tabLy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Assumes tabLy has at least three children with RelativeLayout params. If a child
                // is missing, getChildAt returns null and the call on it fails.
                for (int i =0;i<3;i++){
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLy.getChildAt(i).getLayoutParams();
                    // Integer division drops the remainder. For example, a 1000 px bar gives 333
                    // px per tab and leaves 1 px unused.
                    params.width = tabLy.getWidth()/3;
                    tabLy.getChildAt(i).setLayoutParams(params);
                }


            }
        });


        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);

        sq.setOnClickListener(this);

        // Sets the adapter and page listener on viewPager, so it needs the bound views and the
        // icons set above.
        initContent();


    }

    @Override
    public void onClick(View v) {
        // Tab clicks only move the pager; when the page actually changes, onPageSelected updates
        // the icons. Clicking the tab already shown causes no page change, so the icons stay as
        // they are.
        if(v==tab1){
            viewPager.setCurrentItem(0);
            tabposition = viewPager.getCurrentItem();
        }else  if(v==tab2){
            viewPager.setCurrentItem(1);
            tabposition = viewPager.getCurrentItem();
        }else  if(v==tab3){
            viewPager.setCurrentItem(2);
            tabposition = viewPager.getCurrentItem();
        }else if(v==sq){
            // The login bean and user are checked for null first, so the role comparisons never
            // dereference null. Only roles 1, 2, 5, 6, 7, 9 and 11 may open the report screen;
            // every other role, or a missing login, gets the toast.
            if(appl.loginbean!=null && appl.loginbean.getUser()!=null
                    && (appl.loginbean.getUser().getRole()==1 || appl.loginbean.getUser().getRole()==2 || appl.loginbean.getUser().getRole()==11
                    ||appl.loginbean.getUser().getRole()==7  || appl.loginbean.getUser().getRole()==6 || appl.loginbean.getUser().getRole()==5 || appl.loginbean.getUser().getRole()==9)) {
                Intent intent = new Intent(this, QualityManager_ReportActivity.class);
                ScreenManager.getScreenManager().startPage(this, intent,true);
            }else {
                ToastUtils.show("您当前无权限申请任务");
            }

        }

    }

    /**
     * Kept in step with the pager by both onClick and onPageSelected. It starts at 0 to match the
     * first page.
     */
    public int tabposition = 0;
    private void initContent() {
        tabFragments = new ArrayList<>();
        // The order of insertion fixes each page index: the first fragment is page 0 for tab1, and
        // so on. These are the indices onClick passes to setCurrentItem.
        tabFragments.add(new QManagerFragment1(this));
        tabFragments.add(new QManagerFragment2(this,1));
        tabFragments.add(new QManagerFragment3(this));


        contentAdapter=new ContentPagerAdapter(this);
        viewPager.setAdapter(contentAdapter);
        // A limit of 3 covers the farthest page, which is two steps away, so none of the three
        // fragments is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(tabFragments.size());


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tabposition=position;

                // Each branch makes the action view visible and marks exactly one tab as selected.
                // The final else handles position 2 and any other index.
                if(tabposition == 0){

                    sq.setVisibility(View.VISIBLE);

                    setTextviewDraw("top",imgsize,tab1,R.mipmap.kg_ic_manager_img1_sele);
                    setTextviewDraw("top",imgsize,tab2,R.mipmap.kg_ic_manager_img2_unsele);
                    setTextviewDraw("top",imgsize,tab3,R.mipmap.kg_ic_manager_img3_unsele);


                }else if(tabposition ==1){

                    sq.setVisibility(View.VISIBLE);

                    setTextviewDraw("top",imgsize,tab1,R.mipmap.kg_ic_manager_img1_unsele);
                    setTextviewDraw("top",imgsize,tab2,R.mipmap.kg_ic_manager_img2_sele);
                    setTextviewDraw("top",imgsize,tab3,R.mipmap.kg_ic_manager_img3_unsele);
                }else {

                    sq.setVisibility(View.VISIBLE);


                    setTextviewDraw("top",imgsize,tab1,R.mipmap.kg_ic_manager_img1_unsele);
                    setTextviewDraw("top",imgsize,tab2,R.mipmap.kg_ic_manager_img2_unsele);
                    setTextviewDraw("top",imgsize,tab3,R.mipmap.kg_ic_manager_img3_sele);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });



    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns and fills the @BindView fields through
        // QualityManagerActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDataSuccess(int tag, Object objectData, String msg) {

    }

    @Override
    public void onDataFailure(int tag, int errorCode, String msg, boolean isLogin) {

    }

    /**
     * An inner class, so it can read the activity's tabFragments list; its count and pages always
     * follow that list.
     */
    class ContentPagerAdapter extends BaseFragmentAdapter {
        public ContentPagerAdapter(FragmentActivity fm) {
            super(fm);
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
            // Returning null leaves the pages without titles; the visible tab labels come from the
            // three TextViews instead.
            return null;
        }

    }
}
