/*
 * Drives the home screen: it loads the user's project list in pages of 20, selects a project,
 * fills the project detail views, then fetches dust-monitor readings for that project. A six-tile
 * grid opens the feature pages; the video tile first fetches a token and initializes the video
 * SDK, and the meeting tile first gets server-signed credentials and logs in to the meeting SDK.
 * Every request is sent with this fragment as callback, and onDataSuccess branches on the request
 * id. Selection state lives in the application's login bean and is shared with other screens
 * through EventBus. initData notifies adapter1, which initView creates, so initView has to have
 * run first.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.HandWriteView;
import cn.valsatix.konggangproject.View.ObservableScrollView;
import cn.valsatix.konggangproject.activity.Ezviz.SdkInitParams;
import cn.valsatix.konggangproject.activity.Ezviz.SdkInitTool;
import cn.valsatix.konggangproject.activity.Ezviz.ServerAreasEnum;
import cn.valsatix.konggangproject.activity.Ezviz.SpTool;
import cn.valsatix.konggangproject.activity.Ezviz.VideoListActivity;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.Meetting.MeetingActivity;
import cn.valsatix.konggangproject.activity.PMCheckActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityMainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SafeMainActivity;
import cn.valsatix.konggangproject.activity.adapter.HomeAdapter;
import cn.valsatix.konggangproject.activity.adapter.Projects_Adapter;
import cn.valsatix.konggangproject.activity.kaoqin.KaoqinActivity;
import cn.valsatix.konggangproject.bean.DustDeviceBean;
import cn.valsatix.konggangproject.bean.DustInfoBean;
import cn.valsatix.konggangproject.bean.EzvizTokenBean;
import cn.valsatix.konggangproject.bean.HWMeetingGetRightBean;
import cn.valsatix.konggangproject.bean.HomeEntity;
import cn.valsatix.konggangproject.bean.ProjectBean;
import cn.valsatix.konggangproject.jpush.TagAliasOperatorHelper;
import cn.valsatix.konggangproject.util.HWCloudMeeting.AppIdAuthUtil;
import cn.valsatix.konggangproject.util.HWCloudMeeting.DemoUtil;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.LoadMoreWrapperAdapter;
import com.android.lib.listener.EndlessRecyclerOnScrollListener;
import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmcommonui.ui.popup.loading.GlobalLoadingController;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmlogger.HCLog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the network callback, banner click listener and click handler for the project picker at
 * once, so each of those paths passes through the methods below.
 */
