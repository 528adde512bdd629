/*
 * Bootstraps the app process: on startup it publishes itself as a static singleton, sets up
 * logging, the HTTP base URL and the cached user, styles a global toast view, loads a saved top
 * margin, and initializes the Huawei cloud meeting and Ezviz camera SDKs. Push, location and the
 * Tencent X5 web core start later, and only when initBaiduLocationAndJpush or initJpushSdk is
 * called. The user object lives in loginbean; getUser_2 loads it lazily from shared preferences
 * and setUser writes it back. addDownLoad starts file downloads and counts the running ones in
 * downnum through listener callbacks.
 */
package cn.valsatix.konggangproject;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.view.Gravity;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.valsatix.konggangproject.Base_element.DownloadFileBean;
import cn.valsatix.konggangproject.activity.Ezviz.SpTool;
import cn.valsatix.konggangproject.activity.LocationService;
import cn.valsatix.konggangproject.activity.Meetting.CustomBizNotficationHandle;
import cn.valsatix.konggangproject.bean.LocationBean;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.util.FileUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.SPUtil;
import cn.valsatix.konggangproject.util.ScreenUtil;
import cn.valsatix.konggangproject.util.UserConfig;

import com.android.lib.Logger;
import com.android.lib.util.DateUtils;
import com.android.lib.util.ToastUtil;
import com.hjq.toast.ToastUtils;
import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.OpenSDKConfig;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmlogger.HCLog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.videogo.openapi.EZOpenSDK;

