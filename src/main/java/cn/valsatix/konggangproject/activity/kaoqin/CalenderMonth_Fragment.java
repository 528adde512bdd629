/*
 * Shows a seven-column calendar grid for one tab of the hosting CalenderActivity, either as a
 * whole month or as one week, and on tab 1 fetches attendance details that mark worked days and
 * fill the activity's summary texts. setCalenderView rebuilds mList from this tab's calendar or
 * week list, and the adapter renders it. Tapping a cell, or a finished request, rebuilds ll, the
 * clock-in and clock-out rows handed to mAct.setInfoLy. mAct must be set through the two-argument
 * constructor or setArguments before initView runs, and initView must create the adapter before
 * initData calls setCalenderView.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.Calender_Adapter;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.KQTJDetainBean;
import cn.valsatix.konggangproject.util.CalenderUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;
import cn.valsatix.konggangproject.util.TimeUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalenderMonth_Fragment extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {

    Calender_Adapter adapter;

    @BindView(R.id.week_recy)
    RecyclerView weekRecy;

    @BindView(R.id.itemroot_ly)
    RelativeLayout itemrootLy;

    boolean justin = true;
    /**
     * Selects which of the activity's calendars and week lists this fragment uses: 0 picks the
     * first, 1 the second, any other value the third; only tab 1 updates the activity's titles and
     * loads attendance data.
     */
    int tabpos = 0;

    /**
     * Rows for the activity's info panel for the selected day; the same list is cleared and
     * refilled on each tap and after each load.
     */
    List<DemoBean> ll = new ArrayList<>();
    Date date = new Date();
    CalenderActivity mAct;

    int alreadheigh = 0;

    public CalenderMonth_Fragment(BaseActivity activity, int tabpos) {
        setArguments(activity);
        this.tabpos = tabpos;
    }

    public CalenderMonth_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calender_month, container, false);
        return rootView;
    }

    Calendar calendar;

   String nowDate;

    /**
     * One entry per grid cell, and padding cells in month mode have no date in S1. This list
     * instance is cleared and refilled, never replaced, after being handed to the adapter in
     * initView.
     */
    List<DemoBean> mList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // Today as yyyy-MM-dd serves both as the adapter's current-day marker and as the first
        // selection, so the first load shows today's punches in the info panel.
        nowDate = TimeUtils.getnowdate(new SimpleDateFormat("yyyy-MM-dd"));
        weekRecy.setLayoutManager(new GridLayoutManager(mAct, 7));
        mAct.makescrollerbetter(weekRecy);
        // On a tap, the cell's S1 date becomes the selection. S3 and S4 hold the clock-in and
        // clock-out times filled by onDataSuccess, and each adds a row only when non-empty, so a
        // day with no punches sends an empty list to the info panel.
        adapter = new Calender_Adapter(mAct, mList, 10, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int viewId) {

                adapter.setSeletedDate(mList.get(position).getS1());
                adapter.notifyDataSetChanged();
                ll.clear();

                if (!TextUtils.isEmpty(mList.get(position).getS3())) {
                    DemoBean aa = new DemoBean();
                    aa.setS1("上班"+mList.get(position).getS3());//时间
                    aa.setS3("空港打卡-新");//办理类型
                    ll.add(aa);
                }

                if (!TextUtils.isEmpty(mList.get(position).getS4())) {
                    DemoBean aa = new DemoBean();
                    aa.setS1("下班"+mList.get(position).getS4());//时间
                    aa.setS3("空港打卡-新");//办理类型
                    ll.add(aa);
                }

                mAct.setInfoLy(ll);
                // Builds the title from the first seven characters, yyyy-MM: the dash becomes 年
                // and 月 is appended, giving yyyy年MM月.
                mAct.tt4.setText(mList.get(position).getS1().substring(0,7).replace("-","年") +"月");

                LogUtils.e("！！！！！！！！！！！！！！！！当前日期拼装后结果是"+nowDate+"bean内日期是"+mList.get(position).getS1());

            }
        });
        adapter.setTabposition(tabpos);
        adapter.setNowDate(nowDate);
        adapter.setSeletedDate(nowDate);
        weekRecy.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        setCalenderView();
    }

    //設置日曆視圖
    public void setCalenderView() {
        int firstdayofweek = 0;

        // An arrow rotated to 180 selects the month grid; any other rotation selects the week from
        // the activity's week list for this tab.
        if (mAct.arrow.getRotation() == 180) {
            weekRecy.setLayoutAnimation(MyAnimationUtils.getInstance().getFormBottomListAnim(50));
            calendar = tabpos == 0 ? mAct.calendar0 : tabpos == 1 ? mAct.calendar1 : mAct.calendar2;

            int[][] days = CalenderUtil.getDayOfMonthFormat(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));//开头和结尾补充0的数组

            //根据日期算那能出是周几
            firstdayofweek = CalenderUtil.WhichDayInWeek(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1) - 1;
            int daysofnowmonth = CalenderUtil.getDaysOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

            LogUtils.e(calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "****************" + "第一天是星期" + (firstdayofweek + 1) + "||该月有" + daysofnowmonth + "天");
            // endpos is the index just past the last real day: with firstdayofweek 3 and a 30-day
            // month, the days fill cells 3 to 32 and endpos is 33.
            adapter.setEndpos(daysofnowmonth + firstdayofweek);
            mList.clear();

            for (int i = 0; i < days.length; i++) {
                for (int k = 0; k < days[i].length; k++) {
                    DemoBean bean = new DemoBean();
                    // Cell index i*7+k gets a date only when it lies between firstdayofweek and
                    // firstdayofweek + days - 1. Other cells get an empty bean, so blank leading
                    // and trailing cells keep the weekdays aligned. Day 5 gets S1 yyyy-MM-05
                    // through the zero padding.
                    if (firstdayofweek < ((i * 7 + k) + 1) && ((i * 7 + k) < (firstdayofweek + daysofnowmonth))) {
                        bean.setI2(days[i][k]);
                        bean.setS1(new SimpleDateFormat("yyyy-MM").format(calendar.getTime()) + "-" + (days[i][k] < 10 ? "0" : "") + days[i][k]);//YYYY-MM-DD
                    }
                    mList.add(bean);
                }
            }

            if (tabpos == 1) {
                String tt = new SimpleDateFormat("yyyy年MM月").format(calendar.getTime());
                mAct.tt4.setText(tt);
                mAct.tt0.setText(tt + "总汇");//tt0是总汇的文本提示
            }
        } else {
            weekRecy.setLayoutAnimation(MyAnimationUtils.getInstance().getFormBottomListAnim(150));
            List<String> first = tabpos == 0 ? mAct.weeklist0 : tabpos == 1 ? mAct.weeklist1 : mAct.weeklist2;
            mList.clear();
            for (int i = 0; i < first.size(); i++) {
                DemoBean bean = new DemoBean();
                // Takes the day number from a yyyy-MM-dd string: replacing -0 with - drops leading
                // zeros, so an ending -03-05 becomes -3-5, and part 2 is 5. Each string needs
                // three dash-separated parts.
                bean.setI2(Integer.parseInt(first.get(i).replace("-0", "-").split("-")[2]));
                bean.setS1(first.get(i));
                mList.add(bean);
            }

            if (tabpos == 1) {
                // Needs a non-empty week list, since the title reads its first and last entries.
                mAct.tt4.setText(first.get(0) + "至" + first.get(first.size() - 1));
                mAct.tt0.setText(first.get(0) + "至" + first.get(first.size() - 1) + "总汇");//tt0是总汇的文本提示
            }

        }

        // Only tab 1 requests attendance data; the other tabs show their grid without marks.
        if (this.tabpos == 1) {
            DaKaDetail();
        }

    }

    /**
     * Overloads Fragment.setArguments to store the host; the cast throws ClassCastException unless
     * the activity is a CalenderActivity.
     */
    public void setArguments(BaseActivity activity) {
        this.mAct = (CalenderActivity) activity;
    }


    Map<String, String> paramsPost = new HashMap<>();

    public void DaKaDetail() {
        mAct.showLoadingDialog("");
        paramsPost.clear();
        // Month mode sends calendar1 as yyyy-MM with queryType 1, and week mode sends the first
        // date of weeklist1 with queryType 0. Both read tab 1's data, the only tab that calls this
        // method.
        paramsPost.put("date", mAct.arrow.getRotation() == 180 ? new SimpleDateFormat("yyyy-MM").format(mAct.calendar1.getTime()) : mAct.weeklist1.get(0));
        paramsPost.put("queryType", mAct.arrow.getRotation() == 180 ? "1" : "0");


        // userId is added only when non-empty; otherwise the parameter is left out of the request.
        if (!TextUtils.isEmpty(mAct.userId)) {
            paramsPost.put("userId", mAct.userId);
        }

        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.DaKaDetail))
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.DaKaDetail_Code, this);
    }

    @Override
    public void onDataSuccess(int whatUrl, Object o, String response) {
        // The dialog is dismissed before any checks, so it closes on every response, including
        // ones that fail to parse; those only print a stack trace.
        mAct.dismissLoadingDialog();

        if (whatUrl == HttpConfig.DaKaDetail_Code) {
            LogUtils.e("打卡出勤详情结果：" + getLongJson(response));
            try {
                Type type = new TypeToken<kule_BaseBean<KQTJDetainBean>>() {
                }.getType();
                kule_BaseBean<KQTJDetainBean> result2 = new Gson().fromJson(response, type);
                if (result2 != null) {
                    if (result2.getCode() == 0) {


                        KQTJDetainBean data = result2.getData();
                        //处理出勤情况
                        Double a = 0.00;
                        for (KQTJDetainBean.ItemBean itemBean : data.getDurationItem()) {
                            a += itemBean.getDuration();
                        }
                        // Average duration per workday: durations 8, 7.5 and 8.5 with three
                        // workdays give 24 / 3 = 8.0. With no workdays the text is 0.0 and no
                        // division happens; the sum always covers every durationItem, whatever the
                        // workday count.
                        mAct.t1.setText((data.getWorkDays().size() != 0 ? a / data.getWorkDays().size() : 0.00) + "" );

                        // The late and missing day counts are the sizes of their lists.
                        mAct.t2.setText(data.getLateDays().size() + "");
                        mAct.t3.setText(data.getLackDays().size() + "");


                        //处理日历日期标记
                        for (DemoBean datebean : mList) {
                            if (datebean.getS1() != null) {

                                for (KQTJDetainBean.ItemBean workday : data.getWorkDays()) {
                                    LogUtils.e("workday.getTime()="+workday.getTime()+"|datebean.getS1()="+datebean.getS1());

                                    // A cell matches the first workday whose time string contains
                                    // the cell's yyyy-MM-dd date. I1 set to 1 marks it as worked,
                                    // and the break keeps later matches from overwriting its
                                    // times.
                                    if (workday.getTime().contains(datebean.getS1())) {
                                        datebean.setI1(1);
                                        datebean.setS3(workday.getClockIn());
                                        datebean.setS4(workday.getClockOut());
                                        break;
                                    }

                                }

                                // The selected cell's info rows are rebuilt here because its punch
                                // times are only known now, after the marking above.
                                if (datebean.getS1().contains(adapter.getSeletedDate())) {
                                    ll.clear();

                                    if (!TextUtils.isEmpty(datebean.getS3())) {
                                        DemoBean aa = new DemoBean();
                                        aa.setS1("上班"+datebean.getS3());//时间
                                        aa.setS3("空港打卡-新");//办理类型
                                        ll.add(aa);
                                    }

                                    if (!TextUtils.isEmpty(datebean.getS4())) {
                                        DemoBean aa = new DemoBean();
                                        aa.setS1("下班"+datebean.getS4());//时间
                                        aa.setS3("空港打卡-新");//办理类型
                                        ll.add(aa);
                                    }

                                    mAct.setInfoLy(ll);

                                }
                            }
                        }
                        // Redraws the marked cells and replays the layout animation set in
                        // setCalenderView.
                        adapter.notifyDataSetChanged();
                        weekRecy.startLayoutAnimation();
                    } else {
                        // A non-zero code passes the server message to ErrLoginAction.
                        ErrLoginAction(result2.getMsg());
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int whatUrl, int id, String msg, boolean netError) {
        mAct.dismissLoadingDialog();
        // Failures close the dialog and leave the message to the activity, passing netError along.
        mAct.commonFail(msg, netError);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onLazyLoad() {
        showview_by_data();

    }

    public void showview_by_data() {


    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveEventBusBean(EventBusBean messageEvent) {

    }


}
