/*
 * The screen plays one camera's live picture and reports its state in a tappable label. initView
 * reads the camera and device info from the intent and picks a display name, falling back to the
 * device's name. initData builds a player from the camera's serial and number and attaches the
 * message handler and the surface. Playback starts in onResume and stops in onPause, so initData
 * must run before the first onResume for anything to play. When the camera info is missing,
 * mPlayer stays null and every start and stop does nothing. The playing flag is set by the handler
 * and by stopPlay and read by the tap handler.
 */
package cn.valsatix.konggangproject.activity.Ezviz;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.widget.NavigationBar;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * 实时预览：plays one camera (extras com.videogo.EXTRA_CAMERA_INFO / EXTRA_DEVICE_INFO) and shows
 * its name and the player's state. Tapping the state stops or restarts the picture.
 */
public class EZRealPlayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.realplay_sv)
    SurfaceView realplaySv;
    @BindView(R.id.camera_name)
    TextView cameraName;
    @BindView(R.id.play_state)
    TextView playState;

    EZCameraInfo mCameraInfo;
    EZDeviceInfo mDeviceInfo;
    EZPlayer mPlayer;
    boolean playing = false;

    /**
     * Bound to the main looper, so the player's messages are handled on the UI thread where the
     * label can change.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Ignores messages that arrive once the view field has been cleared.
            if (playState == null) return;
            // Only play success and failure change state; any other message code is ignored.
            if (msg.what == EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS) {
                playing = true;
                playState.setText("播放中");
            } else if (msg.what == EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL) {
                playing = false;
                playState.setText("播放失败，点击重试");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ezrealplay;
    }

    @Override
    protected void initView() {
        mCameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        mDeviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        String name = mCameraInfo == null ? null : mCameraInfo.getCameraName();
        if (TextUtils.isEmpty(name) && mDeviceInfo != null) name = mDeviceInfo.getDeviceName();
        navigationBar.setTitle("实时预览");
        cameraName.setText(name == null ? "" : name);
        playState.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (mCameraInfo == null) {
            playState.setText("无法获取监控信息");
            return;
        }
        // Both the serial and the camera number are needed to choose the channel on a device.
        mPlayer = MyApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        mPlayer.setHandler(mHandler);
        mPlayer.setSurfaceHold(realplaySv.getHolder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlay();
    }

    @Override
    protected void onPause() {
        stopPlay();
        super.onPause();
    }

    private void startPlay() {
        if (mPlayer == null) return;
        // playing stays false until the success message, so a tap while loading calls startPlay
        // again instead of stopping.
        playState.setText("正在加载…");
        mPlayer.startRealPlay();
    }

    private void stopPlay() {
        if (mPlayer == null) return;
        mPlayer.stopRealPlay();
        // Cleared here because a stop sends no message that the handler would see.
        playing = false;
        playState.setText("已停止，点击播放");
    }

    @Override
    public void onClick(View v) {
        if (v == playState) {
            if (playing) stopPlay();
            else startPlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending player messages so none is handled after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
