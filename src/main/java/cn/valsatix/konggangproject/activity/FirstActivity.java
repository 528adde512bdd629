/*
 * Acts as a launch screen. It logs any deep-link URI it was opened with, and after a one-second
 * delay a Handler message opens MainActivity and finishes this activity. Once attached to a
 * window, it records the status bar height and notch state for later screens through SpTool and
 * NotchUtil; SpTool is initialised in onStart. onDestroy drops the pending message. A permission
 * path opens MainActivity once camera, location and storage permissions are settled.
 */
package cn.valsatix.konggangproject.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Ezviz.SpTool;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.NotchUtil;

import com.android.lib.util.ScreenManager;
import com.hjq.toast.ToastUtils;

import common.android.https.response.NetworkOkHttpResponse;

public class FirstActivity extends BaseActivity implements NetworkOkHttpResponse {
    String TAG = "kule";
    private MyHandler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firsr;
    }

    @Override
    protected void initView() {
        // Only logs the launch intent's scheme and URI parts; none of them change where the
        // activity goes next.
        Intent intent = getIntent();
        LogUtils.e(TAG, "scheme:" + intent.getScheme());
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            Log.e(TAG, "scheme: " + scheme);
            String host = uri.getHost();
            Log.e(TAG, "host: " + host);
            String path = uri.getPath();
            Log.e(TAG, "path: " + path);
            String queryString = uri.getQuery();
            Log.e(TAG, "queryString: " + queryString);
            String queryParameter = uri.getQueryParameter("param");
            Log.e(TAG, "queryParameter: " + queryParameter);
        }
        handler = new MyHandler();
        // Code 2 is the value MyHandler.handleMessage checks, so the two must stay in step; 1000
        // ms is the time the screen stays up.
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        SpTool.init(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token clears every pending message, so the delayed code 2 cannot start
            // MainActivity after destruction. The handler is an inner class that holds this
            // activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Logs the value stored earlier, before it is overwritten below.
        LogUtils.e("~!@@~@~@~@~@@@!~!~!@~@!~@!@~@~@~@~!@~@screenTopMargin=" + SpTool.obtainValue("screenTopMargin"));
        // getRootWindowInsets exists from API 23, so below that level notch detection and the
        // stored top margin are skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean hasNotch = NotchUtil.IsNotchScreen(FirstActivity.this, getWindow().getDecorView().getRootWindowInsets());
            appl.screenTopMargin = getStuBarHeigh();
            // Stored as a string, so readers must parse it; -1 is stored when the dimension cannot
            // be found.
            SpTool.storeValue("screenTopMargin", appl.screenTopMargin + "");
            NotchUtil.saveScreen(FirstActivity.this, hasNotch);
        }
    }

    /**
     * 请求权限
     */
    private void requestPhotoPermission() {


        // 检测是否已有相机、定位和存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // All four permissions are already granted, so go straight to the main screen and
            // close this one.
            Intent j = new Intent(FirstActivity.this, MainActivity.class);
            ScreenManager.getScreenManager().startPage(FirstActivity.this, j, false);
            finish();
        } else {
            // 权限不全,进行权限获取
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CAMERA_REQUEST_CODE);
        }


    }


    int CAMERA_REQUEST_CODE = 111;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code passed in requestPhotoPermission, so results from other requests fall
        // through.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    // The first denied entry still opens MainActivity and shows the toast, then
                    // returns without calling finish.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Intent j = new Intent(FirstActivity.this, MainActivity.class);
                        ScreenManager.getScreenManager().startPage(FirstActivity.this, j, false);
                        ToastUtils.show("未拥有相应权限");
                        return;
                    }
                }
                Intent j = new Intent(FirstActivity.this, MainActivity.class);
                ScreenManager.getScreenManager().startPage(FirstActivity.this, j, false);
                finish();
            } else {
                // An empty result array, as when the request is interrupted, only shows the toast
                // and opens nothing.
                ToastUtils.show("未拥有相应权限");
            }
        }
    }

    @Override
    public void onDataSuccess(int actionid, Object object, String msg) {
    }

    @Override
    public void onDataFailure(int errorType, int actionid, String responseString, boolean isNetWorkError) {
    }


    /**
     * Built with the no-argument constructor in initView on the UI thread, so it delivers on that
     * thread's Looper.
     */
    class MyHandler extends Handler {
        public MyHandler() {
            super();
        }

        public MyHandler(Looper L) {
            super(L);
        }

        @Override
        public void handleMessage(Message msg) {
            // 延时后进入主页面
            if (msg.what == 2) {
                Intent j = new Intent(FirstActivity.this, MainActivity.class);
                ScreenManager.getScreenManager().startPage(FirstActivity.this, j, false);
                finish();
            }

            super.handleMessage(msg);
        }
    }

    public int getStuBarHeigh() {
        int result = -1;
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when it is absent, which leaves the -1 result.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        LogUtils.e("状态栏-方法1:" + result);
        return result;
    }


}
