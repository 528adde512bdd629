/*
 * Shows dust-monitoring readings for the logged-in user's project, in two network steps. initView
 * sets up the navigation bar, a three-column grid and the progress ring, then asks the server for
 * the project's devices. Each device of type 2 in the reply triggers a second request for its
 * readings. That reply fills six tiles, the large PM2.5 text and the ring, and is posted on
 * EventBus. Both replies arrive in onDataSuccess, told apart by request code, and every response
 * or failure closes the loading dialog.
 */
package cn.valsatix.konggangproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.CircularProgressView1;
import cn.valsatix.konggangproject.activity.adapter.PMAdapter;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.DustDeviceBean;
import cn.valsatix.konggangproject.bean.DustInfoBean;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扬尘监测页面
 */
public class PMCheckActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.title_ly)
    RelativeLayout titleLy;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.progressview)
    CircularProgressView1 progressview;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.t1)
    TextView t1;

    /**
     * Built in initView over the shared list, so refreshes only need notifyDataSetChanged.
     */
    PMAdapter adapter;

    /**
     * Backing data for the adapter; each successful readings reply appends six items and nothing
     * here ever clears it.
     */
    List<DemoBean> list = new ArrayList<>();

    /**
     * One map reused by both request methods; each method clears it before adding its own keys.
     */
    HashMap<String, String> paramsPost = new HashMap<>();

    /**
     * Wind-direction labels picked by the numeric direction in a readings reply, indexes 0 to 15.
     */
    String[] fx = {"东北偏北", "东北", "东北偏东", "东", "东南偏东", "东南", "东南偏南", "南", "西南偏南", "西南", "西南偏西", "西", "西北偏西", "西北", "西北偏北", "北",};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pmcheck;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered here so the sticky subscriber below receives events, including ones posted
        // before registration.
        EventBus.getDefault().register(this);

        // Pushes the navigation bar down by the app's stored top margin, since onCreate turns off
        // fitting to system windows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) navigationBar.getLayoutParams();
        layoutParams.setMargins(0, appl.screenTopMargin, 0, 0);
        navigationBar.setLayoutParams(layoutParams);
        TextView textView = new TextView(this);
        textView.setTextSize(14);
        textView.setText("扬尘监测");
        textView.setTextColor(getResources().getColor(R.color.white));
        navigationBar.mLeftLinearLayout.addView(textView);
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);
        navigationBar.setTextColorWhite();

        // Tile clicks do nothing; the listener is required by the adapter constructor.
        adapter = new PMAdapter(this, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId, int position) {

            }
        });
        // Three columns, so one device's six tiles form two rows.
        recy.setLayoutManager(new GridLayoutManager(this, 3));
        recy.setAdapter(adapter);


        makescrollerbetter(recy);
        setTextviewDraw("top", 120, 110, t1, R.mipmap.kg_ic_pm);

        progressview.setProgColor(R.color.white);
        progressview.setProgColor(R.color.white);

        //从网络获取，页面资源数据
        getDevicesInfo();
    }

    //获取关联设备信息
    public void getDevicesInfo() {
        // Dismissed in onDataSuccess or onDataFailure when the reply comes back.
        showLoadingDialog("");

        paramsPost.clear();
        // The server filters by the logged-in project and by the type value "2".
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("type", "2");
        LogUtils.e(new Gson().toJson(paramsPost));


        ((PostBuilder) (NetWorkRequest.getRequestManager().post().url(HttpConfig.getYCDevice))).params(paramsPost).tag(this)
                .enqueue(HttpConfig.getYCDevice_Code, this);
    }


    /**
     * Requests readings for one device by serial number; called once per type-2 device from the
     * device-list reply.
     */
    public void getDustInfo(DustDeviceBean.DeviceListBean device) {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("deviceSn", device.getDeviceSn());
        LogUtils.e(new Gson().toJson(paramsPost));


        ((PostBuilder) (NetWorkRequest.getRequestManager().post().url(HttpConfig.getYCInfo))).params(paramsPost).tag(this)
                .enqueue(HttpConfig.getYCInfo_Code, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDataSuccess(int requestCode, Object o, String result) {
        dismissLoadingDialog();
        // The request code passed to enqueue identifies which of the two requests this reply
        // answers.
        switch (requestCode) {
            case HttpConfig.getYCDevice_Code:
                LogUtils.e("获取扬尘设备结果：" + getLongJson(result));

                try {
                    Type type = new TypeToken<kule_BaseBean<DustDeviceBean>>() {
                    }.getType();
                    kule_BaseBean<DustDeviceBean> bean = new Gson().fromJson(result, type);
                    // A reply is used only if it parses, has code 0 and carries a non-null device
                    // list; otherwise nothing is shown. Malformed JSON is caught below and only
                    // logged.
                    if (bean != null && bean.getCode() == 0 && bean.getData() != null
                            && bean.getData().getDeviceList() != null) {
                        DustDeviceBean data = bean.getData();
                        List<DustDeviceBean.DeviceListBean> deviceList = data.getDeviceList();
                        // Only entries whose type is 2 are queried, so two such devices mean two
                        // readings requests and twelve tiles.
                        for (DustDeviceBean.DeviceListBean device : deviceList) {
                            if (device.getType() == 2) {
                                getDustInfo(device);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;

            case HttpConfig.getYCInfo_Code:
                LogUtils.e("获取扬尘Info结果：" + getLongJson(result));
                try {
                    Type type = new TypeToken<kule_BaseBean<DustInfoBean>>() {
                    }.getType();
                    kule_BaseBean<DustInfoBean> bean = new Gson().fromJson(result, type);
                    // The code-0 and non-null data checks guard every getter below.
                    if (null != bean && null != bean.getData() && bean.getCode() == 0) {
                        DustInfoBean data = bean.getData();

                        DemoBean bean1 = new DemoBean();
                        bean1.setS1(data.getTemp() + data.getTempUnit());
                        bean1.setS2("温度");
                        bean1.setI1(R.mipmap.kg_ic_wendu);

                        DemoBean bean2 = new DemoBean();
                        bean2.setS1(data.getHumidity() + data.getHumidityUnit());
                        bean2.setS2("湿度");
                        bean2.setI1(R.mipmap.kga_ic_shidu);

                        DemoBean bean3 = new DemoBean();
                        bean3.setS1(data.getWindSpeed() + data.getWindSpeedUnit());
                        bean3.setS2("风速");
                        bean3.setI1(R.mipmap.kg_ic_fengsu);

                        DemoBean bean4 = new DemoBean();
                        // An index from 0 to 15 picks a label, so 3 shows the fourth label; -1 or
                        // 16 shows the no-data text instead of throwing.
                        int sfengXiang = data.getSfengXiang();
                        if (sfengXiang >= 0 && sfengXiang < fx.length) {
                            bean4.setS1(fx[data.getSfengXiang()]);
                        } else {
                            bean4.setS1("暂无数据");
                        }

                        bean4.setS2("风向");
                        bean4.setI1(R.mipmap.kg_ic_fengxiang);

                        DemoBean bean5 = new DemoBean();
                        bean5.setS1(data.getPm25() + data.getPm25OrPm10Unit());
                        bean5.setS2("PM2.5");
                        bean5.setI1(R.mipmap.kg_ic_pm);

                        DemoBean bean6 = new DemoBean();
                        bean6.setS1(data.getPm10() + data.getPm25OrPm10Unit());
                        bean6.setS2("PM10");
                        bean6.setI1(R.mipmap.kg_ic_pm10);

                        // The unit is wrapped in three nested small tags so it renders well below
                        // the number. The ring's maximum then follows the PM2.5 value: up to 100
                        // gives 100, 101 to 300 gives 300, 301 to 1000 gives 1000, anything above
                        // gives 2000; for 250 the ring is 250 of 300.
                        t1.setText(Html.fromHtml(data.getPm25() + "<font>" + "<small><small><small>" + data.getPm25OrPm10Unit() + "</small></small></small></font>"));
                        //设置比例
                        progressview.setProgress(data.getPm25(), data.getPm25() <= 100 ? 100 : data.getPm25() > 100 && data.getPm25() <= 300 ? 300 : data.getPm25() > 300 && data.getPm25() <= 1000 ? 1000 : 2000);

                        // The order of adds sets the grid order: temperature, humidity, wind
                        // speed, wind direction, PM2.5, PM10.
                        list.add(bean1);
                        list.add(bean2);
                        list.add(bean3);
                        list.add(bean4);
                        list.add(bean5);
                        list.add(bean6);

                        adapter.notifyDataSetChanged();

                        // Sends the parsed readings under the key "refreshPmInfo" to any
                        // subscribers.
                        EventBus.getDefault().post(new EventBusBean("refreshPmInfo", data));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDataFailure(int requestCode, int error, String errorMsg, boolean authError) {
        dismissLoadingDialog();
        // Passes the message and the auth flag to the base class's shared failure handling.
        commonFail(errorMsg, authError);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 注册之后可以通过该方法接收sticky为true的黏性事件，即使在注册之前发送的EventBus也能收到
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveEventBusBean(EventBusBean eventBusBean) {

    }

}
