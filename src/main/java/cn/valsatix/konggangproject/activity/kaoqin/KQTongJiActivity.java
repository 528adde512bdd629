/*
 * Shows attendance statistics for a month or a week and lets the user step between periods. The
 * user is the one in the optional userBean extra when it has a known type. Each period change goes
 * through setCalenderView in month mode or setCalendarWeek in week mode. Either one writes the
 * period into monthTxt's tag and calls DaKaDetail, which posts the request. onDataSuccess parses
 * the reply and passes it to getAllInfo, which builds a two-level list of summary rows and daily
 * entries for KQTJAdapter. The zhou_click flag is shared by the click handlers, the refresh
 * handler and the request's queryType.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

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
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.Calender_Adapter;
import cn.valsatix.konggangproject.activity.adapter.KQTJAdapter;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.KQTJDetailBean_tf;
import cn.valsatix.konggangproject.bean.KQTJDetainBean;
import cn.valsatix.konggangproject.bean.KaoQinTongJiBean;
import cn.valsatix.konggangproject.intface.OnScrollToListener;
import cn.valsatix.konggangproject.util.CalenderUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;
import cn.valsatix.konggangproject.util.TimeUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KQTongJiActivity extends BaseActivity implements View.OnClickListener, NetworkOkHttpResponse {

    private static final String TAG = "KQTJFragment";
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.month_txt)
    TextView monthTxt;
    @BindView(R.id.next_month)
    TextView nextMonth;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt2)
    TextView tt2;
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
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.week_montn_ly)
    LinearLayout weekMontnLy;
    @BindView(R.id.week_recy)
    RecyclerView weekRecy;
    @BindView(R.id.weekly)
    RelativeLayout weekly;
    @BindView(R.id.zhou_txt)
    TextView zhouTxt;
    @BindView(R.id.yue_txt)
    TextView yueTxt;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Month cursor for month mode. initData and the refresh handler pin it to day 1 of the current
     * month, so stepping the month field never rolls over from the end of a long month.
     */
    Calendar calendar;
    Calender_Adapter adapter;
    List<DemoBean> mList = new ArrayList<>();
    List<KQTJDetailBean_tf> AllInfos = new ArrayList<>();
    Date date = new Date();
    /**
     * Stays null when no userBean extra of a known type arrives. In that case DaKaDetail sends no
     * userId parameter.
     */
    String userId;
    KQTJAdapter tjadpter;
    /**
     * Kept as Object because it may be either of two list bean types. It is passed on unchanged to
     * CalenderActivity.
     */
    Object userbean;
    /**
     * True while the week view is selected. It picks the branch the arrows take in onClick, the
     * queryType that DaKaDetail sends and what a pull-to-refresh does.
     */
    boolean zhou_click = false;

    /**
     * Reused for every request and cleared at the start of each DaKaDetail, so only the current
     * date, queryType and userId are sent.
     */
    Map<String, String> paramsPost = new HashMap<>();

    /**
     * Summary figures written by getAllInfo and forwarded to CalenderActivity as extras. They are
     * null until a first successful reply has been parsed.
     */
    String averageWirkTime, lateTimes, leaveEarlyTimes;
    /**
     * Dates of the week shown in week mode. The first entry is sent as the query date, and the
     * first and last entries form the header range. It is reset to the current week only in
     * initView and on refresh, so leaving and re-entering week mode shows the last week browsed.
     */
    List<String> ListWeekDates;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kaoqin_tongji;
    }

    @Override
    protected void initView() {
        // The login user's name is shown first and is replaced below when a userBean extra of a
        // known type is present.
        if (appl.loginbean != null && appl.loginbean.getUser() != null)
            name.setText(appl.loginbean.getUser().getUsername());

        userbean = getIntent().getSerializableExtra("userBean");
        if (userbean != null) {
            if (userbean instanceof KaoQinTongJiBean.WorkUserListBean) {
                Glide.with(this)
                        .load(((KaoQinTongJiBean.WorkUserListBean) userbean).getHeadImage())
                        .error(R.mipmap.kg_ic_tj_headimg)
                        .placeholder(R.mipmap.head_image)
                        .fitCenter()
                        .into(img);
                name.setText(((KaoQinTongJiBean.WorkUserListBean) userbean).getUserName());
                userId = ((KaoQinTongJiBean.WorkUserListBean) userbean).getId();
            } else if (userbean instanceof KaoQinTongJiBean.AbsenceUserListBean) {
                Glide.with(this)
                        .load(((KaoQinTongJiBean.AbsenceUserListBean) userbean).getHeadImage())
                        .error(R.mipmap.kg_ic_tj_headimg)
                        .placeholder(R.mipmap.head_image)
                        .fitCenter()
                        .into(img);
                name.setText(((KaoQinTongJiBean.AbsenceUserListBean) userbean).getUserName());
                userId = ((KaoQinTongJiBean.AbsenceUserListBean) userbean).getId();
            }
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 500 ms and stops the spinner as soon as that delay ends, so the
                // loading dialog opened by DaKaDetail covers the request itself.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);

                        calendar = Calendar.getInstance();
                        calendar.set(CalenderUtil.getYear(), CalenderUtil.getMonth(), 1);
                        // In week mode the refresh goes through the month tab's click handler.
                        // That handler clears zhou_click, restyles the tabs and calls
                        // setCalenderView, so a refresh always ends in month view.
                        if (zhou_click)
                            yueTxt.performClick();
                        else
                            setCalenderView();
                        try {
                            // The week list is reset to the current week after the view is
                            // rebuilt. Month view is showing by then, so the new list is first
                            // used on the next switch to week mode.
                            ListWeekDates = CalenderUtil.getWeekDates("");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        });

        try {
            // Filled here because setCalendarWeek(0), reached from the week tab, reads this list
            // without computing it.
            ListWeekDates = CalenderUtil.getWeekDates("");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        navigationBar.setVisibility(View.GONE);

        setTextviewDraw("left", 40, 56, lastMonth, R.mipmap.kg_ic_tj_arrow_left);
        setTextviewDraw("right", 40, 56, nextMonth, R.mipmap.kg_ic_tj_arrow_right);

        setTextviewDraw("left", 60, 60, tt2, R.mipmap.kg_ic_tj_rili);

        weekly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener is removed first because resizing the children triggers another
                // layout pass, which would otherwise call it again.
                weekly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Gives each of the first seven children an equal share of the inner width, so
                // weekly needs at least seven children. Integer division drops the remainder:
                // width 730 with 10 px padding on each side gives 710 / 7 = 101 px each, leaving 3
                // px unused.
                for (int i = 0; i < 7; i++) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) weekly.getChildAt(i).getLayoutParams();

                    params.width = (weekly.getWidth() - weekly.getPaddingLeft() - weekly.getPaddingRight()) / 7;
                    weekly.getChildAt(i).setLayoutParams(params);
                }
            }
        });

        // Seven columns, one per weekday, to line up with the seven header cells sized above.
        weekRecy.setLayoutManager(new GridLayoutManager(this, 7));
        makescrollerbetter(weekRecy);

        adapter = new Calender_Adapter(this, mList, 10, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int pos, int type) {

            }
        });


        weekRecy.setAdapter(adapter);

        // 设置item动画
        weekRecy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim());

        tt1.setOnClickListener(this);
        tt2.setOnClickListener(this);
        lastMonth.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
        zhouTxt.setOnClickListener(this);
        yueTxt.setOnClickListener(this);

        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);
        // Rows are the summary items and their children built by getAllInfo. A click only logs the
        // tapped row's time text.
        tjadpter = new KQTJAdapter(this, AllInfos, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int pos, int type) {
                LogUtils.e("各单位请注意——————————————————pos=" + pos + "||name=" + tjadpter.mData.get(pos).getTime());
            }
        });
        recy.setAdapter(tjadpter);
        // The adapter reports a position to reveal, and the list scrolls to it.
        tjadpter.setOnScrollToListener(new OnScrollToListener() {
            @Override
            public void scrollTo(int pos) {
                recy.scrollToPosition(pos);
            }
        });

    }


    @Override
    protected void initData() {
        // Starts in month mode on day 1 of the current month and loads it.
        calendar = Calendar.getInstance();
        calendar.set(CalenderUtil.getYear(), CalenderUtil.getMonth(), 1);
        setCalenderView();

    }


    public void setCalenderView() {

        // The header text and the tag both hold the month as yyyy-MM. The tag is what DaKaDetail
        // sends as the date.
        date = (Date) calendar.getTime();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
        String a = format1.format(date);
        monthTxt.setText(a);
        monthTxt.setTag(a);


        // Hides the next arrow on the current month. Calendar months are zero-based while the text
        // is one-based, so month index 4 formats as 05. CalenderUtil.getMonth() is also passed to
        // Calendar.set as a month, so it is compared after adding one.
        if (Integer.parseInt(monthTxt.getText().toString().split("-")[0]) == CalenderUtil.getYear()
                && Integer.parseInt(monthTxt.getText().toString().split("-")[1]) == CalenderUtil.getMonth() + 1) {
            nextMonth.setVisibility(View.INVISIBLE);

        } else {
            nextMonth.setVisibility(View.VISIBLE);

        }

        DaKaDetail();

    }


    @Override
    public void onClick(View view) {
        if (view == zhouTxt) {

            // Tapping the tab that is already selected does nothing, so the same request is not
            // sent twice.
            if (zhou_click)
                return;
            zhou_click = true;

            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!点击1");
            // The selected tab takes black text and the border drawable, and the other tab takes
            // white text and the filled drawable. The month branch below swaps them back.
            zhouTxt.setTextColor(getResources().getColor(R.color.black));
            yueTxt.setTextColor(getResources().getColor(R.color.white));
            zhouTxt.setBackgroundResource(R.drawable.kule_rightsides_5round_border_blue);
            yueTxt.setBackgroundResource(R.drawable.kule_leftsides_5round_bg_blue);


            try {
                // Type 0 shows ListWeekDates as it stands, without shifting it.
                setCalendarWeek(0);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else if (view == yueTxt) {

            if (!zhou_click)
                return;
            zhou_click = false;

            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!点击2");

            zhouTxt.setTextColor(getResources().getColor(R.color.white));
            yueTxt.setTextColor(getResources().getColor(R.color.black));
            zhouTxt.setBackgroundResource(R.drawable.kule_rightsides_5round_bg_blue);
            yueTxt.setBackgroundResource(R.drawable.kule_leftsides_5round_border_blue);
            setCalenderView();

        } else if (view == tt2) {
            // Passes the figures from the last parsed reply and the user bean, so the calendar
            // screen repeats what this screen last loaded.
            Intent intent = new Intent(this, CalenderActivity.class);
            intent.putExtra("lateTimes", lateTimes);
            intent.putExtra("leaveEarlyTimes", leaveEarlyTimes);
            intent.putExtra("averageWirkTime", averageWirkTime);
            intent.putExtra("userBean", (Serializable) userbean);
            ScreenManager.getScreenManager().startPage(this, intent, true);
        } else if (view == lastMonth) {
            // The arrows move by one week in week mode and by one month otherwise.
            if (zhou_click) {
                try {
                    setCalendarWeek(-1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Because calendar sits on day 1, subtracting a month lands on day 1 of the
                // previous month. Month index -1 wraps to December of the year before through
                // Calendar's lenient handling.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                setCalenderView();
            }

        } else if (view == nextMonth) {
            if (zhou_click) {
                try {
                    setCalendarWeek(1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Adding to month index 11 wraps to January of the next year in the same way.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                setCalenderView();
            }

        } else if (view == tt1) {
            Intent intent = new Intent(this, KQRuleActivity.class);

            ScreenManager.getScreenManager().startPage(this, intent, true);
        }
    }


    public void setCalendarWeek(int type) throws ParseException {

        // A nonzero type replaces the list with the week before (-1) or after (1) the one that
        // starts at its first date.
        if (type != 0)
            ListWeekDates = CalenderUtil.getLastOrNextWeekDates(ListWeekDates.get(0), type);

        // The tag gets the whole first date, since the substring spans the full string. It must be
        // set before DaKaDetail, which reads it.
        monthTxt.setTag(ListWeekDates.get(0).substring(0, ListWeekDates.get(0).length()));

        DaKaDetail();

        // The header shows the first and last dates with their first five characters removed,
        // joined by 至. A yyyy-MM-dd entry would show as MM-dd.
        monthTxt.setText(ListWeekDates.get(0).substring(5, ListWeekDates.get(0).length()) + "至" + ListWeekDates.get(ListWeekDates.size() - 1).substring(5, ListWeekDates.get(ListWeekDates.size() - 1).length()));

        // The next arrow is hidden when TimeUtils.isDate2Bigger holds for today's date against the
        // week's last date, and shown otherwise.
        if (TimeUtils.isDate2Bigger(TimeUtils.getnowdate(), ListWeekDates.get(ListWeekDates.size() - 1))) {
            nextMonth.setVisibility(View.INVISIBLE);

        } else {
            nextMonth.setVisibility(View.VISIBLE);

        }


    }

    public void DaKaDetail() {
        // The dialog is closed in both onDataSuccess and onDataFailure.
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("date", (String) monthTxt.getTag());
        // queryType is 0 for a week and 1 for a month. The date is the week's first date or the
        // yyyy-MM month taken from the tag.
        paramsPost.put("queryType", zhou_click ? "0" : "1");
        // The userId parameter is left out when no user was passed in.
        if (!TextUtils.isEmpty(userId))
            paramsPost.put("userId", userId);


        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.DaKaDetail)).params(paramsPost).tag(this).enqueue(HttpConfig.DaKaDetail_Code, this);


    }

    @Override
    public void onDataSuccess(int requestCode, Object object, String msg) {
        dismissLoadingDialog();

        if (requestCode == HttpConfig.DaKaDetail_Code) {

            LogUtils.e("打卡出勤详情结果：" + getLongJson(msg));
            try {
                // The TypeToken keeps the generic data type, so Gson builds a KQTJDetainBean
                // inside the wrapper rather than a plain map.
                Type type = new TypeToken<kule_BaseBean<KQTJDetainBean>>() {
                }.getType();

                kule_BaseBean<KQTJDetainBean> bean = new Gson().fromJson(msg, type);
                // Code 0 means success. Any other code with a parsed body goes to ErrLoginAction
                // with the server message, and a malformed body is only printed.
                if (bean != null && bean.getCode() == 0) {
                    getAllInfo(bean.getData());

                } else if (bean != null)
                    ErrLoginAction(bean.getMsg());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onDataFailure(int requestCode, int code, String msg, boolean netWorkError) {
        dismissLoadingDialog();
        // After closing the dialog, the failure is reported through commonFail, and the list keeps
        // its previous rows.
        commonFail(msg, netWorkError);
        return;

    }

    /**
     * Turns the reply into five top-level rows at tree depth 0: missing punches, average hours,
     * attendance days, early leaves and late arrivals. Each row holds one depth-1 child per entry
     * of the matching list. Their order in temp is the order in which they are handed to the
     * adapter.
     */
    public void getAllInfo(KQTJDetainBean bean) {

        List<KQTJDetailBean_tf> temp = new ArrayList<>();
        KQTJDetailBean_tf item0 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> temp2 = new ArrayList<>();


//        缺卡次数
        for (KQTJDetainBean.ItemBean itemBean : bean.getLackDays()) {

            KQTJDetailBean_tf info2 = new KQTJDetailBean_tf();
            info2.setDuration(itemBean.getDuration());
            info2.setClockIn(itemBean.getClockIn());
            info2.setClockOut(itemBean.getClockOut());
            info2.setTime(itemBean.getTime());
            info2.setTreeDepth(1);

            temp2.add(info2);


        }
        // For the count rows, the duration field carries the number of entries rather than hours.
        item0.setDuration(bean.getLackDays().size());
        item0.setTime("缺卡次数");
        item0.setChild(temp2);
        item0.setTreeDepth(0);

//        平均工时
        KQTJDetailBean_tf item1 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> temp3 = new ArrayList<>();
        Double sum = 0.0;
        // sum collects every duration in durationItem, while the divisor below is the size of
        // workDays, so the two lists are read independently.
        for (KQTJDetainBean.ItemBean itemBean : bean.getDurationItem()) {

            KQTJDetailBean_tf info3 = new KQTJDetailBean_tf();
            info3.setDuration(itemBean.getDuration());
            info3.setClockIn(itemBean.getClockIn());
            info3.setClockOut(itemBean.getClockOut());
            info3.setTime(itemBean.getTime());
            info3.setTreeDepth(1);
            temp3.add(info3);
            // Durations are hours, as in KQTongJiFragment and the calendar; the total is then
            // divided by the number of work days.
            sum += itemBean.getDuration();
        }
        // With zero work days the result is 0, so there is no division by zero. For example,
        // durations 8.0, 7.5 and 9.0 over 3 work days give 24.5 / 3 ≈ 8.17.
        item1.setDuration(bean.getWorkDays().size() == 0 ? 0:sum / bean.getWorkDays().size()); //平均工时
        // Kept as text for the CalenderActivity extra.
        averageWirkTime = item1.getDuration()+"";
        item1.setTime("平均工时");
        item1.setChild(temp3);
        item1.setTreeDepth(0);

//        出勤天数
        KQTJDetailBean_tf item2 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> temp4 = new ArrayList<>();
        for (KQTJDetainBean.ItemBean itemBean : bean.getWorkDays()) {

            KQTJDetailBean_tf info4 = new KQTJDetailBean_tf();
            info4.setDuration(itemBean.getDuration());
            info4.setClockIn(itemBean.getClockIn());
            info4.setClockOut(itemBean.getClockOut());
            info4.setTime(itemBean.getTime());
            info4.setTreeDepth(1);
            temp4.add(info4);


        }
        item2.setDuration(bean.getWorkDays().size());
        item2.setTime("出勤天数");
        item2.setChild(temp4);
        item2.setTreeDepth(0);


//        早退次数
        KQTJDetailBean_tf item3 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> temp5 = new ArrayList<>();
        for (KQTJDetainBean.ItemBean itemBean : bean.getLeaveDays()) {

            KQTJDetailBean_tf info5 = new KQTJDetailBean_tf();
            info5.setDuration(itemBean.getDuration());
            info5.setClockIn(itemBean.getClockIn());
            info5.setClockOut(itemBean.getClockOut());
            info5.setTime(itemBean.getTime());
            info5.setTreeDepth(1);

            temp5.add(info5);


        }
        item3.setDuration(bean.getLeaveDays().size());
        // Evaluated left to right as 0 + size and then turned into text, so 3 early leaves give
        // "3".
        leaveEarlyTimes = 0+bean.getLeaveDays().size()+"";
        item3.setTime("早退次数");
        item3.setChild(temp5);
        item3.setTreeDepth(0);


//        迟到次数
        KQTJDetailBean_tf item4 = new KQTJDetailBean_tf();
        List<KQTJDetailBean_tf> temp6 = new ArrayList<>();
        for (KQTJDetainBean.ItemBean itemBean : bean.getLateDays()) {

            KQTJDetailBean_tf info5 = new KQTJDetailBean_tf();
            info5.setDuration(itemBean.getDuration());
            info5.setClockIn(itemBean.getClockIn());
            info5.setClockOut(itemBean.getClockOut());
            info5.setTime(itemBean.getTime());
            info5.setTreeDepth(1);

            temp6.add(info5);

        }
        item4.setDuration(bean.getLateDays().size());
        lateTimes = ""+bean.getLateDays().size();
        item4.setTime("迟到次数");
        item4.setChild(temp6);
        item4.setTreeDepth(0);


        // A rule row with no duration is put first among the average row's children, so it comes
        // before the daily entries.
        KQTJDetailBean_tf info5 = new KQTJDetailBean_tf();
        info5.setTime("规则：总工作时长/实际出勤天数");
        info5.setTreeDepth(1);

        item1.getChild().add(0,info5);

        temp.add(item0);
        temp.add(item1);
        temp.add(item2);
        temp.add(item3);
        temp.add(item4);

        // The five rows are passed to the adapter bound to recy in initView.
        tjadpter.addAll(temp, 0);

        LogUtils.e("？？？？？？？？？？？？？？？AllInfos.size=" + AllInfos.size());

    }

}