public class HomeFragment extends BaseFragment implements NetworkOkHttpResponse, OnBannerListener, View.OnClickListener {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.titleimg)
    ImageView titleimg;

    @BindView(R.id.tt1)
    TextView tt1;

    @BindView(R.id.ttt1)
    TextView ttt1;
    @BindView(R.id.ttt2)
    TextView ttt2;
    @BindView(R.id.ttt3)
    TextView ttt3;
    @BindView(R.id.ttt4)
    TextView ttt4;
    @BindView(R.id.ttt5)
    TextView ttt5;
    @BindView(R.id.ttt6)
    TextView ttt6;
    @BindView(R.id.ttt7)
    TextView ttt7;


    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.titlely)
    RelativeLayout titlely;
    @BindView(R.id.project_ly)
    RelativeLayout projectLy;


    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.recy2)
    RecyclerView recy2;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    //轮播图用控件
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.t1)
    TextView t1;//选择项目

    @BindView(R.id.t2)
    TextView t2;//温度
    @BindView(R.id.t2ly)
    RelativeLayout t2ly;

    @BindView(R.id.t3)
    TextView t3;//湿度
    @BindView(R.id.t3ly)
    RelativeLayout t3ly;

    @BindView(R.id.t4)
    TextView t4;//风速
    @BindView(R.id.t4ly)
    RelativeLayout t4ly;

    @BindView(R.id.t5)
    TextView t5;//pm2.5
    @BindView(R.id.t5ly)
    RelativeLayout t5ly;

    @BindView(R.id.t6)
    TextView t6;


    /**
     * Set to a fifth of the title bar width in the layout listener in initView; it stays 0 until
     * that first layout pass has run.
     */
    int title_bg_img_Height;

    private MainActivity mActivity;
    private boolean mInitData;
    private boolean mInitLayout;


    private Bitmap baseBitmap;//底层的图
    private Bitmap afterBitmap;//顶层的图
    private Canvas canvas;
    private Paint paint;

    Projects_Adapter adapter2;
    HomeAdapter adapter1;

    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;


    /**
     * Fixed list of six grid tiles filled in initData; a tile's index is the position the grid
     * click switch acts on.
     */
    private List<HomeEntity> mHomeEntityList = new ArrayList<>();
    /**
     * Projects shown in the picker; a page-1 response replaces the list and later pages are
     * appended to it.
     */
    private List<ProjectBean> mProjectsList = new ArrayList<>();


    /**
     * Set in initView to the first entry of ServerAreasEnum.getAllServers(); both SdkInitParams
     * objects built after the token response come from it.
     */
    private ServerAreasEnum mCurrentServerArea = null;


    /**
     * Set when the picker is opened while the list is still empty; the project-list success branch
     * shows the picker once data arrives and then clears the flag.
     */
    boolean ifshowProjectly = false;


    /**
     * Passed as the "Ezviz_Device" extra when VideoListActivity is started.
     */
    DustDeviceBean Ezviz_Device;
    List<DustDeviceBean.DeviceListBean> EzvizDeviceList = new ArrayList<>();


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here. Almost every method reaches the app state through this reference.
        this.mActivity = (MainActivity) context;
    }


    /**
     * Wires up the whole screen: EventBus registration, the first project request,
     * pull-to-refresh, title sizing, both lists and the handwriting panel buttons.
     */
    @Override
    protected void initView(View rootView) {

        //注册eventbus
        EventBus.getDefault().register(this);

        // Runs right after registration, so if no user is logged in yet nothing is sent and the
        // list is loaded later from the loginSuccess event.
        getProjects(true);

        mCurrentServerArea = ServerAreasEnum.getAllServers().get(0);

        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull gesture. It needs a non-null login bean
                // and user and a non-empty user id; otherwise only the spinner is stopped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null
                                && !TextUtils.isEmpty(mActivity.appl.loginbean.getUserid())) {
                            // Resets paging so the response takes the page-1 path, which replaces
                            // the list and selects the first project again.
                            mCurrentPage = 1;
                            mTotalPage = 0;
                            getProjects(true);
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }, 500);
            }
        });




        titlely.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the resize runs only on the first layout pass; the
                // setLayoutParams calls below request another layout, which would otherwise call
                // this again.
                titlely.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                for (int i = 0; i < titlely.getChildCount(); i++) {
                    // Children at index 0 and 1 keep their sizes; each later child gets a quarter
                    // of the bar width, e.g. a 1080 px bar gives 270 px per child (integer
                    // division).
                    if (i > 1) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titlely.getChildAt(i).getLayoutParams();
                        layoutParams.width = titlely.getWidth() / 4;
                        titlely.getChildAt(i).setLayoutParams(layoutParams);
                    }
                }


                // Integer fifth of the bar width, e.g. 1080 px gives 216.
                title_bg_img_Height = titlely.getWidth() / 5;

            }
        });


        mActivity.setTextviewDraw("left", 36, t2, R.mipmap.kg_ic_home_sun);//温度
        mActivity.setTextviewDraw("left", 31, 36, t3, R.mipmap.kg_ic_home_wet);//湿度
        mActivity.setTextviewDraw("left", 36, t4, R.mipmap.kg_ic_home_wind);//风速
        mActivity.setTextviewDraw("left", 35, t5, R.mipmap.kg_ic_home_pm);//pm2.5


        recy2.setLayoutManager(new LinearLayoutManager(mActivity));
        // Picker adapter; it receives the current text of t1 when it is built.
        adapter2 = new Projects_Adapter(mActivity, mProjectsList, t1.getText().toString(), new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int p, int cp) {
                // Stores both the id and the whole bean of the tapped project, because
                // afterProjectSeleted reads the id for highlighting and the bean for the detail
                // texts.
                mActivity.appl.loginbean.setProject(adapter2.mData.get(p).getId());
                mActivity.appl.loginbean.setProjectBean(adapter2.mData.get(p));
                afterProjectSeleted();

                // The wrapper is the adapter attached to recy2, so it is the one notified to
                // redraw the new selection.
                mLoadMoreWrapperAdapter.notifyDataSetChanged();
                // Routes through onClick with projectLy as the view, which hides the picker after
                // a choice.
                projectLy.performClick();

            }
        });

        // The load-more wrapper owns the footer state (loading, no more data) that onLoadMore and
        // onDataFailure set.
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter2);//包裹原来的适配器，并设置相应的底部布局
        recy2.setAdapter(mLoadMoreWrapperAdapter);

        //通过加载监听器，监听滑动到了底部。
        recy2.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while the current page is below the server's
                // total, e.g. page 1 of 3 loads page 2; at page 3 of 3 the footer switches to the
                // no-more state.
                if (mCurrentPage < mTotalPage) {
                    //如果滑动到了底部，设置为加载中状态。成功后调用notifyDataSetChanged方法来重置mLoadState的值。
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    // Incremented before the request; if the request fails, onDataFailure steps it
                    // back so the next scroll asks for the same page again.
                    mCurrentPage++;//页码加1
                    getProjects(true);//重新加载数据
                } else {
                    //没有更多数据
                    mLoadMoreWrapperAdapter.setLoadState(3);
                }

            }
        });

        // Three columns, so the six tiles form two rows.
        recy1.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter1 = new HomeAdapter(mActivity, mHomeEntityList, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int p, int cp) {
                // Every tile needs a logged-in user; without one only a login prompt toast is
                // shown.
                if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null) {

                    // The shared field is cleared on each tap so that tiles which open nothing
                    // here (video, unknown positions) never start an Intent left over from an
                    // earlier tap.
                    intent = null;
                    switch (p) {
                        case 0:
                            if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null) {
                                int userrole = mActivity.appl.loginbean.getUser().getRole();
                                // Users with role 2, 8 or 12 get a toast and no token request is
                                // sent.
                                if (userrole == 2 || userrole == 8 || userrole == 12) {
                                    ToastUtils.show("您没有权限查看监控视频");
                                    return;
                                }
                            }
                            // The video page is not started here: getEzvizToken_Code in
                            // onDataSuccess starts it once the token arrives, so intent stays null
                            // and the startPage below is skipped.
                            getEzvizToken(true);
                            break;
                        case 1:
                            intent = new Intent(mActivity, KaoqinActivity.class);
                            break;
                        case 2:
                            intent = new Intent(mActivity, QualityMainActivity.class);
                            break;
                        case 3:
                            intent = new Intent(mActivity, SafeMainActivity.class);
                            break;
                        case 4:
                            intent = new Intent(mActivity, PMCheckActivity.class);
                            break;
                        case 5:
                            //如果没登录则请求登陆接口。
                            if (mActivity.appl.loginResult == null) {
                                hwmeetinglogin();
                                return;
                            } else {
                                // 启动会议界面
                                intent = new Intent(mActivity, MeetingActivity.class);
                            }
                            break;
                        default:
                            break;
                    }

                    // Only tiles that built an Intent open a page here; the video and first-time
                    // meeting paths are handled asynchronously.
                    if (intent != null) {
                        ScreenManager.getScreenManager().startPage(mActivity, intent, true);
                    }
                } else {
                    ToastUtils.show("请您先登陆！");
                }
            }
        });

        recy1.setAdapter(adapter1);
        mActivity.makescrollerbetter(recy1);

        // Reset clears the handwriting view and keeps the panel open; the hide button also clears
        // it before hiding, so a reopened panel starts empty.
        hidenWriteReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidenwrite.reset();
            }
        });
        hidenWriteHiden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidenwrite.reset();
                hidenwriteLy.setVisibility(View.GONE);
            }
        });

        // Both the overlay and the project name go through onClick, which tells them apart by
        // identity.
        projectLy.setOnClickListener(this);
        t1.setOnClickListener(this);


    }

    @BindView(R.id.hidenwrite_ly)
    RelativeLayout hidenwriteLy;
    @BindView(R.id.hidenwrite)
    HandWriteView hidenwrite;
    @BindView(R.id.hiden_write_reset)
    TextView hidenWriteReset;
    @BindView(R.id.hiden_write_hiden)
    TextView hidenWriteHiden;

    /**
     * Clears the token on the given object before storing its string form under SDK_INIT_PARAMS,
     * so the stored params hold no token. The caller passes a separate fresh object, so the params
     * already handed to initSdk keep theirs.
     */
    private void saveLastSdkInitParams(SdkInitParams sdkInitPs) {
        sdkInitPs.accessToken = null;
        SpTool.storeValue(ValueKeys.SDK_INIT_PARAMS, sdkInitPs.toString());
    }


    @Override
    public void onClick(View view) {

        // Tapping anywhere on the overlay closes it; a tap on a project row reaches here too,
        // through performClick.
        if (view == projectLy) {
            projectLy.setVisibility(View.GONE);
        } else if (view == t1) {
            projectLy.setVisibility(View.VISIBLE);
            // With no projects loaded yet, opening the picker sends a fetch and sets the flag, so
            // the success branch makes the picker visible again once the list is filled.
            if (mProjectsList.size() == 0) {
                ifshowProjectly = true;
                getProjects(true);
            }
        }
    }

    /**
     * Shared by getDevicesInfo and getDustInfo; each clears it before filling, so keys from one
     * request never go out with the other.
     */
    HashMap<String, String> paramsPost = new HashMap<String, String>();

    /**
     * Sends nothing without a logged-in user. The reply arrives in onDataSuccess under
     * getEzvizToken_Code, and both callbacks stop the spinner and the dialog that showDialog
     * starts.
     */
    public void getEzvizToken(boolean showDialog) {
        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null) {

            if (showDialog) {
                swipeRefreshLayout.setRefreshing(true);
                mActivity.showLoadingDialog("");
            }

            NetWorkRequest.getRequestManager().post()
                    .url(HttpConfig.getEzvizToken)
                    .addParam("appKey", "YOUR_EZVIZ_APP_KEY")
                    .addParam("appSecret", "YOUR_EZVIZ_APP_SECRET")
                    .tag(this)
                    .enqueue(HttpConfig.getEzvizToken_Code, this);
        }
    }

    /**
     * 获取项目列表
     *
     * @param showDialog
     */
    public void getProjects(boolean showDialog) {
        // Without a logged-in user nothing is sent and the spinner is never started. jpushaction
        // runs first and sets the push alias only once per app session.
        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null) {
            jpushaction();

            if (showDialog) {
                swipeRefreshLayout.setRefreshing(true);
                mActivity.showLoadingDialog("");
            }

            // Page size is fixed at 20 and pageNo comes from mCurrentPage, so callers set the page
            // first: refresh and loginSuccess set 1, load-more increments it. After two pages the
            // list holds up to 40 projects.
            NetWorkRequest.getRequestManager().post()
                    .url(HttpConfig.AllProjects)
                    .addParam("username", mActivity.appl.loginbean.getUser().getPhone())
                    .addParam("pageSize", "20")
                    .addParam("pageNo", "" + mCurrentPage)
                    .tag(this)
                    .enqueue(HttpConfig.AllProjects_Code, this);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.bimgis_fragment_home;
    }

    /**
     * Fills the banner images and the six tiles. Their order must match the grid switch: 0 video,
     * 1 attendance, 2 quality, 3 safety, 4 dust check (PMCheckActivity), 5 meeting.
     */
    @Override
    protected void initData() {

        viewRes.add(R.mipmap.bannerimg1);
        viewRes.add(R.mipmap.bannerimg2);
        viewRes.add(R.mipmap.bannerimg3);
        viewRes.add(R.mipmap.bannerimg4);
        viewRes.add(R.mipmap.bannerimg5);


        // Called after viewRes is filled, because setBanner hands that list to the banner.
        setBanner();

        HomeEntity h1 = new HomeEntity(R.mipmap.kg_ic_home_sp, "视频监控");
        HomeEntity h2 = new HomeEntity(R.mipmap.kg_ic_home_sm, "实名考勤");
        HomeEntity h3 = new HomeEntity(R.mipmap.kg_ic_home_xz, "质量管理");
        HomeEntity h4 = new HomeEntity(R.mipmap.kg_ic_home_team, "安全管理");
        HomeEntity h5 = new HomeEntity(R.mipmap.kg_ic_home_yc, "扬尘监测");
        HomeEntity h6 = new HomeEntity(R.mipmap.kg_ic_home_hy, "视频会议");

        mHomeEntityList.add(h1);
        mHomeEntityList.add(h2);
        mHomeEntityList.add(h3);
        mHomeEntityList.add(h4);
        mHomeEntityList.add(h5);
        mHomeEntityList.add(h6);

        // Needs adapter1, which initView creates.
        adapter1.notifyDataSetChanged();


    }


    /**
     * Pairs with the registration in initView; without it the bus would keep delivering events to
     * a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        release();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * 获取扬尘设备列表
     *
     * @param type
     */
    public void getDevicesInfo(int type) {
        // Only for a logged-in user. The project id comes from the login bean, so a project has to
        // be selected before this call.
        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null) {
            paramsPost.clear();
            paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
            paramsPost.put("type", "" + type);

            LogUtils.e(new Gson().toJson(paramsPost));
            // The request id is 10190 plus the type, so type 2 gives 10192, the id that the
            // device-list branch of onDataSuccess matches.
            NetWorkRequest.getRequestManager().post()
                    .url(HttpConfig.getYCDevice)
                    .params(paramsPost)
                    .tag(this)
                    .enqueue(10190 + type, this);
        }
    }

    //获取扬尘Info
    public void getDustInfo(DustDeviceBean.DeviceListBean deviceBean) {
        // No login check here; the device comes from an already successful device-list response.
        paramsPost.clear();
        paramsPost.put("deviceSn", deviceBean.getDeviceSn());

        LogUtils.e(new Gson().toJson(paramsPost));
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.getYCInfo)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.getYCInfo_Code, this);
    }


    /**
     * 接收eventbus
     *
     * @param eventBusBean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean eventBusBean) {

        if (eventBusBean.getType().equals("loginSuccess")) {

            // Readings are reset on every loginSuccess so values from the previous project are not
            // shown while new ones load.
            t2.setText("----");
            t3.setText("----");
            t4.setText("----");
            t5.setText("----");

            // afterProjectSeleted posts loginSuccess with content "nogetprojects", so this
            // fragment's own event takes the device branch. Reloading projects there would loop:
            // fetch, select, post, fetch again.
            if (eventBusBean.getContent() == null) {//因为获取项目接口里设置了项目eventbusbean的content不为null
                //获取所有项目
                mCurrentPage = 1;
                mTotalPage = 0;
                getProjects(true);
                //检查App版本
                mActivity.checkVersion();
            } else {
                //获取扬尘设备
                //先获取有没有设备，然后再获取Info
                getDevicesInfo(2);
            }


        } else if (eventBusBean.getType().equals("refreshPmInfo")) {
            //如果是刷新扬尘信息
            DustInfoBean dustInfoBean = (DustInfoBean) eventBusBean.getContent();

            // The content must be a DustInfoBean; any other type throws ClassCastException at the
            // cast above.
            t2.setText(dustInfoBean.getTemp() + dustInfoBean.getTempUnit());//温度
            t3.setText(dustInfoBean.getHumidity() + dustInfoBean.getHumidityUnit());//湿度
            t4.setText(dustInfoBean.getWindSpeed() + dustInfoBean.getWindSpeedUnit());//风速
            t5.setText(dustInfoBean.getPm25() + dustInfoBean.getPm25OrPm10Unit());//pm2.5

        }


    }


    @Override
    public void onDataSuccess(int requestId, Object tag, String data) {

        // Runs for every reply whatever its id, so a chained request such as the device lookup
        // also closes any dialog that is still open.
        swipeRefreshLayout.setRefreshing(false);
        mActivity.dismissLoadingDialog();

        switch (requestId) {

            default:
                break;
            case 10192://获取扬尘设备列表
                LogUtils.e("获取扬尘设备结果：" + getLongJson(data));
                try {

                    Type type = new TypeToken<kule_BaseBean<DustDeviceBean>>() {
                    }.getType();
                    kule_BaseBean<DustDeviceBean> base = new Gson().fromJson(data, type);
                    //说明访问成功,且结果不为空
                    if (base != null && base.getData() != null && base.getCode() == 0
                            && base.getData().getDeviceList() != null) {
                        // Each type-2 device sends its own info request; every reply writes the
                        // same four views, so with two such devices the reply that arrives last is
                        // the one shown.
                        for (DustDeviceBean.DeviceListBean deviceListBean : base.getData().getDeviceList()) {
                            //扬尘设备
                            if (deviceListBean.getType() == 2) {
                                //在去获取详细信息
                                getDustInfo(deviceListBean);
                            }

                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                break;
            case HttpConfig.getYCInfo_Code://获取扬尘设备的信息
                LogUtils.e("获取扬尘Info结果：" + getLongJson(data));
                try {

                    Type type = new TypeToken<kule_BaseBean<DustInfoBean>>() {
                    }.getType();
                    kule_BaseBean<DustInfoBean> base = new Gson().fromJson(data, type);
                    //说明访问成功,且结果不为空
                    if (base != null && base.getData() != null && base.getCode() == 0) {

                        DustInfoBean dustInfoBean = base.getData();

                        // Each reading is shown as its value followed directly by its unit, with
                        // no separator.
                        t2.setText(dustInfoBean.getTemp() + dustInfoBean.getTempUnit());//温度
                        t3.setText(dustInfoBean.getHumidity() + dustInfoBean.getHumidityUnit());//湿度
                        t4.setText(dustInfoBean.getWindSpeed() + dustInfoBean.getWindSpeedUnit());//风速
                        t5.setText(dustInfoBean.getPm25() + dustInfoBean.getPm25OrPm10Unit());//pm2.5


                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case HttpConfig.HWMeetinglogin_Code:
                LogUtils.e("华为云鉴权返回结果：" + getLongJson(data));
                try {
                    Type type = new TypeToken<kule_BaseBean<HWMeetingGetRightBean>>() {
                    }.getType();
                    kule_BaseBean<HWMeetingGetRightBean> base = new Gson().fromJson(data, type);
                    //说明访问成功,且结果不为空
                    if (base != null && base.getCode() == 0) {
                        if (base.getCode() == 0 && base.getData() != null) {
                            hwmeeting_appidLogin(base.getData());
                        }
                    } else if (base != null) {
                        mActivity.showToastMessage(base.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


                break;
            case HttpConfig.AllProjects_Code:
                LogUtils.e("查询所有项目列表结果：" + getLongJson(data));
                try {
                    Type type = new TypeToken<kule_BaseBean<List<ProjectBean>>>() {
                    }.getType();
                    kule_BaseBean<List<ProjectBean>> base = new Gson().fromJson(data, type);
                    //说明访问成功,且结果不为空
                    if (base != null && base.getCode() == 0) {
                        if (base.getData() != null) {
                            // The total from the response caps paging: onLoadMore fetches more
                            // only while mCurrentPage is below it.
                            mTotalPage = base.getTotalPages();
                            // Page 1 means an initial load or a refresh, so the list is replaced;
                            // later pages are appended to the end.
                            if (mCurrentPage == 1) {
                                mProjectsList.clear();
                                mProjectsList.addAll(base.getData());

                                if (mProjectsList.size() == 0) {
                                    mActivity.showToastMessage("暂无项目");//说明该用户没有项目
                                } else {
                                    // Each page-1 load selects the first project and replaces
                                    // whatever was selected before. An empty list only shows a
                                    // toast, and the previous texts stay.
                                    mActivity.appl.loginbean.setProject(adapter2.mData.get(0).getId());
                                    mActivity.appl.loginbean.setProjectBean(adapter2.mData.get(0));
                                    afterProjectSeleted();

                                }
                                // The picker's clickable state is recomputed only on page 1;
                                // appended pages do not change it.
                                ifCanClick();
                            } else {
                                mProjectsList.addAll(base.getData());
                            }


                            // Notifying the wrapper redraws recy2 and resets its footer state
                            // after a load-more.
                            mLoadMoreWrapperAdapter.notifyDataSetChanged();

                            // Shows the picker only when it was opened while empty; the flag is
                            // cleared so later refreshes do not pop it open.
                            if (ifshowProjectly) {
                                projectLy.setVisibility(View.VISIBLE);
                                ifshowProjectly = false;
                            }


                        }

                    } else if (base != null) {
                        mActivity.showToastMessage(base.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case HttpConfig.getEzvizToken_Code:
                LogUtils.e("获取ezviz token：" + getLongJson(data));
                try {
                    Type type = new TypeToken<kule_BaseBean<EzvizTokenBean>>() {
                    }.getType();
                    kule_BaseBean<EzvizTokenBean> base = new Gson().fromJson(data, type);
                    //说明访问成功
                    if (base != null && base.getCode() == 200) {

                        // The SDK is initialized with a token-bearing params object before the
                        // video page is started.
                        SdkInitParams sdkInitParams = SdkInitParams.createBy(mCurrentServerArea);
                        sdkInitParams.appKey = "YOUR_EZVIZ_APP_KEY";
                        sdkInitParams.accessToken = base.getData().getAccessToken();


                        SdkInitTool.initSdk(mActivity.appl, sdkInitParams);

                        LogUtils.e("开始初始化ezviz?：");

                        // A second params object, built without a token, is stored on a background
                        // thread; VideoListActivity is then started with the device extra.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 保存初始sdkInitParams参数
                                SdkInitParams lastSdkInitParams = SdkInitParams.createBy(mCurrentServerArea);
                                lastSdkInitParams.appKey = "YOUR_EZVIZ_APP_KEY";
                                saveLastSdkInitParams(lastSdkInitParams);
                                Intent intent = new Intent(mActivity, VideoListActivity.class);
                                intent.putExtra("Ezviz_Device", Ezviz_Device);
                                ScreenManager.getScreenManager().startPage(mActivity, intent, true);
                            }
                        }).start();
                    } else if (base != null) {
                        mActivity.showToastMessage(base.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * Callers must have set both the project id and the project bean on the login bean first; the
     * bean supplies every detail text. The posted event leads back into receiveEventBusBean and
     * then getDevicesInfo(2).
     */
    public void afterProjectSeleted() {

        // Marks the chosen id in the picker so it is highlighted.
        adapter2.setSele(mActivity.appl.loginbean.getProject());

         /*项目*/
        t1.setText(mActivity.appl.loginbean.getProjectBean().getName());

        t6.setText(mActivity.appl.loginbean.getProjectBean().getDescription());
        ttt1.setText(mActivity.appl.loginbean.getProjectBean().getName());
        ttt2.setText(mActivity.appl.loginbean.getProjectBean().getProjectLocation());
        ttt3.setText(mActivity.appl.loginbean.getProjectBean().getCompany());
        ttt4.setText(mActivity.appl.loginbean.getProjectBean().getSupervisor());
        ttt5.setText(mActivity.appl.loginbean.getProjectBean().getConstruction());
        ttt6.setText(mActivity.appl.loginbean.getProjectBean().getDesignEnterprise());
        ttt7.setText(mActivity.appl.loginbean.getProjectBean().getCheckEnterprise());

        //通知项目已选定
        EventBus.getDefault().post(new EventBusBean("loginSuccess", "nogetprojects"));
        //设置极光聚合推送
        jpushaction_addtags();

    }

    /**
     * 设置标签，使可以实现极光聚合推送
     */
    public void jpushaction_addtags() {

        // Each request raises the shared sequence counter, so it carries a new number.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;

        if (MyApplication.getInstance().loginbean != null) {
            // Tags are every non-empty entry of the login bean's project list, not only the
            // selected project.
            tagAliasBean.tags = getInPutTags();
            tagAliasBean.isAliasAction = false;
            // The flag is set before the helper is called, so it records that a tag request was
            // sent.
            MyApplication.getInstance().ifsettags_success = true;
            TagAliasOperatorHelper.getInstance().handleAction(HWMSdk.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }
    }

    /**
     * The picker is only useful with a choice: more than one project shows a down arrow and makes
     * t1 clickable; with 0 or 1 the arrow is cleared, the text is right-aligned and taps are
     * ignored.
     */
    public void ifCanClick() {

        if (mProjectsList.size() > 1) {
            mActivity.setTextviewDraw("right", 30, 30, t1, R.mipmap.ic_arrow_down);
            t1.setBackgroundResource(R.drawable.kule_corner_bg_smokewhite);
            t1.setGravity(Gravity.LEFT | Gravity.CENTER);
            t1.setClickable(true);
        } else {
            mActivity.setTextviewDraw("right", 30, 30, t1, -1);
            t1.setBackgroundResource(R.color.transparent);
            t1.setGravity(Gravity.RIGHT | Gravity.CENTER);
            t1.setClickable(false);
        }
    }


    @Override
    public void onDataFailure(int requestId, int httpStatus, String error, boolean onParseDataError) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        // A failed load-more rolls the page back, e.g. a failed page 3 returns to 2, so the next
        // scroll asks for page 3 again; the footer gets state 2. Every failure, of any request,
        // shows the error text.
        if (requestId == HttpConfig.AllProjects_Code && mCurrentPage > 1) {
            mCurrentPage--;
            mLoadMoreWrapperAdapter.setLoadState(2);
        }
        mActivity.showToastMessage(error);

    }

    /**
     * Drawable resource ids, boxed as Integer, so MyLoader takes its int branch for them.
     */
    List<Integer> viewRes = new ArrayList<>();

    /**
     * All settings are applied before start(), which is last in the chain and uses them. The
     * banner switches slides every 3000 ms, loops and allows swiping.
     */
    private void setBanner() {

        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        banner.setImages(viewRes);
        //设置轮播样式
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置是否循环播放
        banner.isAutoPlay(true);
        //设置是否可手动滑动
        banner.setViewPagerIsScroll(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /*类：指定navbanner图片加载引擎*/
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A String path is loaded as a string; any other value is cast to int, so it must be
            // an Integer resource id, otherwise the cast throws ClassCastException.
            Glide.with(context).load(path instanceof String ? (String) path : (int) path).into(imageView);
        }
    }

    /**
     * Converts dp to pixels with the screen density; adding 0.5 before truncation rounds to the
     * nearest pixel, e.g. 16 dp at density 3.0 gives 48.5 and then 48.
     */
    private int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Takes the server-signed nonce, expiry and signature from the credential reply and the user's
     * details from the login bean, then logs in to the meeting SDK with them.
     */
    public void hwmeeting_appidLogin(HWMeetingGetRightBean info) {

        /*填写必要的参数，具体意义请使用appid方式登陆代码中查看接口帮助*/
        appId = "YOUR_HWMEETING_APP_ID";
        appKey = "YOUR_HWMEETING_APP_KEY";
        corpId = "";
        userId = mActivity.appl.loginbean.getUserid();
        userName = mActivity.appl.loginbean.getUser().getUsername();
        userEmail = mActivity.appl.loginbean.getUser().getEmail();
        String phone = mActivity.appl.loginbean.getUser().getPhone();
        // The SDK gets an 11-character phone; a null phone or one of any other length, such as
        // "12345", is replaced with a fixed 11-digit value.
        if (phone == null || phone.length() != 11) {
            phone = "13113113113";
        }
        userPhone = phone;

        nonce = info.getNonce(); //服务器生成的随机数
        expireTime = info.getExpireTime();// "过期时间戳"
        //app服务器生成
        signature = info.getSignature();

        // This dialog is closed by both SDK callbacks.
        mActivity.showLoadingDialog("");

        AppIdAuthParam appIdAuthParam = new AppIdAuthParam();
        appIdAuthParam.setExpireTime(expireTime);
        appIdAuthParam.setNonce(nonce);
        appIdAuthParam.setCorpId(corpId);
        appIdAuthParam.setThirdUserId(userId);
        appIdAuthParam.setSignature(signature);
        appIdAuthParam.setUserName(userName);
        appIdAuthParam.setUserEmail(userEmail);
        appIdAuthParam.setUserPhone(userPhone);

        LogUtils.e("\nappId=" + appId +
                "\ncorpId=" + corpId + "\nuserId=" + userId +
                "\nnonce=" + nonce + "\nexpireTime=" + expireTime +
                "\nuserName=" + userName + "\nuserEmail=" + userEmail +
                "\nuserPhone=" + userPhone);


        HWMSdk.getOpenApi(mActivity.getApplication()).loginByAppId(appIdAuthParam, new HwmCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                mActivity.dismissLoadingDialog();
                GlobalLoadingController.dismissLoading();
                // A non-null result is stored on the application, so the next tap on the meeting
                // tile opens the meeting page directly; a null result shows only a toast.
                if (loginResult != null) {

                    mActivity.appl.loginResult = loginResult;
                    // 启动会议界面
                    intent = new Intent(mActivity, MeetingActivity.class);
                    ScreenManager.getScreenManager().startPage(mActivity, intent, true);

                } else {
                    ToastUtil.showToast(mActivity.getApplicationContext(), "已登录");
                }
            }

            @Override
            public void onFailed(int errorCode, String failMessage) {
                // The failure work is posted to the main thread before it touches dialogs and
                // toasts.
                HwmContext.getInstance().runOnMainThread(() -> {
                    mActivity.dismissLoadingDialog();
                    GlobalLoadingController.dismissLoading();


                    LogUtils.e("华为云会议sdk登录错误码：" + errorCode + "||错误提示：" + failMessage);

                    ToastUtil.showToast(mActivity.getApplicationContext(), "登录错误：" + DemoUtil.getErrMsg(mActivity.getApplicationContext(), errorCode));
                });


            }
        });


    }


    /**
     * No login check here; the caller in the grid listener has already checked for a logged-in
     * user. The reply arrives in onDataSuccess under HWMeetinglogin_Code.
     */
    public void hwmeetinglogin() {
        // 华为云会议请求接口
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.HWMeetinglogin)
                .addParam("appId", "YOUR_HWMEETING_APP_ID")
                .addParam("userId", mActivity.appl.loginbean.getUserid())
                .addParam("appKey", "YOUR_HWMEETING_APP_KEY")
                .tag(this)
                .enqueue(HttpConfig.HWMeetinglogin_Code, this);

    }

    //---------------------------

    String appId;
    /**
     * Credential fields filled by hwmeeting_appidLogin and read by updateSignature.
     */
    String appKey;
    String corpId;
    long expireTime;
    String nonce;
    String userId;
    String userName;
    String userEmail;
    String userPhone;
    String signature;


    /**
     * The local expireTime hides the field, and parsing "0" gives 0, so the signature is computed
     * with expiry 0 and the field values of appId, corpId, userId, nonce and appKey; the
     * expireTime field itself stays unchanged.
     */
    private void updateSignature() {
        long expireTime = 0;
        try {
            expireTime = Long.parseLong("0");
        } catch (NumberFormatException e) {
            HCLog.e("!!!HWCloudMeeting", e.toString());
        }

        signature = AppIdAuthUtil.newSignature(appId, corpId, userId, expireTime, nonce, appKey);

    }

    /**
     * Runs only with a login bean, a non-empty user id and the alias flag still false, so in a
     * session the alias is set from the first getProjects call that meets these conditions.
     */
    public void jpushaction() {
        if (MyApplication.getInstance().loginbean != null
                && mActivity.appl.ifsetalias_success == false
                && !TextUtils.isEmpty(MyApplication.getInstance().loginbean.getUserid())) {//说明还未设置alias
            String alias = MyApplication.getInstance().loginbean.getUserid();
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            TagAliasOperatorHelper.sequence++;
            LogUtils.e("HomeFragment开始设置alias ____________________alias=" + alias);
            tagAliasBean.alias = alias;
            tagAliasBean.isAliasAction = true;

            // The alias flag is set before the helper call, so later getProjects calls skip this;
            // the tags flag is cleared at the same point.
            MyApplication.getInstance().ifsetalias_success = true;
            MyApplication.getInstance().ifsettags_success = false;
            TagAliasOperatorHelper.getInstance().handleAction(HWMSdk.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);


        }
    }

    /**
     * Shared between the grid listener, which clears and sets it, and the meeting login callback,
     * which sets it before starting the page.
     */
    Intent intent;

    // ------------------------------------

    private void release() {
    }


    // ------------------------------------
    /*极光相关*/
    Set<String> tagSet = new LinkedHashSet<String>();

    /**
     * An empty string shows a toast and returns null; otherwise the shared tagSet is cleared and
     * returned holding just that one tag.
     */
    private Set<String> getInPutTags(String tags) {


        if (TextUtils.isEmpty(tags)) {
            Toast.makeText(HWMSdk.getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
            return null;
        }

        tagSet.clear();
        tagSet.add(tags);

        if (tagSet.isEmpty()) {
            Toast.makeText(HWMSdk.getApplicationContext(), R.string.error_tag_empty, Toast.LENGTH_SHORT).show();
            return null;
        }

        return tagSet;
    }

    /**
     * Returns the tagSet field itself, cleared and refilled. LinkedHashSet keeps first-seen order
     * and drops duplicates, so ["a", "", "a", "b"] gives {a, b}. With no login bean or no project
     * list the set is empty.
     */
    private Set<String> getInPutTags() {


        tagSet.clear();


        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getProjects() != null) {
            for (String each : mActivity.appl.loginbean.getProjects()) {
                if (!TextUtils.isEmpty(each)) {
                    tagSet.add(each);
                }
            }
        }

        return tagSet;
    }

    /**
     * Pages start at 1. mTotalPage is 0 until the first reply, so a load-more before then finds 1
     * < 0 false and only shows the no-more state.
     */
    int mCurrentPage = 1;
    int mTotalPage = 0;

}