import common.android.https.ApiManager;
import common.android.https.config.HttpConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    public static int DEBUGLEVEL;
    /**
     * Key names written into the login setting cache by updateLoginSetting, paired with the
     * default server address and port.
     */
    private static final String KEY_SERVER_ADDR = "serverAddress";
    private static final String LOGIN_CONSTANT_SERVER_PORT = "serverPort";
    /**
     * Assigned at the start of onCreate, so it is null until the Application has been created.
     */
    public static MyApplication instance;
    public boolean ifscLoadingnow = false;
    public boolean ifsetalias_success = false;
    public boolean ifsettags_success = false;
    /**
     * Loaded from the saved "screenTopMargin" value in onCreate; it stays 0 when nothing is saved
     * or the saved text is not an integer.
     */
    public int screenTopMargin = 0;
    String TAG = "HWCouldMeeting";
    public boolean iftest = false;
    /**
     * Application context captured in init, used by getUser_2 and by the download callbacks to
     * show toasts.
     */
    private static Context sContext = null;
    public LocationBean location = null;
    public String filePath;
    public LoginResult loginResult;
    public LocationService locationService;
    public UserBean loginbean;

    /**
     * Returns the Ezviz singleton, which initEzviz has set up with initLib during onCreate.
     */
    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same static instance as getInstance.
     */
    public MyApplication getInstace() {
        return instance;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that code reached from the init steps below can already call
        // getInstance.
        instance = this;
        // init must come before the SDK setup because it stores sContext, which getUser_2 needs to
        // read the saved user.
        init();
        ToastUtilsInit();
        // The VM policy is built with no detections enabled and installed in place of the current
        // one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
        String obtainValue = SpTool.obtainValue("screenTopMargin");
        if (!TextUtils.isEmpty(obtainValue)) {
            // A malformed saved value is logged and ignored, so the margin keeps its default of 0.
            try {
                this.screenTopMargin = Integer.parseInt(obtainValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        HuaWeiColudMeetInit();
        initEzviz();
    }

    /**
     * onCreate does not call this, so location and push stay off until it is invoked.
     */
    public void initBaiduLocationAndJpush() {
        this.locationService = new LocationService(getApplicationContext());
        initJpushSdk();
    }

    /**
     * Turns on push SDK debug logging, starts the push SDK, then starts the Tencent X5 environment
     * setup.
     */
    public void initJpushSdk() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        TencetTbsInit();
    }

    /**
     * Enables SDK logging, turns off P2P, then initializes the library with the app key.
     */
    public void initEzviz() {
        EZOpenSDK.showSDKLog(true);
        EZOpenSDK.enableP2P(false);
        EZOpenSDK.initLib(this, "YOUR_EZVIZ_APP_KEY");
    }

    public void TencetTbsInit() {
        // Only the result of the view initialization is logged; the core-finished callback does
        // nothing.
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override // com.tencent.smtt.sdk.QbSdk.PreInitCallback
            public void onViewInitFinished(boolean z) {
                LogUtils.e("app", " onViewInitFinished is " + z);
            }

            @Override // com.tencent.smtt.sdk.QbSdk.PreInitCallback
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    public void HuaWeiColudMeetInit() {
        // Turns on conference chat and screen sharing, turns off feedback, routes business
        // notifications to CustomBizNotficationHandle, then pushes the default server settings.
        HWMSdk.init(this, new OpenSDKConfig(this).setAppId("YOUR_HWM_APP_ID").setNeedConfChat(true).setNeedScreenShare(true).setNeedFeedback(false).setBizNotificationHandler(new CustomBizNotficationHandle()));
        updateLoginSetting();
    }

    private void updateLoginSetting() {
        // The default address and port are written both to the live SDK config and to the cached
        // login settings below.
        HWMSdk.getSdkConfig().setServerAddress(DBConfig.Default.getServerAddress());
        HWMSdk.getSdkConfig().setServerPort(DBConfig.Default.getServerPort());
        try {
            // Sends the array
            // [{"key":"serverAddress","value":address},{"key":"serverPort","value":port}]; the
            // result is ignored on success, and failures are logged on the main thread.
            LoginSettingCache.getInstance(this).updateLoginSetting(new JSONArray().put(new JSONObject().put("key", KEY_SERVER_ADDR).put("value", DBConfig.Default.getServerAddress())).put(new JSONObject().put("key", LOGIN_CONSTANT_SERVER_PORT).put("value", DBConfig.Default.getServerPort()))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LoginSetting>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(LoginSetting loginSetting) {
                }
            }, new Consumer<Throwable>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(Throwable th) {
                    HCLog.e(MyApplication.this.TAG, th.toString());
                }
            });
        } catch (JSONException e) {
            // A JSONException thrown while the array is built is only logged, so in that case the
            // cache keeps its earlier values.
            HCLog.i(this.TAG, "updateLoginSetting Exception " + e.toString());
        }
    }

    public void ToastUtilsInit() {
        ToastUtils.init(this);
        TextView textView = new TextView(this);
        // -2 is WRAP_CONTENT, so the toast is sized to its text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // Puts the toast 50 dp below the top of its container.
        layoutParams.setMargins(0, ScreenUtil.dip2px(this, 50.0f), 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setLetterSpacing(0.05f);
        textView.setTextSize(14.0f);
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        // Padding is 25 dp left and right and 15 dp top and bottom, converted to pixels for this
        // device.
        textView.setPadding(ScreenUtil.dip2px(this, 25.0f), ScreenUtil.dip2px(this, 15.0f), ScreenUtil.dip2px(this, 25.0f), ScreenUtil.dip2px(this, 15.0f));
        textView.setTextColor(getResources().getColor(R.color.black70));
        textView.setBackground(getResources().getDrawable(R.drawable.kule_corner_bg_smokewhite));
        ToastUtils.setView(textView);
    }

    private void init() {
        sContext = getApplicationContext();
        Logger.LOG_ENABLE = true;
        ApiManager.getInstance().init(HttpConfig.BASE_URL);
        initUser();
    }

    public void initUser() {
        getUser_2();
    }

    /**
     * Loads the user from preferences on the first call, or creates an empty UserBean if none is
     * saved; later calls return the cached object. The result is cast without a check, so the
     * caller's type T must match UserBean or the caller gets a ClassCastException.
     */
    public <T> T getUser_2() {
        if (this.loginbean == null) {
            this.loginbean = (UserBean) SPUtil.getObject(sContext, "kg_userInfo");
            if (this.loginbean == null) {
                this.loginbean = new UserBean();
            }
        }
        LogUtils.e("当前进入网络版中……并获取到登陆对象");
        return (T) this.loginbean;
    }

    /**
     * Saves the current loginbean under the same "kg_userInfo" key that getUser_2 reads. An empty
     * token also clears the token held by UserConfig, which keeps logout consistent. loginbean
     * must be non-null here, which initUser ensures during onCreate.
     */
    public void setUser() {
        SPUtil.setObject(this, "kg_userInfo", this.loginbean);
        if (TextUtils.isEmpty(this.loginbean.getToken())) {
            UserConfig.getInstance().clearToken();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Returns null without starting anything when the download folder cannot be made. In that case
     * it tries to create the base folder and then the download folder, so a later call may
     * succeed.
     */
    public DownloadFileBean addDownLoad(String url, String fileName) {
        if (FileUtil.makeDirs(FileUtil.FileDownloadPath)) {
            // Counts a download as running; completed and error each take it back off the count.
            downnum++;
            final DownloadFileBean downloadFileBean = new DownloadFileBean();
            downloadFileBean.setName(fileName);
            downloadFileBean.setIfchecked(false);
            // Slashes in the name are replaced so it stays one file name, for example "a/b.pdf"
            // becomes "a|b.pdf".
            downloadFileBean.setPath(FileUtil.FileDownloadPath + "/" + fileName.replace("/", "|"));
            // An empty date marks the download as unfinished until completed sets the current
            // time.
            downloadFileBean.setDowndate("");
            downloadFileBean.setDownloader(FileUtil.download2File(sContext, url, fileName, new FileDownloadListener() {
                @Override // com.liulishuo.filedownloader.FileDownloadListener
                protected void completed(BaseDownloadTask baseDownloadTask) {
                    downloadFileBean.setDowndate(DateUtils.currentDateAll());
                    ToastUtil.showToast(MyApplication.sContext, "下载成功,请在“我的下载”中查看");
                    downnum--;
                }

                @Override // com.liulishuo.filedownloader.FileDownloadListener
                protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                }

                @Override // com.liulishuo.filedownloader.FileDownloadListener
                protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                    // The multiplication is done in long so large byte counts do not overflow int;
                    // for example, 512 of 2048 bytes gives 25.
                    downloadFileBean.setProgress((int) ((soFarBytes * 100L) / totalBytes));
                }

                @Override // com.liulishuo.filedownloader.FileDownloadListener
                protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                }

                @Override // com.liulishuo.filedownloader.FileDownloadListener
                protected void error(BaseDownloadTask baseDownloadTask, Throwable th) {
                    ToastUtil.showToast(MyApplication.sContext, "下载失败!");
                    downnum--;
                }

                @Override // com.liulishuo.filedownloader.FileDownloadListener
                protected void warn(BaseDownloadTask baseDownloadTask) {
                }
            }));
            return downloadFileBean;
        }
        FileUtil.makeDirs(FileUtil.dir);
        FileUtil.makeDirs(FileUtil.FileDownloadPath);
        return null;
    }

    /**
     * Every callback is empty, so any task given this listener reports no events.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void blockComplete(BaseDownloadTask baseDownloadTask) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void completed(BaseDownloadTask baseDownloadTask) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void connected(BaseDownloadTask baseDownloadTask, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void error(BaseDownloadTask baseDownloadTask, Throwable th) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void retry(BaseDownloadTask baseDownloadTask, Throwable ex, int retryingTimes, int soFarBytes) {
        }

        @Override // com.liulishuo.filedownloader.FileDownloadListener
        protected void warn(BaseDownloadTask baseDownloadTask) {
        }
    };
    /**
     * Number of downloads started by addDownLoad that have not yet completed or failed.
     */
    int downnum = 0;
}
