/*
 * Shows a month-or-week attendance calendar for one user and requests that user's clock-in
 * details. Three CalenderMonth_Fragment pages sit in a ViewPager, and the middle page is always
 * the period on screen. Swiping to page 0 or 2 moves the shared calendar1 or weeklist1 back or
 * forward, recomputes the neighbouring periods, asks every fragment to redraw, and snaps back to
 * page 1, so paging never runs out. The arrow's rotation is the mode flag: 180 means month and 0
 * means week. Both the paging code and DaKaDetail read that flag, and DaKaDetail's reply arrives
 * through the NetworkOkHttpResponse callbacks.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseFragmentAdapter;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.FixedSpeedScroller;
import cn.valsatix.konggangproject.activity.adapter.Message_Adapter;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.KQTJDetainBean;
import cn.valsatix.konggangproject.bean.KaoQinTongJiBean;
import cn.valsatix.konggangproject.util.CalenderUtil;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements NetworkOkHttpResponse so requests enqueued with this as listener report back here,
 * told apart by their request code.
 */
public class CalenderActivity extends BaseActivity implements NetworkOkHttpResponse {
    @BindView(R.id.tt0)
    TextView tt0;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.tt4)
    public TextView tt4;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ly2)
    RelativeLayout ly2;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root_ly)
    RelativeLayout rootLy;
    @BindView(R.id.week1)
    TextView week1;
    @BindView(R.id.week2)
    TextView week2;
    @BindView(R.id.week3)
    TextView week3;
    @BindView(R.id.week4)
    TextView week4;
    @BindView(R.id.week5)
    TextView week5;
    @BindView(R.id.week6)
    TextView week6;
    @BindView(R.id.week7)
    TextView week7;
    @BindView(R.id.weekly)
    RelativeLayout weekly;
    @BindView(R.id.infoly)
    LinearLayout infoly;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.rule_txt)
    TextView ruleTxt;

    Message_Adapter adapter;
    /**
     * Holds the three header tabs tt1, tt2 and tt3, which the ly1 layout listener resizes to equal
     * widths.
     */
    List<View> views = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it must be changed in place and followed by a notify
     * call, because the adapter keeps this same list.
     */
    List<DemoBean> mlist = new ArrayList<>();
    Object userbean;
    String userId;
    /**
     * Reused for every request and cleared first, so keys from an earlier query never leak into
     * the next one.
     */
    Map<String, String> paramsPost = new HashMap<>();

    int startday = 1;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");

    //二级导航的适配
    List<Fragment> tabFragments;
    ContentPagerAdapter contentAdapter;
    //tab的位置，上一个，当天，或者下一个
    int tabposition, year, month, today;
    /**
     * Previous, current and next month, each pinned to day 1 of its month.
     */
    Calendar calendar0, calendar1, calendar2;

    //改过后的一周
    List<String> weeklist0, weeklist1, weeklist2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqin_calender;
    }

    @Override
    protected void initView() {
        // The extra may hold either of two bean types; any other type or a missing extra leaves
        // userId null, and DaKaDetail then sends no userId.
        userbean = getIntent().getSerializableExtra("userBean");
        if (userbean != null) {
            if (userbean instanceof KaoQinTongJiBean.WorkUserListBean) {
                userId = ((KaoQinTongJiBean.WorkUserListBean) userbean).getId();
            } else if (userbean instanceof KaoQinTongJiBean.AbsenceUserListBean) {
                userId = ((KaoQinTongJiBean.AbsenceUserListBean) userbean).getId();
            }
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture only shows the spinner for 500 ms and reloads nothing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });

        //动态设置weekly中七个子项的宽度，平分七列
        weekly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing runs once; setting layout params starts another
                // layout pass that would otherwise call this again.
                weekly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (int i = 0; i < 7; i++) {
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) weekly.getChildAt(i).getLayoutParams();
                    // Integer division: a 720 px row with 10 px padding on each side gives 700 / 7
                    // = 100 px per column, and any remainder is left unused.
                    params1.width = ((weekly.getWidth() - weekly.getPaddingLeft() - weekly.getPaddingRight()) / 7);
                    weekly.getChildAt(i).setLayoutParams(params1);
                }
                // Simulates a tap on the middle tab only after the columns have real widths.
                tt2.performClick();
            }
        });
        navigationBar.setTitle("打卡月历");
        views.add(tt1);
        views.add(tt2);
        views.add(tt3);

        ly1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ly1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Same split as the week row but into three: 630 px of inner width gives 210 px
                // per tab.
                int width = ly1.getWidth() - ly1.getPaddingLeft() - ly1.getPaddingRight();
                for (View view : views) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = width / 3;
                    view.setLayoutParams(layoutParams);
                }
            }
        });

        recy.setHasFixedSize(true);
        recy.setLayoutManager(new LinearLayoutManager(this));
        //更新RecyclerView速度
        makescrollerbetter(recy);
        // Row clicks are ignored.
        adapter = new Message_Adapter(this, mlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int viewId) {

            }
        });
        recy.setAdapter(adapter);

        // initContent installs the pager adapter, so it must run before setCurrentItem; page 1 is
        // the current period.
        initContent();
        viewpager.setCurrentItem(1);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between 0 and 180, which switches month and week mode for paging and for
                // DaKaDetail, then redraws every page in the new mode.
                arrow.setRotation(arrow.getRotation() == 180 ? 0 : 180);
                for (Fragment fragment : tabFragments) {
                    ((CalenderMonth_Fragment) fragment).setCalenderView();
                }
            }
        });
    }


    /**
     * 根据列表填充打卡信息布局
     */
    public void setInfoLy(List<DemoBean> list) {
        // Cleared first so repeated calls replace the rows instead of appending; an empty list
        // leaves the area blank.
        infoly.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            DemoBean bean = list.get(i);
            // Inflated with no parent, so the row's own root layout_ attributes are ignored and it
            // takes the defaults of infoly.addView.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_daka_infos, null, false);
            RelativeLayout linely = relativeLayout.findViewById(R.id.linely);
            TextView t1, t2, t3;
            t1 = relativeLayout.findViewById(R.id.t1);
            t2 = relativeLayout.findViewById(R.id.t2);
            t3 = relativeLayout.findViewById(R.id.t3);
            t1.setText(bean.getS1());
            t2.setText(bean.getS2());
            t3.setText(bean.getS3());
            setTextviewDraw("left", 30, t2, R.mipmap.kg_ic_gantan);
            setTextviewDraw("left", 30, t3, R.mipmap.kg_ic_menjin);
            // Rows with no time or no message text hide that line together with its icon.
            t2.setVisibility(TextUtils.isEmpty(bean.getS2()) ? View.GONE : View.VISIBLE);
            t3.setVisibility(TextUtils.isEmpty(bean.getS3()) ? View.GONE : View.VISIBLE);
            // The divider is hidden on the last row only.
            linely.setVisibility(i == list.size() - 1 ? View.GONE : View.VISIBLE);
            infoly.addView(relativeLayout);
        }
    }


    /**
     * 设置ViewPager滑动的时间
     */
    private void setViewPagerScrollSpeed() {
        Field field = null;
        try {
            // Swaps ViewPager's private scroller for a FixedSpeedScroller by reflection; if the
            // field is missing or cannot be set, the exception is dropped and the default scroller
            // stays.
            field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(this);
            field.set(viewpager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }


    @Override
    protected void initData() {
        // The list view is hidden, yet mlist is still filled with four fixed entries, the last
        // with B1 false, and the adapter is notified.
        recy.setVisibility(View.GONE);
        DemoBean bean = new DemoBean();
        bean.setS1("事项验收提醒");
        bean.setS2("2021-07-08   09:30");
        bean.setS3("这就是message1");
        bean.setB1(true);
        DemoBean bean1 = new DemoBean();
        bean1.setS1("事项验收提醒");
        bean1.setS2("2021-07-08   09:30");
        bean1.setS3("这就是message2");
        bean1.setB1(true);
        DemoBean bean2 = new DemoBean();
        bean2.setS1("事项验收提醒");
        bean2.setS2("2021-07-08   09:30");
        bean2.setS3("这就是message3");
        bean2.setB1(true);
        DemoBean bean3 = new DemoBean();
        bean3.setS1("事项验收提醒");
        bean3.setS2("2021-07-08   09:30");
        bean3.setS3("这就是message4");
        bean3.setB1(false);
        mlist.add(bean);
        mlist.add(bean1);
        mlist.add(bean2);
        mlist.add(bean3);
        adapter.notifyDataSetChanged();
    }


    /**
     * 打卡详情
     */
    public void DaKaDetail() {
        showLoadingDialog("");
        paramsPost.clear();
        // In month mode the date is calendar1 formatted as "yyyy-MM", such as March 2024 giving
        // "2024-03"; in week mode it is the first date string of weeklist1.
        paramsPost.put("date", arrow.getRotation() == 180 ? new SimpleDateFormat("yyyy-MM").format(calendar1.getTime()) : weeklist1.get(0));//查询日期
        paramsPost.put("queryType", arrow.getRotation() == 180 ? "1" : "0");//查询维度0:周 1:月
        if (!TextUtils.isEmpty(userId)) {
            paramsPost.put("userId", userId);//用户ID
        }
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.DaKaDetail))
                .params(paramsPost).tag(this).enqueue(HttpConfig.DaKaDetail_Code, this);
    }


    @Override
    public void onDataSuccess(int type, Object requestBuilder, String result) {
        // The dialog closes for every request type before the body is parsed.
        dismissLoadingDialog();
        switch (type) {
            case HttpConfig.DaKaDetail_Code:
                LogUtils.e("打卡出勤详情结果：" + getLongJson(result));
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic KQTJDetainBean argument, which a plain class
                    // literal would lose to erasure.
                    Type jsonType = new TypeToken<kule_BaseBean<KQTJDetainBean>>() {
                    }.getType();
                    kule_BaseBean<KQTJDetainBean> bean = gson.fromJson(result, jsonType);
                    // Code 0 means success; any other code shows the server message through
                    // ErrLoginAction. An empty body makes Gson return null, and then nothing
                    // happens.
                    if (bean != null && bean.getCode() == 0) {
                        KQTJDetainBean lists = bean.getData();

                    } else if (bean != null) {
                        ErrLoginAction(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    break;
                }
                break;
        }
    }

    @Override
    public void onDataFailure(int type, int Code, String requestBuilder, boolean isNetworkError) {
        dismissLoadingDialog();
        // Closes the dialog and leaves the message to the shared failure handler.
        commonFail(requestBuilder, isNetworkError);
    }


    //初始化日历,一级导航
    private void initContent() {
        year = CalenderUtil.getYear();
        month = CalenderUtil.getMonth();
        today = CalenderUtil.getCurrentDayOfMonth();
        calendar0 = Calendar.getInstance();
        calendar1 = Calendar.getInstance();
        calendar2 = Calendar.getInstance();
        try {
            // The current week comes from getWeekDates(""), and its neighbours are one week before
            // and after its first date.
            weeklist1 = CalenderUtil.getWeekDates("");
            weeklist0 = CalenderUtil.getLastOrNextWeekDates(weeklist1.get(0), -1);
            weeklist2 = CalenderUtil.getLastOrNextWeekDates(weeklist1.get(0), 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Pinning to day 1 keeps month arithmetic from overflowing: Jan 31 plus one month would
        // roll over to early March. A month of -1 also rolls back to December of the year before.
        calendar1.set(year, month, 1);
        calendar0.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) - 1, 1);
        calendar2.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, 1);

        tabFragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each fragment gets its slot index, 0 for previous, 1 for current and 2 for next,
            // plus this activity.
            tabFragments.add(new CalenderMonth_Fragment(this, i));
        }
        contentAdapter = new ContentPagerAdapter(this);
        viewpager.setAdapter(contentAdapter);
        // A limit of 3 keeps all pages alive so every setCalenderView call reaches a live
        // fragment.
        viewpager.setOffscreenPageLimit(tabFragments.size());

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int p) {
                // The setCurrentItem(1) at the end fires this method again with p = 1; the early
                // return makes that reentry do nothing.
                tabposition = p;
                //停在中间页时不处理
                if (tabposition == 1) {
                    return;
                }
                if (tabposition == 0) {
                    if (arrow.getRotation() == 180) {
                        // calendar1 stays on day 1, so stepping its month never skips a month.
                        calendar1.set(Calendar.MONTH, calendar1.get(Calendar.MONTH) - 1);
                    } else {
                        // weeklist1 keeps its identity and only its contents are replaced, while
                        // weeklist0 and weeklist2 are reassigned below.
                        weeklist1.clear();
                        weeklist1.addAll(weeklist0);
                    }
                } else if (tabposition == 2) {
                    if (arrow.getRotation() == 180) {
                        calendar1.set(Calendar.MONTH, calendar1.get(Calendar.MONTH) + 1);
                    } else {
                        weeklist1.clear();
                        weeklist1.addAll(weeklist2);
                    }
                }
                if (arrow.getRotation() == 180) {
                    // Neighbours are rebuilt from the new calendar1: moving from March to April
                    // puts March and May on pages 0 and 2.
                    calendar0.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) - 1, 1);
                    calendar2.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1, 1);
                    LogUtils.e("tab0月份=" + calendar0.get(Calendar.MONTH) + "tab1月份=" + calendar1.get(Calendar.MONTH) + "tab2月份=" + calendar2.get(Calendar.MONTH));
                } else {
                    try {
                        // The neighbouring weeks are recomputed from the new first date of
                        // weeklist1.
                        weeklist0 = CalenderUtil.getLastOrNextWeekDates(weeklist1.get(0), -1);
                        weeklist2 = CalenderUtil.getLastOrNextWeekDates(weeklist1.get(0), 1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Every page redraws before the snap back, so page 1 already shows the new period
                // when it returns to view.
                for (Fragment fragment : tabFragments) {
                    ((CalenderMonth_Fragment) fragment).setCalenderView();
                }
                viewpager.setCurrentItem(1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serves the outer tabFragments list directly, so that list must exist before this adapter is
     * installed; no page has a title.
     */
    public class ContentPagerAdapter extends BaseFragmentAdapter {

        public ContentPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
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

}
