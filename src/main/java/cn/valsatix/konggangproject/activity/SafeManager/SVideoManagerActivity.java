/*
 * Hosts a three-page swipeable view with a custom row of three tab labels above it, under a
 * navigation bar titled from the launching intent's "title" extra. initView styles the bar and tab
 * icons, splits the tab row's width evenly once layout is known, wires tab clicks and then calls
 * initContent, which builds the pages and the adapter. Tab clicks move the pager, and the pager's
 * page-selected callback swaps each tab's top icon between its selected and unselected image. Both
 * paths record the current page in tabposition.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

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

import com.android.lib.widget.NavigationBar;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class SVideoManagerActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    String TAG = "kule";
    @BindView(R.id.navigationBar)
    public NavigationBar navigationBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    ContentPagerAdapter contentAdapter;

    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    List<Fragment> tabFragments;
    /**
     * Size handed to setTextviewDraw for every tab icon, both at start and on every page change.
     */
    int imgsize = 70;

    @BindView(R.id.tab_ly)
    RelativeLayout tabLy;


    @Override
    protected void initView() {
        navigationBar.setNavigationBarBackgroundColor(R.color.white);
        navigationBar.setTitle(getIntent().getStringExtra("title"));
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);

        // Page 0 is shown first, so tab1 starts with its selected icon and the other two start
        // unselected.
        setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_sele);
        setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_unsele);
        setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_unsele);
        tabLy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the widths are set once and
                // not on every later layout pass.
                tabLy.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                //设置每个子布局的宽度
                for (int i = 0; i < 3; i++) {
                    // Each of the first three children gets a third of the row width by integer
                    // division. For example, 1080 px gives 360 each, while 1081 px leaves 1 px
                    // unused. The row needs at least three children whose layout params are
                    // RelativeLayout params.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabLy.getChildAt(i).getLayoutParams();
                    layoutParams.width = tabLy.getWidth() / 3;
                    tabLy.getChildAt(i).setLayoutParams(layoutParams);
                }
            }
        });
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        initContent();
    }

    @Override
    public void onClick(View v) {
        // The three branches map tab1, tab2 and tab3 to pages 0, 1 and 2. When the page changes,
        // setCurrentItem also fires onPageSelected, which redraws the icons.
        if (v == tab1) {
            viewPager.setCurrentItem(0);
            tabposition = viewPager.getCurrentItem();
        } else if (v == tab2) {
            viewPager.setCurrentItem(1);
            tabposition = viewPager.getCurrentItem();

        } else if (v == tab3) {
            viewPager.setCurrentItem(2);
            tabposition = viewPager.getCurrentItem();

        }
    }

    /**
     * Index of the page last shown, 0 to 2, written by both tab clicks and swipes.
     */
    public int tabposition = 0;

    private void initContent() {
        tabFragments = new ArrayList<>();
        // Page order here must match the tab order: page 0 for tab1, page 1 for tab2 and page 2
        // for tab3. The second page's argument 3 is passed as is.
        tabFragments.add(new SVideoFragment1(this));
        tabFragments.add(new QManagerFragment2(this,3));
        tabFragments.add(new SVideoFragment3(this));
        contentAdapter = new ContentPagerAdapter(this);
        viewPager.setAdapter(contentAdapter);
        // A limit equal to the page count (3) keeps every page alive while swiping between them.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabposition = position;
                // Exactly one tab shows its selected icon at a time, and any position other than 0
                // or 1 is treated as the third page.
                if (tabposition == 0) {
                    setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_sele);
                    setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_unsele);
                    setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_unsele);
                } else if (tabposition == 1) {
                    setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_unsele);
                    setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_sele);
                    setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_unsele);
                }else{
                    setTextviewDraw("top", imgsize, tab1, R.mipmap.kg_ic_manager_img1_unsele);
                    setTextviewDraw("top", imgsize, tab2, R.mipmap.kg_ic_manager_img2_unsele);
                    setTextviewDraw("top", imgsize, tab3, R.mipmap.kg_ic_manager_img3_sele);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves pages straight from tabFragments, so it must not be used before initContent fills
     * that list. The pages carry no titles.
     */
    class ContentPagerAdapter extends BaseFragmentAdapter {

        public ContentPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return null;
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDataSuccess(int requestCode, Object resultData, String resultDesc) {

    }

    @Override
    public void onDataFailure(int requestCode, int serverCode, String errorMessage, boolean connceted) {

    }

}
