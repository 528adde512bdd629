/*
 * Plays a safety-education media file full screen and reports the viewing to the server. initView
 * reads the SaftyDateDetailBean from the intent extra "ResFileSelectedBean", posts two records
 * (the watch itself and a user-action log) and builds the file address. initData then creates an
 * IJKNewMPlayer inside mVideoShowFrom and starts it. The lifecycle methods pause, resume and
 * remove that player. Both the back key and the player's own back callback leave full screen first
 * when it is on, and otherwise close the page.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.video.IJKNewMPlayer;
import cn.valsatix.konggangproject.bean.ResDetailBean;
import cn.valsatix.konggangproject.bean.SaftyDateDetailBean;
import cn.valsatix.konggangproject.util.CenterMenuDialog;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.util.ScreenManager;
import com.google.gson.Gson;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResVideoPlayActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    private String url = "http://downsc.chinaz.net/files/download/sound1/201206/1638.mp3";
    private TextView mVideoName;
    private TextView mSummary;
    private RelativeLayout mRelativeTopLayout;
    private RelativeLayout mRelativeBottomLayout;
    private ImageView mImageCollection;

    private int mCollectionId;
    private boolean mCheckCollection = false;
    private List<CenterMenuDialog.MenuItemBean> mList = new ArrayList<>();
    public int width;//视频播放界面宽
    public int height;//视频播放界面高

    public FrameLayout mVideoShowFrom;
    public IJKNewMPlayer mPlayer;
    HashMap<String, String> paramsPost = new HashMap<>();
    SaftyDateDetailBean dataBean;
    public ResDetailBean resourcenow;
    String VideoUrl;//视频播放路径
    String VideoName;//视频名称
    int freePlayTime = 15;
    boolean Showed_fristwarn_forUbuy = false;

    /**
     * The no-title feature and full-screen flags are set here because requestWindowFeature only
     * takes effect before the content view is set.
     */
    @Override
    protected int getLayoutId() {
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        // dataBean has to be read first, because recordWatchedVideo and the lines after it
        // dereference it. A missing extra therefore fails with a NullPointerException at the next
        // call.
        dataBean = (SaftyDateDetailBean) getIntent().getSerializableExtra("ResFileSelectedBean");
        recordWatchedVideo();
        VideoName = dataBean.getOriginalFileName();
        // Every file-type branch resolves to HttpConfig.BASE_URL, so the address is always that
        // base followed by getFilePath().
        VideoUrl = (dataBean.getFileType().equals("1") ? HttpConfig.BASE_URL : (dataBean.getFileType().equals("2") ? HttpConfig.BASE_URL
                : (dataBean.getFileType().equals("3") ? HttpConfig.BASE_URL : HttpConfig.BASE_URL))) + dataBean.getFilePath();
        mRelativeTopLayout = findViewById(R.id.rl_top_view_layout);
        findViewById(R.id.btn_play_back).setOnClickListener(this);
        findViewById(R.id.btn_play_share).setOnClickListener(this);
        findViewById(R.id.btn_play_share).setVisibility(View.GONE);
        mImageCollection = findViewById(R.id.btn_play_collection);
        mImageCollection.setOnClickListener(this);
        mVideoShowFrom = findViewById(R.id.video_show_from);
        mRelativeBottomLayout = findViewById(R.id.rl_play_bottom_layout);
        mVideoName = findViewById(R.id.tv_video_name);
        mSummary = findViewById(R.id.tv_video_summary);

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mVideoShowFrom.getLayoutParams();

        // The screen size in pixels comes from the default display; width is later used to size
        // the player in play().
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        width = outSize.x;
        height = outSize.y;
    }

    @Override
    protected void initData() {
        resourcenow = (ResDetailBean) getIntent().getSerializableExtra("resdetail");

        //初始时直接播放：
        mVideoName.setText("");
        mSummary.setText("");
        // Playback starts only for a non-empty address. The name and summary views are cleared
        // rather than filled from dataBean.
        if (!TextUtils.isEmpty(VideoUrl)) {
            play(VideoUrl);
            LogUtils.e("当前视频文件的播放地址是：" + VideoUrl);
        }
    }

    /**
     * Creates the player inside mVideoShowFrom, then configures it and attaches the listener. The
     * last creation argument is width*3/6, so a 1080-pixel-wide screen gives 540.
     */
    private void play(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            mPlayer = IJKNewMPlayer.createWithUrl(ResVideoPlayActivity.this, this, mVideoShowFrom,
                    1, videoUrl, 0, 0, -1, (width * 3 / 6));
        }
        mPlayer.setup(true, "", true, true
                , true, "", 0);
        mPlayer.setIJKMPlayerListener(new IJKNewMPlayer.IJKMPlayerListener() {
            @Override
            public void onIJKMPlayerPayMoney(int flag) {
            }

            // A checked full-screen button means full screen is on, and back then only leaves full
            // screen. Otherwise the player is paused before the page closes.
            @Override
            public void onIJKMPlayerBack(int fullScreenType) {
                if (mPlayer.mFullBtn.isChecked()) {
                    mPlayer.exitFullScreen(false, true);
                } else {
                    mPlayer.onPause();

                    // Calls ScreenManager.goBlackPage before finish, the same sequence the back
                    // button uses in onClick.
                    ScreenManager.getScreenManager().goBlackPage();
                    finish();
                }
            }

            @Override
            public void onIJKMPlayerZhan() {
            }

            @Override
            public void onIJKMPlayerTimeChanged(int i, int i1, float v) {
                LogUtils.e(i1 + "______________________________________");
            }

            @Override
            public void onIJKMPlayerStateChanged(int playstate, int fullScreen) {
            }

            @Override
            public void onIJKMPlayerShare() {
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the top and bottom bars are hidden so the video fills the screen; any other
        // orientation shows them again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横向（全屏）,隐藏一些UI
            mRelativeTopLayout.setVisibility(View.GONE);
            mRelativeBottomLayout.setVisibility(View.GONE);
        } else {
            mRelativeTopLayout.setVisibility(View.VISIBLE);
            mRelativeBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends two POSTs tagged with this activity, and their replies come back to onDataSuccess or
     * onDataFailure under their request codes. paramsPost is one shared map, cleared before each
     * request's parameters are put in. The watch record carries type "1" with id and catID. The
     * action log carries type "3" with the project id and a comment containing the title.
     */
    public void recordWatchedVideo() {//记录用户观看此视频：

        paramsPost.clear();
        paramsPost.put("id", dataBean.getId());
        paramsPost.put("type", "1");
        paramsPost.put("catID", dataBean.getCatID());
        LogUtils.e(new Gson().toJson(paramsPost));
        ((PostBuilder) NetWorkRequest.getRequestManager()
                .post().url(HttpConfig.recordUserWatchVideo)).params(paramsPost)
                .tag(this).enqueue(HttpConfig.recordUserWatchVideo_Code, this);

        //记录用户操作
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("comment", "观看" + dataBean.getTitle() + "的安全教育视频");
        paramsPost.put("type", "3");
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.addUserActionRecord))
                .params(paramsPost).tag(this).enqueue(HttpConfig.addUserActionRecord_Code, this);
    }


    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {
        // Success of either request is only logged; nothing on screen changes.
        dismissLoadingDialog();
        switch (requestCode) {
            case HttpConfig.recordUserWatchVideo_Code:
                LogUtils.e("记录用户观看视频记录返回结果：" + getLongJson(json));
                break;
            case HttpConfig.addUserActionRecord_Code:
                LogUtils.e("安全教育观看视频——新增用户操作日志返回结果：" + getLongJson(json));
                break;
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String msg, boolean isCache) {
        // A failure of either request goes to commonFail with the server message.
        dismissLoadingDialog();
        commonFail(msg, false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play_back:
                ScreenManager.getScreenManager().goBlackPage();
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The player exists only after play() got a non-empty address, hence the null check before
        // resuming and restarting playback.
        if (mPlayer != null) {
            mPlayer.onResume();
            mPlayer.play();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // remove() releases the player when the activity ends, whereas onStop only pauses it, so a
        // later onResume can continue playback.
        if (mPlayer != null) {
            LogUtils.e("正在尝试关闭当前的playvideo类！！！！！！");
            mPlayer.remove();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        if (mPlayer != null) {
            LogUtils.e("正在尝试停止当前的playvideo类！！！！！！");
            mPlayer.onPause();
        }
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//返回键：全屏时先退出全屏
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mPlayer != null) {
                if (mPlayer.mFullBtn.isChecked()) {
                    mPlayer.exitFullScreen(false, true);

                    return false;
                } else {
                    mPlayer.onPause();

                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return false;
    }
}
