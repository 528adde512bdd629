/*
 * Shows the signed-in user's attendance statistics for either one month or one week, and lets the
 * user step between periods. The zhou_click flag picks the mode: calendar, kept on day 1 of a
 * month, drives month mode, and ListWeekDates drives week mode. Both setCalenderView and
 * setCalendarWeek write the period key into monthTxt's tag and then call DaKaDetail. DaKaDetail
 * posts that key with a query type, and onDataSuccess parses the reply and hands it to getAllInfo.
 * getAllInfo builds five expandable summary rows for the KQTJAdapter list and stores the late,
 * early-leave and average-hour figures that the calendar button passes to CalenderActivity.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.Calender_Adapter;
import cn.valsatix.konggangproject.activity.adapter.KQTJAdapter;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.KQTJDetailBean_tf;
import cn.valsatix.konggangproject.bean.KQTJDetainBean;
import cn.valsatix.konggangproject.intface.OnScrollToListener;
import cn.valsatix.konggangproject.util.CalenderUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;
import cn.valsatix.konggangproject.util.TimeUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部考勤统计界面
 */
public class KQTongJiFragment extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "KQTJFragment";
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.line)
    View line;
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
    @BindView(R.id.week_montn_ly)
    LinearLayout weekMontnLy;
    @BindView(R.id.weekly)
    RelativeLayout weekly;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.month_txt)
    TextView monthTxt;
    @BindView(R.id.next_month)
    TextView nextMonth;
    @BindView(R.id.week_recy)
    RecyclerView weekRecy;
    /**
     * 第二部分
     */
    @BindView(R.id.zhou_txt)
    TextView zhouTxt;
    @BindView(R.id.yue_txt)
    TextView yueTxt;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list handed to the calendar grid adapter; nothing in this class adds to it.
     */
    List<DemoBean> mList = new ArrayList<>();
    Calender_Adapter adapter;
    List<KQTJDetailBean_tf> AllInfos = new ArrayList<>();
    KQTJAdapter tjadpter;
    /**
     * Only ever set to day 1 of a month, so adding or subtracting one month never spills into the
     * month after (a 31st plus one month could otherwise roll past the target month).
     */
    Calendar calendar;//当月
    Date date = new Date();
    /**
     * Date strings of the week shown in week mode; element 0 is the week start used both as the
     * request key and as the base for stepping a week back or forward.
     */
    List<String> ListWeekDates;
    /**
     * True in week mode, false in month mode; it decides what the arrows do and sends queryType
     * "0" for week or "1" for month.
     */
    boolean zhou_click = false;
    String userId;
    /**
     * Reused for every request and cleared first, so no key from an earlier query is carried over.
     */
    Map<String, String> paramsPost = new HashMap<>();
    /**
     * These three strings are filled only by getAllInfo and stay null until the first successful
     * response, which is what the calendar button forwards if pressed earlier.
     */
    String lateTimes;
    String leaveEarlyTimes;
    String averageWirkTime;
    /**
     * Host activity; the casts below fail with ClassCastException unless the host is a
     * KaoqinActivity.
     */
    private KaoqinActivity mActivity;

    public KQTongJiFragment() {
    }

    /**
     * onAttach overwrites this value with the attaching context, so the argument only matters
     * before attachment.
     */
    public KQTongJiFragment(BaseActivity mActivity) {
        this.mActivity = (KaoqinActivity) mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (KaoqinActivity) context;
    }

    @Override
    protected void initView(View view) {
        // The name and avatar are filled only when login data with a user is present; otherwise
        // the header keeps its layout defaults.
        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null) {
            name.setText(mActivity.appl.loginbean.getUser().getUsername());
            if (!TextUtils.isEmpty(mActivity.appl.loginbean.getUser().getHeadImage())) {
                // The avatar URL is the file base URL plus the stored relative path, cropped to a
                // circle, with the default head icon shown if loading fails.
                Glide.with(mActivity).load(HttpConfig.BASE_URL_file + mActivity.appl.loginbean.getUser().getHeadImage()).centerCrop().error(R.mipmap.kg_ic_tj_headimg)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(img);
            }
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay lets the refresh spinner show before it is cleared. The
                // calendar then goes back to the first day of the current month, shown in month
                // view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        // Resets to day 1 of the current month, the same starting point initData
                        // sets.
                        calendar = Calendar.getInstance();
                        calendar.set(CalenderUtil.getYear(), CalenderUtil.getMonth(), 1);
                        // In week mode, clicking yueTxt runs the month branch of onClick, which
                        // clears zhou_click, restyles the toggle and calls setCalenderView itself,
                        // so either path sends exactly one request.
                        if (zhou_click)
                            yueTxt.performClick();
                        else
                            setCalenderView();
                        try {
                            // Recomputes the week list the same way initView first builds it, so a
                            // later switch to week mode shows that week again rather than the one
                            // last browsed.
                            ListWeekDates = CalenderUtil.getWeekDates("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        });
        try {
            ListWeekDates = CalenderUtil.getWeekDates("");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        /**
         * 第一部分
         */
        navigationBar.setVisibility(View.GONE);
        mActivity.setTextviewDraw("left", 40, 56, lastMonth, R.mipmap.kg_ic_tj_arrow_left);
        mActivity.setTextviewDraw("right", 40, 56, nextMonth, R.mipmap.kg_ic_tj_arrow_right);
        mActivity.setTextviewDraw("left", 60, 60, tt2, R.mipmap.kg_ic_tj_rili);

        // Column widths depend on the measured width, so they are set in the first global layout
        // pass, and the listener removes itself so the work runs once.
        weekly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                weekly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (int i = 0; i < 7; i++) {
                    RelativeLayout.LayoutParams params_month = (RelativeLayout.LayoutParams) weekly.getChildAt(i).getLayoutParams();
                    // Each of the first seven children gets an equal share of the inner width,
                    // using integer division: 728 px wide with 14 px padding on each side gives
                    // (728 - 28) / 7 = 100 px per column.
                    params_month.width = (weekly.getWidth() - weekly.getPaddingLeft() - weekly.getPaddingRight()) / 7;
                    weekly.getChildAt(i).setLayoutParams(params_month);
                }
            }
        });
        // Seven columns, one per weekday, matching the header row above.
        weekRecy.setLayoutManager(new GridLayoutManager(mActivity, 7));
        mActivity.makescrollerbetter(weekRecy);
        adapter = new Calender_Adapter(mActivity, mList, 10, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int pos, int viewId) {

            }
        });
        weekRecy.setAdapter(adapter);
        weekRecy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim());
        tt1.setOnClickListener(this);
        tt2.setOnClickListener(this);
        lastMonth.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
        /**
         * 第二部分
         */
        zhouTxt.setOnClickListener(this);
        yueTxt.setOnClickListener(this);
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        tjadpter = new KQTJAdapter(mActivity, AllInfos, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int pos, int viewId) {
                LogUtils.e("各单位请注意——————————————————————pos=" + pos + "||name=" + tjadpter.mData.get(pos).getTime());
            }
        });
        recy.setAdapter(tjadpter);
        // Lets the adapter ask the list to scroll to a row, for example after a group is expanded.
        tjadpter.setOnScrollToListener(new OnScrollToListener() {
            @Override
            public void scrollTo(int pos) {
                recy.scrollToPosition(pos);
            }
        });
    }

    @Override
    protected void initData() {
        // setCalenderView reads calendar, so this has to run before the first setCalenderView call
        // from onLazyLoad or a click.
        calendar = Calendar.getInstance();
        calendar.set(CalenderUtil.getYear(), CalenderUtil.getMonth(), 1);
    }

    /**
     * Month mode: the shown month goes into the tag that DaKaDetail sends as the date, then the
     * request is made.
     */
    public void setCalenderView() {
        date = (Date) calendar.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        monthTxt.setText(sf.format(date));
        monthTxt.setTag(sf.format(date));
        // Formatted MM is 1-based while Calendar months start at 0, hence getMonth() + 1. With
        // calendar on 2024-05-01 and the current month May 2024, the text is 2024-05, both parts
        // match, and the next arrow is hidden so the user cannot go past the current month.
        if (Integer.parseInt(monthTxt.getText().toString().split("-")[0]) == CalenderUtil.getYear() &&
                Integer.parseInt(monthTxt.getText().toString().split("-")[1]) == CalenderUtil.getMonth() + 1) {
            nextMonth.setVisibility(View.INVISIBLE);
        } else {
            nextMonth.setVisibility(View.VISIBLE);
        }
        DaKaDetail();
    }

    /**
     * Dispatches the toggle, arrow, rules and calendar buttons; the arrows act on weeks or months
     * according to zhou_click.
     */
    @Override
    public void onClick(View v) {
        if (v == zhouTxt) {
            // Clicking the mode that is already active does nothing, which avoids a duplicate
            // request.
            if (zhou_click) {
                return;
            }
            zhou_click = true;
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!点击1");
            zhouTxt.setTextColor(getResources().getColor(R.color.black));
            yueTxt.setTextColor(getResources().getColor(R.color.white));
            zhouTxt.setBackgroundResource(R.drawable.kule_rightsides_5round_border_blue);
            yueTxt.setBackgroundResource(R.drawable.kule_leftsides_5round_bg_blue);
            try {
                // Shift 0 reuses the current ListWeekDates as is, so week mode reopens on
                // whichever week the list last held.
                setCalendarWeek(0);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (v == yueTxt) {
            if (!zhou_click) {
                return;
            }
            zhou_click = false;
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!点击2");
            zhouTxt.setTextColor(getResources().getColor(R.color.white));
            yueTxt.setTextColor(getResources().getColor(R.color.black));
            zhouTxt.setBackgroundResource(R.drawable.kule_rightsides_5round_bg_blue);
            yueTxt.setBackgroundResource(R.drawable.kule_leftsides_5round_border_blue);
            setCalenderView();
        } else if (v == tt2) {
            // Passes the figures from the last parsed response; they are null if no response has
            // arrived yet.
            Intent intent = new Intent(mActivity, CalenderActivity.class);
            intent.putExtra("lateTimes", lateTimes);
            intent.putExtra("leaveEarlyTimes", leaveEarlyTimes);
            intent.putExtra("averageWirkTime", averageWirkTime);
            ScreenManager.getScreenManager().startPage(mActivity, intent, true);
        } else if (v == lastMonth) {
            if (zhou_click) {
                try {
                    setCalendarWeek(-1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Calendar is lenient, so going back from January wraps the year: month 0 minus 1
                // on 2024-01-01 gives 2023-12-01.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                setCalenderView();
            }
        } else if (v == nextMonth) {
            if (zhou_click) {
                try {
                    setCalendarWeek(1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Going forward from December wraps the same way: 2023-12-01 plus one month gives
                // 2024-01-01.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                setCalenderView();
            }
        } else if (v == tt1) {
            Intent intent = new Intent(mActivity, KQRuleActivity.class);
            ScreenManager.getScreenManager().startPage(mActivity, intent, true);
        }
    }

    /**
     * xz is the number of weeks to move: 0 keeps the current list, -1 and 1 build the previous or
     * next week from the first date.
     */
    public void setCalendarWeek(int xz) throws ParseException {
        if (xz != 0) {
            ListWeekDates = CalenderUtil.getLastOrNextWeekDates(ListWeekDates.get(0), xz);
        }
        // The whole first date string becomes the request key; substring(0, length) returns the
        // full string.
        monthTxt.setTag(ListWeekDates.get(0).substring(0, ListWeekDates.get(0).length()));
        // The request reads only the tag, so it can be sent before the visible text is updated.
        DaKaDetail();
        // The label is first and last date, each with the first five characters removed, joined by
        // 至. For example, 2024-03-04 and 2024-03-10 become 03-04至03-10.
        monthTxt.
                setText(ListWeekDates.get(0).substring(5, ListWeekDates.get(0).length()) + "至" +
                        ListWeekDates.get(ListWeekDates.size() - 1).substring(5, ListWeekDates.get(ListWeekDates.size() - 1).length()));
        // The next arrow is hidden when TimeUtils.isDate2Bigger(today, last day of the week)
        // returns true and shown otherwise.
        if (TimeUtils.isDate2Bigger(TimeUtils.getnowdate(),
                ListWeekDates.get(ListWeekDates.size() - 1))) {
            nextMonth.setVisibility(View.INVISIBLE);
        } else {
            nextMonth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading dialog that onDataSuccess or onDataFailure dismisses, then posts the tag
     * as the date with the mode's query type. The request code DaKaDetail_Code is what
     * onDataSuccess matches to pick this reply.
     */
    public void DaKaDetail() {//打卡详情
        mActivity.showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("date", (String) monthTxt.getTag());
        paramsPost.put("queryType", zhou_click ? "0" : "1");

        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.DaKaDetail)).params(paramsPost).tag(KQTongJiFragment.this).enqueue(HttpConfig.DaKaDetail_Code, KQTongJiFragment.this);
    }

    @Override
    public void onDataSuccess(int what, Object tag, String response) {
        // The dialog is dismissed before the request code is checked, so it closes for any reply.
        mActivity.dismissLoadingDialog();
        if (what == HttpConfig.DaKaDetail_Code) {
            LogUtils.e("打卡出勤详情结果：" + getLongJson(response));
            try {
                Type jsonType = new TypeToken<kule_BaseBean<KQTJDetainBean>>() {
                }.getType();
                kule_BaseBean<KQTJDetainBean> bean = new Gson().fromJson(response, jsonType);
                // Code 0 means success and rebuilds the list. Any other code passes the server
                // message to ErrLoginAction. A null bean or malformed JSON changes nothing on
                // screen.
                if (bean != null && bean.getCode() == 0) {
                    getAllInfo(bean.getData());
                } else if (bean != null) {
                    ErrLoginAction(bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int what, int errorCode, String erroMsg, boolean onException) {
        // Failures close the dialog and let the activity's shared handler report the error.
        mActivity.dismissLoadingDialog();
        mActivity.commonFail(erroMsg, onException);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kaoqin_tongji;
    }

    /**
     * The first lazy load shows the current month, since zhou_click starts false.
     */
    @Override
    protected void onLazyLoad() {
        setCalenderView();
    }


    @Override
    protected void RefreshInfo() {

    }

    /**
     * 构造各项数据
     *
     * @param bean
     */
    public void getAllInfo(KQTJDetainBean bean) {
        List<KQTJDetailBean_tf> lists = new ArrayList<>();
        KQTJDetailBean_tf detail_parent1 = new KQTJDetailBean_tf();
        KQTJDetailBean_tf detail_child;
        List<KQTJDetailBean_tf> chds = new ArrayList<>();
        // Each child copies duration, clock-in, clock-out and time from its item.
        for (KQTJDetainBean.ItemBean i : bean.getLackDays()) {
            detail_child = new KQTJDetailBean_tf();
            detail_child.setDuration(i.getDuration());
            detail_child.setClockIn(i.getClockIn());
            detail_child.setClockOut(i.getClockOut());
            detail_child.setTime(i.getTime());
            detail_child.setTreeDepth(1);
            chds.add(detail_child);
        }
        detail_parent1.setDuration(bean.getLackDays().size());
        detail_parent1.setTime("缺卡次数");
        detail_parent1.setChild(chds);
        detail_parent1.setTreeDepth(0);

        KQTJDetailBean_tf detail_parent2 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> chds2 = new ArrayList<>();
        double duration1 = 0;
        for (KQTJDetainBean.ItemBean i : bean.getDurationItem()) {
            detail_child = new KQTJDetailBean_tf();
            detail_child.setDuration(i.getDuration());
            detail_child.setClockIn(i.getClockIn());
            detail_child.setClockOut(i.getClockOut());
            detail_child.setTime(i.getTime());
            detail_child.setTreeDepth(1);
            chds2.add(detail_child);
            duration1 += i.getDuration();
        }
        LogUtils.e("^^^^^^^^^^^duration1=" + duration1 + "|||||workdays=" + bean.getWorkDays().size());
        // Average is the sum of durationItem durations divided by the number of workDays, and 0
        // when there are no work days. Durations 8.0, 7.5 and 9.0 with three work days give 24.5 /
        // 3 ≈ 8.17.
        detail_parent2.setDuration(bean.getWorkDays().size() == 0 ? 0 : duration1 / bean.getWorkDays().size());
        // Kept as the plain string of the double, e.g. "8.166666666666666", for CalenderActivity.
        averageWirkTime = detail_parent2.getDuration() + "";
        detail_parent2.setTime("平均工时");
        detail_parent2.setChild(chds2);
        detail_parent2.setTreeDepth(0);

        KQTJDetailBean_tf detail_parent3 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> chds3 = new ArrayList<>();
        for (KQTJDetainBean.ItemBean i : bean.getWorkDays()) {
            detail_child = new KQTJDetailBean_tf();
            detail_child.setDuration(i.getDuration());
            detail_child.setClockIn(i.getClockIn());
            detail_child.setClockOut(i.getClockOut());
            detail_child.setTime(i.getTime());
            detail_child.setTreeDepth(1);
            chds3.add(detail_child);
        }
        detail_parent3.setDuration(bean.getWorkDays().size());
        detail_parent3.setTime("出勤天数");
        detail_parent3.setChild(chds3);
        detail_parent3.setTreeDepth(0);

        KQTJDetailBean_tf detail_parent4 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> chds4 = new ArrayList<>();
        for (KQTJDetainBean.ItemBean i : bean.getLeaveDays()) {
            detail_child = new KQTJDetailBean_tf();
            detail_child.setDuration(i.getDuration());
            detail_child.setClockIn(i.getClockIn());
            detail_child.setClockOut(i.getClockOut());
            // For early departures the row's time is taken from the clock-out value.
            detail_child.setTime(i.getClockOut());
            detail_child.setTreeDepth(1);
            chds4.add(detail_child);
        }
        detail_parent4.setDuration(bean.getLeaveDays().size());
        leaveEarlyTimes = "" + bean.getLeaveDays().size();
        detail_parent4.setTime("早退次数");
        detail_parent4.setChild(chds4);
        detail_parent4.setTreeDepth(0);

        KQTJDetailBean_tf detail_parent5 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> chds5 = new ArrayList<>();
        for (KQTJDetainBean.ItemBean i : bean.getLateDays()) {
            detail_child = new KQTJDetailBean_tf();
            detail_child.setDuration(i.getDuration());
            detail_child.setClockIn(i.getClockIn());
            detail_child.setClockOut(i.getClockOut());
            // For late arrivals the row's time is taken from the clock-in value.
            detail_child.setTime(i.getClockIn());
            detail_child.setTreeDepth(1);
            chds5.add(detail_child);
        }
        detail_parent5.setDuration(bean.getLateDays().size());
        lateTimes = "" + bean.getLateDays().size();
        detail_parent5.setTime("迟到次数");
        detail_parent5.setChild(chds5);
        detail_parent5.setTreeDepth(0);

        // Extra row with only a label and depth 1: the rule "total working hours / actual days
        // attended". It is inserted at index 0 of chds2, the list set as the average row's
        // children, so it shows first when that group is expanded.
        KQTJDetailBean_tf detail_child6 =new KQTJDetailBean_tf();
        detail_child6.setTime("规则：总工作时长/实际出勤天数");
        detail_child6.setTreeDepth(1);
        detail_parent2.getChild().add(0, detail_child6);

        // The order of these adds is the order the five rows appear in the list.
        lists.add(detail_parent1);
        lists.add(detail_parent2);
        lists.add(detail_parent3);
        lists.add(detail_parent4);
        lists.add(detail_parent5);
        tjadpter.addAll(lists, 0);
        LogUtils.e("？？？？？？？？？？？？？？？？AllInfos.size=" + AllInfos.size());
    }
}
