/*
 * Lists the project's video monitoring devices with pull-to-refresh and opens live playback for a
 * tapped device. getDevicesInfo posts the project id to the server, and onDataSuccess keeps only
 * entries of type 1 and gives them to the adapter. A tap on a row either uses the EZDeviceInfo
 * already cached on that row or starts GetCamersInfoListTask, which fetches it by serial from the
 * Open SDK, caches it on the row and routes it the same way. One camera goes straight to
 * EZRealPlayActivity; several open SelectCameraDialog, whose choice comes back through
 * onCameraItemClick.
 */
package cn.valsatix.konggangproject.activity.Ezviz;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Ezviz.preview.MultiScreenPreviewActivity;
import cn.valsatix.konggangproject.activity.adapter.VideoList_Adapter;
import cn.valsatix.konggangproject.bean.DustDeviceBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.OrderUtil;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.LoadMoreWrapperAdapter;
import com.android.lib.listener.EndlessRecyclerOnScrollListener;
import com.android.lib.widget.NavigationBar;
import com.ez.stream.EZStreamClientManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as three callbacks at once: the click listener of mutiDevices, the receiver of the
 * device-list HTTP response, and the target of SelectCameraDialog's camera choice.
 */
public class VideoListActivity extends BaseActivity implements View.OnClickListener, NetworkOkHttpResponse, SelectCameraDialog.CameraItemClick {
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.contently)
    RelativeLayout contently;
    List<EZDeviceInfo> list = new ArrayList<>();
    VideoList_Adapter adapter;
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    /**
     * TAG_CLICK_PLAY and TAG_CLICK_REMOTE_PLAY_BACK are the cases onCameraItemClick switches on
     * through mClickType.
     */
    public static final int TAG_CLICK_PLAY = 1;
    public static final int TAG_CLICK_REMOTE_PLAY_BACK = 2;
    public static final int TAG_CLICK_SET_DEVICE = 3;
    public static final int TAG_CLICK_ALARM_LIST = 4;
    /**
     * Device being opened; set either from the row's cached info on a tap or from the task's
     * result.
     */
    EZDeviceInfo deviceInfo;
    /**
     * Index into adapter.mData of the last tapped row. GetCamersInfoListTask reads it when it
     * is created.
     */
    int seleposition = 0;
    /**
     * Shared by every getDevicesInfo call and cleared first, so keys from an earlier request are
     * not sent again.
     */
    HashMap<String, String> paramsPost = new HashMap<>();
    /**
     * With TotalPage at 1, the first scroll to the end moves mpage from 0 to 1 and reloads, and
     * the next one only marks loading finished; pull-to-refresh sets mpage back to 0.
     */
    int mpage = 0;
    int pagesize = 90;
    int TotalPage = 1;
    /**
     * Holds only the server entries whose type is 1; after a successful load adapter.mData refers
     * to this same list.
     */
    List<DustDeviceBean.DeviceListBean> EzvizDeviceList=new ArrayList<>();
    TextView mutiDevices;
    @Override
    protected void initView() {
        navigationBar.mLeftTextView.setText("监控器列表");
        navigationBar.mLeftTextView.setTextColor(getResources().getColor(R.color.black));
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);

        recy1.setLayoutManager(new LinearLayoutManager(this));
        mutiDevices = new TextView(this);
        mutiDevices.setPadding(8, 3, 3, 10);
        setTextviewDraw("right", 60, mutiDevices, R.mipmap.icon_multi_screen_preview);
        makescrollerbetter(recy1);
        // The listener passes the tapped row index as vId, which becomes seleposition before
        // anything reads the row.
        adapter = new VideoList_Adapter(this, EzvizDeviceList, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int vId, int tag) {
                seleposition = vId;
                // With no cached device info or an empty serial, the task fetches it; once the
                // task stores the result on the row, the next tap on that row goes through the
                // cached branch below.
                if (adapter.mData.get(seleposition).getDeviceInfo() == null||TextUtils.isEmpty( adapter.mData.get(seleposition).getDeviceInfo().getDeviceSerial())){
                    showLoadingDialog("");
                    getCameraInfoList(false);
                    return;
                }else{
                    deviceInfo = adapter.mData.get(seleposition).getDeviceInfo();
                }


                // Hub devices go to jumpToDeviceInfoInputPage, devices without cameras stop here,
                // exactly one camera plays directly, and anything else opens the camera picker.
                if (isHubDevice(deviceInfo.getDeviceType())) {
                    jumpToDeviceInfoInputPage();
                } else if (deviceInfo.getCameraNum() <= 0 || deviceInfo.getCameraInfoList() == null || deviceInfo.getCameraInfoList().size() <= 0) {
                    LogUtils.e("cameralist is null or cameralist size is 0");
                    return; //无摄像头
                } else if (deviceInfo.getCameraNum() == 1 && deviceInfo.getCameraInfoList() != null && deviceInfo.getCameraInfoList().size() == 1) {
                    LogUtils.e("cameralist have one camera");
                    EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(deviceInfo, 0);
                    if (cameraInfo == null) {
                        return;
                    }
                    // Tokens are cleared before each playback starts; the result is only logged
                    // and never stops the launch.
                    int errorCode = EZStreamClientManager.create(getApplication().getApplicationContext()).clearTokens();
                    if (errorCode == 0) {
                        LogUtils.e("clearTokens: ok");
                    } else {
                        LogUtils.e("clearTokens: fail");
                    }
                    Intent intent = new Intent(VideoListActivity.this,
                            EZRealPlayActivity.class);
                    intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                    intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // Unlike the task's path, the camera list is shown here in the order the
                    // device info holds it.
                    SelectCameraDialog dialog = new SelectCameraDialog();
                    dialog.setEZDeviceInfo(deviceInfo);
                    dialog.setCameraItemClick(VideoListActivity.this);
                    dialog.show(getFragmentManager(), "onPlayClick");
                }

            }
        });
        recy1.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull gesture, on the main thread, and restarts
                // from mpage 0.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        mpage = 0;
                        getDevicesInfo(1);
                    }
                };
                handler.postDelayed(runnable, 500);

            }
        });
        mutiDevices.setOnClickListener(this);
    }


    /**
     * True for "CAS_HUB_NEW", "CASTT" or any type starting with "CAS_WG_TEST" (for example
     * "CAS_WG_TEST01"); null or empty types give false.
     */
    private boolean isHubDevice(String deviceType) {
        if (TextUtils.isEmpty(deviceType)) {
            return false;
        }
        switch (deviceType) {
            case "CAS_HUB_NEW":
            case "CASTT":
                return true;
            default:
                if (deviceType.startsWith("CAS_WG_TEST")) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    protected void initData() {
        // recy1 keeps the plain adapter set below, so the wrapper is only given load states from
        // the scroll listener.
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
        recy1.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            public void onLoadMore() {
                // Runs on every scroll to the end. Each allowed call bumps mpage and reloads the
                // device list.
                if (mpage < TotalPage) {
                    // 1: loading
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    mpage++;

                    getDevicesInfo(1);
                } else {
                    // 3: loading finished
                    mLoadMoreWrapperAdapter.setLoadState(3);
                }
            }
        });
        recy1.setAdapter(adapter);
        getDevicesInfo(1);
    }

    /**
     * Sends the request with id 10190 + Type, so Type 1 yields 10191, the only id onDataSuccess
     * parses. The spinners are shown first, and the branch without a logged-in user hides them
     * again at once.
     */
    public void getDevicesInfo(int Type) {
        swipeRefreshLayout.setRefreshing(true);
        showLoadingDialog("");
        if (appl.loginbean != null && appl.loginbean.getUser() != null) {
            paramsPost.clear();
            paramsPost.put("projectID", appl.loginbean.getProject());
            paramsPost.put("type", "" + Type);
            LogUtils.e(new Gson().toJson(paramsPost));
            NetWorkRequest.getRequestManager().post()
                    .url(HttpConfig.getYCDevice)
                    .params(paramsPost)
                    .tag(this)
                    .enqueue(10190 + Type, this);

        } else {
            swipeRefreshLayout.setRefreshing(false);
            dismissLoadingDialog();
        }
    }

    /**
     * Fetches EZDeviceInfo for one row on a background thread, caches it on that row and then
     * routes it like a tap on a cached row.
     */
    private class GetCamersInfoListTask extends AsyncTask<Void, Void, List<EZDeviceInfo>> {
        private int mErrorCode = 0;
        private boolean mHeaderOrFooter;
        private DustDeviceBean.DeviceListBean mDevice;

        /**
         * The row is captured when the task is built, so taps that change seleposition while it
         * runs do not affect which device it fetches.
         */
        public GetCamersInfoListTask(boolean headerOrFooter) {
            mHeaderOrFooter = headerOrFooter;
            mDevice = adapter.mData.get(seleposition);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the shown caller passes false, so the list and empty view keep their state
            // there.
            if (mHeaderOrFooter) {
                recy1.setVisibility(View.VISIBLE);
                normalLiner.setVisibility(View.GONE);
            }
        }

        @Override
        protected List<EZDeviceInfo> doInBackground(Void... args) {
            // Returns early once the activity is finishing, so no SDK call is made for a closing
            // screen.
            if (isFinishing())
                return null;
            if (!ConnectionDetector.isNetworkAvailable(VideoListActivity.this)) {
                // network unavailable
                mErrorCode = 120006;
                return null;
            }
            try {

                List<EZDeviceInfo> deviceInfoExList = new ArrayList<>();
                    // The row was taken from seleposition when the task was created.
                    deviceInfoExList.add(MyApplication.getOpenSDK().getDeviceInfo(mDevice.getDeviceSn()));
                return deviceInfoExList;
            } catch (BaseException e) {
                ErrorInfo errorInfo = e.getObject();
                mErrorCode = errorInfo.errorCode;
                LogUtils.e(errorInfo.toString());
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<EZDeviceInfo> result) {
            super.onPostExecute(result);
            if (isFinishing())
                return;
            // A non-null result always holds one device, the one fetched for mDevice.
            if (result != null) {
                dismissLoadingDialog();
                // Marks the play action so that a camera picked in the dialog below opens live
                // playback in onCameraItemClick.
                mClickType = TAG_CLICK_PLAY;
                deviceInfo= result.get(0);
                // Caching the info on the row lets later taps skip the network request.
                mDevice.setDeviceInfo(deviceInfo);
                if (isHubDevice(deviceInfo.getDeviceType())) {
                    jumpToDeviceInfoInputPage();
                } else if (deviceInfo.getCameraNum() <= 0 || deviceInfo.getCameraInfoList() == null || deviceInfo.getCameraInfoList().size() <= 0) {
                    LogUtils.e("cameralist is null or cameralist size is 0");
                    return; //无摄像头
                } else if (deviceInfo.getCameraNum() == 1 && deviceInfo.getCameraInfoList() != null && deviceInfo.getCameraInfoList().size() == 1) {
                    LogUtils.e("cameralist have one camera");
                    EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(deviceInfo, 0);
                    if (cameraInfo == null) {
                        return;
                    }
                    int errorCode = EZStreamClientManager.create(getApplication().getApplicationContext()).clearTokens();
                    if (errorCode == 0) {
                        LogUtils.e("clearTokens: ok");
                    } else {
                        LogUtils.e("clearTokens: fail");
                    }
                    Intent intent = new Intent(VideoListActivity.this,
                            EZRealPlayActivity.class);
                    intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                    intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    SelectCameraDialog dialog = new SelectCameraDialog();
                    // The camera list is sorted in place with OrderUtil, so the cached info on the
                    // row keeps that order too.
                    Collections.sort(deviceInfo.getCameraInfoList(), new OrderUtil());
                    dialog.setEZDeviceInfo(deviceInfo);
                    dialog.setCameraItemClick(VideoListActivity.this);
                    dialog.show(getFragmentManager(), "onPlayClick");
                }

            }

            // Network loss (120006) and SDK failures both arrive here with a nonzero code; on
            // success mErrorCode stays 0.
            if (mErrorCode != 0) {
                onError(mErrorCode);
            }
        }

        /**
         * 处理其他错误码
         *
         */
        protected void onError(int errorCode) {
            dismissLoadingDialog();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Does nothing once the activity is finishing; otherwise starts a new task for the row at
     * seleposition.
     */
    private void getCameraInfoList(boolean headerOrFooter) {
        if (isFinishing())
            return;

        new GetCamersInfoListTask(headerOrFooter).execute();
    }

    /**
     * Has no body, so tapping a hub device does nothing further.
     */
    private void jumpToDeviceInfoInputPage() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_list;
    }

    /**
     * Starts at 0, which onCameraItemClick handles as its default case; only the task's success
     * path sets it to TAG_CLICK_PLAY.
     */
    private int mClickType;

    /**
     * Request code for every EZRealPlayActivity launch from this screen.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;

    @Override
    public void onCameraItemClick(EZDeviceInfo deviceInfo1, int cameraNo) {
        EZCameraInfo cameraInfo;
        LogUtils.e("00000???????????????!!!!!!");
        switch (mClickType) {
            case TAG_CLICK_PLAY:
                LogUtils.e("11111???????????????!!!!!!");
                //直播
                cameraInfo = EZUtils.getCameraInfoFromDevice(deviceInfo1, cameraNo);
                if (cameraInfo == null) {
                    return;
                }
                int errorCode = EZStreamClientManager.create(getApplication().getApplicationContext()).clearTokens();
                if (errorCode == 0) {
                    LogUtils.e("clearTokens: ok");
                } else {
                    LogUtils.e("clearTokens: faile");
                }
                Intent intent = new Intent(VideoListActivity.this,
                        EZRealPlayActivity.class);
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", deviceInfo1);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            // Looks up the camera and stops; no screen is opened for this action.
            case TAG_CLICK_REMOTE_PLAY_BACK:
                LogUtils.e("22222???????????????!!!!!!");
                cameraInfo = EZUtils.getCameraInfoFromDevice(deviceInfo1, cameraNo);
                if (cameraInfo == null) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the multi-screen preview screen.
        if (v == mutiDevices) {
            MultiScreenPreviewActivity.Companion.launch(v.getContext());
        }
    }

    @Override
    public void onDataSuccess(int what, Object extra, String object) {
        // Spinners close for any response id before the id is checked.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (what == 10191) {
            LogUtils.e("获取监控设备结果：" + getLongJson(object));
            try {
                // The TypeToken keeps the generic kule_BaseBean<DustDeviceBean> type so Gson can
                // fill the nested data.
                Type type = new TypeToken<kule_BaseBean<DustDeviceBean>>(){}.getType();
                kule_BaseBean<DustDeviceBean> baseBean = new Gson().fromJson(object, type);
                // The list is replaced only when the code is 0 and data and device list are
                // present; otherwise the current rows stay.
                if (baseBean != null && baseBean.getData() != null && baseBean.getCode() == 0
                        && baseBean.getData().getDeviceList() != null) {
                    EzvizDeviceList.clear();
                    for (DustDeviceBean.DeviceListBean deviceListBean : baseBean.getData().getDeviceList()) {
                        // For example, entries with types 1, 2 and 1 give two rows.
                        if (deviceListBean.getType() == 1) {
                            EzvizDeviceList.add(deviceListBean);
                        }
                    }
                    adapter.mData = EzvizDeviceList;
                    // An empty result hides the list and shows normalLiner; otherwise the list is
                    // shown and refreshed.
                    if (adapter.mData.size() == 0) {
                        recy1.setVisibility(View.GONE);
                        normalLiner.setVisibility(View.VISIBLE);
                    } else {
                        recy1.setVisibility(View.VISIBLE);
                        normalLiner.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int what, int errorCode, String errorMsg, boolean isNetWorkError) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        showToastMessage(errorMsg);
    }
}
