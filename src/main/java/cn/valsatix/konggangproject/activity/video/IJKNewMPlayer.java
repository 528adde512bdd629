/*
 * Wraps an IjkMediaPlayer in an inflated control overlay placed at a fixed frame inside a host
 * FrameLayout, and reports playback events to an IJKMPlayerListener. Callers build an instance
 * with createWithUrl or createWithPath, then call setup, which inflates the views, creates the
 * player and wires the touch handlers. The player is prepared only once the TextureView's surface
 * becomes available (automatically only when type is 0, otherwise through reinit). Preparing
 * starts a 500 ms timer that pushes the position into the seek bar. Shared flags (mIsPrepared,
 * mSeekBarMoving, mSeeking) and the lock, full-screen and play check boxes coordinate gesture
 * seeking, orientation switching and control auto-hiding. The host must forward onPause and
 * onResume, and must call remove to tear everything down.
 */
package cn.valsatix.konggangproject.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.LogUtils;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Description: 视频播放封装类(使用IJKMplayer)
 */
public class IJKNewMPlayer implements TextureView.SurfaceTextureListener {
    private static final String TAG = "IJKNewMPlayer";
    protected Activity mActivity;
    protected Context mContext;
    protected FrameLayout mLayout;
    /**
     * Passed back unchanged in every listener callback so the host can tell several players apart.
     */
    protected int mIndex;
    /**
     * openVideo prefers mMediaUrl and falls back to mMediaPath, so normally exactly one of the two
     * is set, by the matching factory.
     */
    protected String mMediaUrl = null;
    protected String mMediaPath = null;
    /**
     * Inline position (used as left and top margins) and size in pixels; exitFullScreen restores
     * this width and height.
     */
    protected int mFrameX, mFrameY, mFrameWidth, mFrameHeight;
    /**
     * Display size read once in the constructor; enterFullScreen swaps the two values to size the
     * landscape view.
     */
    protected int mScreenWidth, mScreenHeight;
    protected OrientationEventListener mScreenOrientationEventListener = null;

    protected View mMediaPlayerView;
    protected RelativeLayout mBlackBg;
    protected ImageView mBg;
    protected ImageView mBuffering;
    protected RelativeLayout mTopView;
    protected RelativeLayout mBackBtnView;
    protected Button mBackBtn;
    protected TextView mTitle;
    /**
     * Last frame grabbed in onPause on API 24 and later, used as the cover background;
     * recycleTextureBitmp frees it.
     */
    protected Bitmap mTexutreBitmap = null;
    protected View mBottomView;
    protected TextView mCurrentTimeText;
    protected ProgressBar mProgressBarBuff;
    protected SeekBar mSeekBar;
    protected TextView mRemainingTimeText;
    protected RelativeLayout mFullBtnView;
    public CheckBox mFullBtn;
    protected CheckBox mLockBtn;
    protected RelativeLayout mPlayBtnView;
    protected CheckBox mPlayBtn;
    protected RelativeLayout mTimeView;
    protected TextView mTimeText;
    protected RelativeLayout mLastDisplayView;
    protected TextView mLastDisplayTime;
    protected ImageView ijkm_doc_start;
    protected LinearLayout unlock_liner;
    protected TextView unlock_jinbimem_text;
    protected ImageView paymoney_image;
    protected Button ijkm_share_btn;
    protected ImageView ijkm_zhan_btn;
    private View activity_titlebar;
    protected TextureView mTexutreView;

    /**
     * Duration in milliseconds, set on the first prepare. It stays 0 before that, so every
     * time-based calculation, such as the gesture ratio and the labels, yields 0 until then.
     */
    protected long mTotalTime = 0;
    protected boolean mAutoplay = true;
    /**
     * When false, setUIVisible returns at once, so taps never reveal the control bars.
     */
    protected boolean mAttachUI = true;
    /**
     * Toggled by taps on the background and cleared by the auto-hide runnable; it decides whether
     * the lock button appears on entering full screen.
     */
    protected boolean mUIVisible = false;

    protected IjkMediaPlayer mMediaPlayer;

    /**
     * Gates both seek bar touches and horizontal drag seeking on the background.
     */
    protected boolean mSeekEnable = true;
    /**
     * True while the user drags the seek bar or the background, and for one more second after
     * release; while it is true, timer ticks do not move the seek bar.
     */
    protected boolean mSeekBarMoving = false;
    /**
     * Set by seekPosition and cleared in the seek-complete callback, so timer ticks do not redraw
     * the old position while a seek is in flight.
     */
    protected boolean mSeeking = false;
    protected Handler mHandler = new Handler();
    /**
     * Each of these runnables is non-null only while it is posted on mHandler; the matching remove
     * method cancels it, and it nulls itself when it runs.
     */
    protected Runnable mDelaySynUIProgressRunnable = null;
    protected Runnable mUIAutoGoneRunnable = null;
    protected Runnable mChangeOrientationRunnable = null;
    protected Runnable mLastDisplayViewShowRunnable = null;
    protected Runnable mDelayCompletedRunnable = null;

    /**
     * Horizontal travel in pixels a drag must cover before it counts as a seek gesture rather than
     * a tap.
     */
    public static final int BG_TOUCH_MIN_STEP = 8;
    /**
     * Seconds of media per pixel of horizontal drag, capped at 1 by changeBgTouchRatio.
     */
    protected float mBgTouchRatio = 0;
    protected boolean mBgTouchCheckStep = false;
    protected int mBgTouchChangeTime = 0;
    protected float mBgTouchPointX = 0;
    protected float mBgTouchPointY = 0;
    /**
     * Seek bar fraction captured at ACTION_DOWN; every move computes its target from this start
     * point, not from the previous move.
     */
    protected float mBgTouchMediaPercent = 0;

    protected Surface mSurface;
    /**
     * State codes passed to onIJKMPlayerStateChanged.
     */
    public static final int IJKMPLAYER_STATE_PREPARED = 0;
    public static final int IJKMPLAYER_STATE_PREPARED_TO_PLAY = 1;
    public static final int IJKMPLAYER_STATE_COMPLETED = 2;
    public static final int IJKMPLAYER_STATE_ERROR = 3;

    /**
     * Separates the first prepare, which sets up durations and autoplay, from a later prepare of a
     * recreated player, which restores the paused position.
     */
    protected boolean mIsPrepared = false;
    /**
     * Ensures IJKMPLAYER_STATE_PREPARED_TO_PLAY is reported at most once per instance, since
     * nothing resets it.
     */
    protected boolean mIsPreparedToPlay = false;
    /**
     * Last position sent to the listener; the timer skips ticks where the position has not moved.
     */
    protected long mCurrentTime = 0;

    /**
     * Seek bar progress in milliseconds captured in onPause on API 24 and later; the re-prepare
     * branch of onIJKMPlayerPrepared seeks back to it.
     */
    protected long mPauseSeekTime = -1;
    /**
     * Copied from setup's index argument; only the value 0 lets surface availability start
     * prepareAsync.
     */
    protected int type = -1;
    //频率更新播放进度
    protected Timer mUpdateTimer = null;
    protected TimerTask mUpdateTask = null;
    protected Handler mUpdateHandler = null;

    //视频播放事件委托
    protected IJKMPlayerListener mIJKMPlayerListener = null;


    /**
     * Stores the arguments and reads the display size; it creates no views and no player, since
     * setup does that.
     */
    public IJKNewMPlayer(Activity activity, Context context, FrameLayout layout, int index,
                         String url, String path, int x, int y, int width, int height) {
        mActivity = activity;
        mContext = context;
        mLayout = layout;
        mIndex = index;
        mMediaUrl = url;
        mMediaPath = path;
        mFrameX = x;
        mFrameY = y;
        mFrameWidth = width;
        mFrameHeight = height;
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
    }

    /**
     * Builds a player whose source is a URL; the path stays null.
     */
    public static IJKNewMPlayer createWithUrl(Activity activity, Context context, FrameLayout layout, int index,
                                              String url, int x, int y, int width, int height) {
        IJKNewMPlayer mPlayer = new IJKNewMPlayer(activity, context, layout, index, url, null, x, y, width, height);
        return mPlayer;
    }

    /**
     * Builds a player whose source is a local path; the URL stays null, so openVideo falls through
     * to the path.
     */
    public static IJKNewMPlayer createWithPath(Activity activity, Context context, FrameLayout layout, int index,
                                               String path, int x, int y, int width, int height) {
        IJKNewMPlayer mPlayer = new IJKNewMPlayer(activity, context, layout, index, null, path, x, y, width, height);
        return mPlayer;
    }

    /**
     * Mirrors onPause. Before API 24 a new player is created and the last snapshot is shown as the
     * cover, with the buffering spinner unless the play button shows paused. From API 24 the
     * paused player is started again if it still exists.
     */
    public void onResume() {
        if (Build.VERSION.SDK_INT < 24) {
            if (mMediaPlayerView == null) {
                // After remove, mMediaPlayerView is null but the TextureView still sits in its
                // detached hierarchy; its root is re-added, which makes a new surface available
                // and so calls onIJKMPlayerInit for the new player.
                mMediaPlayerView = mTexutreView.getRootView();
                mLayout.addView(mMediaPlayerView);
            }
            // Only creates and configures a fresh player; it is prepared when the surface callback
            // arrives, and because mIsPrepared stays true, onIJKMPlayerPrepared then takes its
            // re-prepare branch.
            openVideo();
            showMediaPlayerViewBlackBg(true);
            // An unchecked play button means the video was playing, so the spinner covers the wait
            // until rendering starts again.
            if (!mPlayBtn.isChecked())
                displayBufferingViewAnimation(true);
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
            // Restarts the progress timer that onPause stopped; unchecking the play button marks
            // the state as playing.
            startUpdateTimer();
            mPlayBtn.setChecked(false);
            displayBufferingViewAnimation(false);
        }


    }

    /**
     * Before API 24 the player is released and the overlay removed, so onResume rebuilds both.
     * From API 24 the player is kept: the current frame is grabbed as a cover, the progress is
     * recorded, and playback pauses.
     */
    public void onPause() {
        if (Build.VERSION.SDK_INT < 24) {
            releasePlayer();
            remove();

        } else {
            stopUpdateTimer();
            // The previous snapshot is freed first so that only one bitmap is held at a time.
            recycleTextureBitmp();
            mTexutreBitmap = mTexutreView.getBitmap(mTexutreView.getWidth(), mTexutreView.getHeight());
            // Seek bar max equals the duration in ms, so this progress is a position in
            // milliseconds.
            mPauseSeekTime = mSeekBar.getProgress();
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
            // A checked play button means paused; onResume and the re-prepare branch read this.
            mPlayBtn.setChecked(true);
        }


    }

    /**
     * Does nothing when there is no snapshot or it is already recycled, and nulls the field after
     * recycling.
     */
    public void recycleTextureBitmp() {
        if (mTexutreBitmap != null && !mTexutreBitmap.isRecycled()) {
            mTexutreBitmap.recycle();
            mTexutreBitmap = null;
        }
    }

    /**
     * Full teardown. The timer stops first so no tick touches the player being released, and full
     * screen is left with force so the 700 ms debounce cannot block it. Afterwards
     * mMediaPlayerView is null, which turns the UI update methods into no-ops.
     */
    public void remove() {
        stopUpdateTimer();
        exitFullScreen(true, true);
        removeScreenOrientationEventListener();
        recycleTextureBitmp();
        releasePlayer();
        if (mMediaPlayerView != null) {
            mLayout.removeView(mMediaPlayerView);
            mMediaPlayerView = null;
        }
    }

    /**
     * Stops, releases and nulls the player, so the null checks elsewhere skip it from then on.
     */
    public void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Returns true when it consumed the back press by leaving full screen; it returns false when
     * the activity already requests portrait or no orientation, or within 700 ms of another
     * orientation change.
     */
    public boolean onBackPressed() {
        if (exitFullScreen(false, true)) {
            return true;
        }
        return false;
    }

    //设置视频播放回调接口
    public void setIJKMPlayerListener(IJKMPlayerListener listener) {
        mIJKMPlayerListener = listener;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * The layout is inflated without a parent and added with explicit params: width and height
     * replace MATCH_PARENT, and the margins with top-left gravity place it at (mFrameX, mFrameY).
     */
    public void initMediaPlayer(boolean autoplay) {
        mMediaPlayerView = LayoutInflater.from(mContext).inflate(R.layout.ijkmnew_view, null);
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lParams.leftMargin = mFrameX;
        lParams.topMargin = mFrameY;
        lParams.width = mFrameWidth;
        lParams.height = mFrameHeight;
        lParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayout.addView(mMediaPlayerView, lParams);
        initMediaPlayerViewWidgets();

        mTexutreView = (TextureView) mMediaPlayerView.findViewById(R.id.ijkm_texture_view);
        // The surface callback comes later, once the view is attached and drawn, so openVideo
        // below has created the player by the time onIJKMPlayerInit needs it.
        mTexutreView.setSurfaceTextureListener(this);
        mAutoplay = autoplay;
        openVideo();
    }

    /**
     * Creates a new player each call with the mediacodec option set to 1, picks the URL over the
     * path, and attaches every listener. It does not prepare; onIJKMPlayerInit or reinit do that
     * once a surface exists.
     */
    public void openVideo() {
        LogUtils.e("openVideo1");
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        LogUtils.e("openVideo2");
        String path = mMediaUrl;
        if (path == null) {
            path = mMediaPath;
            if (path == null) {
                path = null;
            }
        }
        // Without any source, no data source is set. Exceptions from setDataSource are only
        // printed, so setup continues and the listeners are still attached.
        if (path != null) {
            try {
                mMediaPlayer.setDataSource(path);
                LogUtils.e("openVideo3||path=" + path);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // Each listener below only forwards to the matching onIJKMPlayer* method of this class.
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);

        mMediaPlayer.setOnTimedTextListener(mOnTimedTextListener);
    }

    /**
     * Looks up every widget from the inflated overlay; setWidgetTouchListeners and all UI methods
     * depend on these fields, so this must run right after inflation.
     */
    public void initMediaPlayerViewWidgets() {
        mBlackBg = (RelativeLayout) mMediaPlayerView.findViewById(R.id.ijkm_black_bg);
        mBg = (ImageView) mMediaPlayerView.findViewById(R.id.ijkm_bg);
        mBuffering = (ImageView) mMediaPlayerView.findViewById(R.id.ijkm_buffering);
        mTopView = (RelativeLayout) mMediaPlayerView.findViewById(R.id.ijkm_top_view);
        mBackBtnView = (RelativeLayout) mMediaPlayerView.findViewById(R.id.ijkm_back_btn_view);
        mBackBtn = (Button) mMediaPlayerView.findViewById(R.id.ijkm_back_btn);
        mTitle = (TextView) mMediaPlayerView.findViewById(R.id.ijkm_title);
        mBottomView = (View) mMediaPlayerView.findViewById(R.id.ijkm_bottom_view);
        mCurrentTimeText = (TextView) mMediaPlayerView.findViewById(R.id.ijkm_current_time);
        mProgressBarBuff = (ProgressBar) mMediaPlayerView.findViewById(R.id.ijkm_progress_buff);
        mSeekBar = (SeekBar) mMediaPlayerView.findViewById(R.id.ijkm_seek_bar);
        mRemainingTimeText = (TextView) mMediaPlayerView.findViewById(R.id.ijkm_remaining_time);
        mFullBtnView = (RelativeLayout) mMediaPlayerView.findViewById(R.id.ijkm_full_btn_view);
        mFullBtn = (CheckBox) mMediaPlayerView.findViewById(R.id.ijkm_full_btn);
        mLockBtn = (CheckBox) mMediaPlayerView.findViewById(R.id.ijkm_lock_btn);
        mPlayBtnView = (RelativeLayout) mMediaPlayerView.findViewById(R.id.ijkm_play_btn_view);
        mPlayBtn = (CheckBox) mMediaPlayerView.findViewById(R.id.ijkm_play_btn);
        mTimeView = (RelativeLayout) mMediaPlayerView.findViewById(R.id.ijkm_time_view);
        mTimeText = (TextView) mMediaPlayerView.findViewById(R.id.ijkm_time_text);
        mLastDisplayView = (RelativeLayout) mMediaPlayerView.findViewById(R.id.ijkm_last_display_view);
        mLastDisplayTime = (TextView) mMediaPlayerView.findViewById(R.id.ijkm_last_display_time);
        ijkm_doc_start = (ImageView) mMediaPlayerView.findViewById(R.id.ijkm_doc_start);
        unlock_liner = (LinearLayout) mMediaPlayerView.findViewById(R.id.unlock_liner);
        unlock_jinbimem_text = (TextView) mMediaPlayerView.findViewById(R.id.unlock_jinbimem_text);
        paymoney_image = (ImageView) mMediaPlayerView.findViewById(R.id.paymoney_image);
        ijkm_share_btn = (Button) mMediaPlayerView.findViewById(R.id.ijkm_share_btn);
        ijkm_zhan_btn = (ImageView) mMediaPlayerView.findViewById(R.id.ijkm_zhan_btn);
        // mFullBtn and mPlayBtn get no listeners, so making them non-clickable lets taps reach
        // their container views, whose handlers set the checked state in code. mBackBtn and
        // paymoney_image get click listeners later, and setOnClickListener makes a view clickable
        // again.
        mBackBtn.setClickable(false);
        mFullBtn.setClickable(false);
        mPlayBtn.setClickable(false);

        paymoney_image.setClickable(false);

        // The spinner and all controls start hidden; setup shows the spinner and taps reveal the
        // bars.
        mBuffering.setVisibility(View.GONE);
        mTopView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.GONE);
        mLockBtn.setVisibility(View.GONE);
        mPlayBtnView.setVisibility(View.GONE);
        mTimeView.setVisibility(View.GONE);

        mLastDisplayView.setVisibility(View.GONE);
    }

    //隐藏其他按钮
    public void hidenOtherBut() {
        ijkm_share_btn.setVisibility(View.GONE);
        ijkm_zhan_btn.setVisibility(View.GONE);

    }

    //设置标题栏
    public void setAvtivity_titlebar(View titlebar) {
        this.activity_titlebar = titlebar;
    }

    /**
     * Acts only when the cover is hidden, so repeated calls keep the first background. true paints
     * the last snapshot, false clears the background to plain black. onIJKMPlayerRenderingStarted
     * hides the cover again.
     */
    public void showMediaPlayerViewBlackBg(boolean showTextureViewBitmap) {
        if (mBlackBg.getVisibility() == View.GONE) {
            mBlackBg.setVisibility(View.VISIBLE);
            if (showTextureViewBitmap) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(mActivity.getResources(), mTexutreBitmap);
                mBlackBg.setBackground(bitmapDrawable);
            } else {
                mBlackBg.setBackgroundResource(0);
            }
        }
    }

    public void hideMediaPlayerViewBlackBg() {
        if (mBlackBg.getVisibility() == View.VISIBLE) {
            mBlackBg.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: type is stored before initMediaPlayer so the prepare decision sees it when
     * the surface arrives, and initMediaPlayer must come before the other steps because they use
     * the widgets it looks up. With mTotalTime still 0, the final calls show 00:00:00 and
     * -00:00:00.
     */
    public void setup(boolean autoplay, final String defaultBg, boolean attachUI,
                      boolean autorotate, boolean seekEnable, String title, int index) {
        type = index;
        initMediaPlayer(autoplay);
        initMediaPlayerViewBg(defaultBg);
        attachUI(attachUI);
        displayBufferingViewAnimation(true);
        initUITouch(seekEnable);
        autorotate(autorotate);
        setTitle(title);
        changeUIProgress(0);
        changeUIProgressBuffer(0);
    }

    public void attachUI(boolean attachUI) {
        mAttachUI = attachUI;
    }

    /**
     * Loads the image at defaultBg with Glide, center-cropped into mBg with a transparent
     * placeholder. An empty string skips loading, and defaultBg must not be null.
     */
    public void initMediaPlayerViewBg(String defaultBg) {
        if (defaultBg.length() > 0) {

            LogUtils.e("视频默认背景是" + defaultBg);
            Glide.with(mContext).load(defaultBg)
                    .placeholder(R.color.transparent)
                    .centerCrop()
                    .into(mBg);
        }

    }

    /**
     * Acts only on a visibility change, so the rotation animation is started once and not
     * restarted by repeated buffering events.
     */
    public void displayBufferingViewAnimation(boolean show) {
        int visibility = mBuffering.getVisibility();
        if (show) {
            if (visibility == View.GONE) {
                LogUtils.e("播放缓冲动画中……");
                mBuffering.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.ijkm_buffering);
                // Replaces the interpolator from the animation resource so the spin runs at a
                // constant rate.
                LinearInterpolator lin = new LinearInterpolator();
                anim.setInterpolator(lin);
                mBuffering.startAnimation(anim);
            }
        } else {
            if (visibility == View.VISIBLE) {
                LogUtils.e("取消缓冲动画中……");
                mBuffering.setVisibility(View.GONE);
                mBuffering.clearAnimation();
            }
        }
    }

    /**
     * Stores the seek permission before the handlers that read it are attached.
     */
    public void initUITouch(boolean seekEnable) {
        mSeekEnable = seekEnable;
        setWidgetTouchListeners();
    }

    void setWidgetTouchListeners() {
        // The background receives tap and drag gestures through onBgTouchEvent.
        mBg.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                return onBgTouchEvent(ev);
            }
        });
        // The top and bottom bars consume every touch, so the events stop at the bars and do not
        // reach views behind them.
        mTopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                return true;
            }
        });
        mBottomView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                return true;
            }
        });
        mBackBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "backbtn clicked");
                if (mIJKMPlayerListener != null) {
                    mIJKMPlayerListener.onIJKMPlayerBack(mIndex);
                }
            }
        });

        ijkm_share_btn.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mIJKMPlayerListener != null) {
                    mIJKMPlayerListener.onIJKMPlayerShare();
                }
            }
        });
        ijkm_zhan_btn.setOnClickListener(new ImageView.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mIJKMPlayerListener != null) {
                    mIJKMPlayerListener.onIJKMPlayerZhan();
                }
            }
        });
        // Forwards taps on paymoney_image with this player's index.
        paymoney_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "backbtn clicked");
                if (mIJKMPlayerListener != null) {
                    mIJKMPlayerListener.onIJKMPlayerPayMoney(mIndex);
                }
            }
        });

        // Only logs; the listener still makes the view clickable, so it consumes taps.
        unlock_liner.setOnClickListener(new LinearLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "backbtn clicked");
            }
        });

        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                // Before the first prepare, or when seeking is disabled, returning true swallows
                // the touch so the SeekBar never moves.
                if (!mIsPrepared || !mSeekEnable) {
                    return true;
                }
                return false;
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                // delaySynUIProgress keeps mSeekBarMoving true for one more second, so a timer
                // tick cannot snap the thumb back before the seek lands. Example: progress 30000
                // of max 120000 gives 0.25, and seekPosition seeks to 25% of the duration.
                delaySynUIProgress();
                uiAutoGone();
                float mediaPercent = (float) seekBar.getProgress() / seekBar.getMax();
                seekPosition(mediaPercent);
                Log.v(TAG, "seekbar stop touch");
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Blocks timer-driven updates while the thumb is dragged.
                mSeekBarMoving = true;
                Log.v(TAG, "seekbar start touch");
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for programmatic progress changes, and refreshes the time labels from
                // the new fraction.
                float mediaPercent = (float) progress / seekBar.getMax();
                changeUIProgress(mediaPercent);
            }
        });

        mPlayBtnView.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "playbtn clicked");
                // An unchecked play button means playing; the handler acts only when the player's
                // actual state matches, then flips the check box. Any click restarts the 8-second
                // auto-hide.
                if (mIsPrepared && mMediaPlayer != null) {
                    if (!mPlayBtn.isChecked()) {
                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.pause();
                            mPlayBtn.setChecked(true);
                        }
                    } else {
                        if (!mMediaPlayer.isPlaying()) {
                            mMediaPlayer.start();
                            mPlayBtn.setChecked(false);
                        }
                    }
                }
                uiAutoGone();
            }
        });
        mFullBtnView.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "fullbtn clicked");
                // An unchecked full button enters plain landscape (direction 0); with synUIWidget
                // true, enterFullScreen and exitFullScreen update the check box themselves.
                if (!mFullBtn.isChecked()) {
                    if (enterFullScreen(0, true)) {
                        System.out.print("");
                    }
                } else {
                    if (exitFullScreen(false, true)) {
                        System.out.print("");
                    }
                }
                uiAutoGone();
            }
        });
        mLockBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "lockbtn clicked");
                // Locking hides the bars and unlocking shows them. uiAutoGone then re-arms the
                // timer, which later hides only the lock button, since setUIVisible leaves the
                // bars alone while locked.
                if (mLockBtn.isChecked()) {
                    lockedScreenUI();
                } else {
                    openedScreenUI();
                }
                uiAutoGone();
            }
        });
    }

    /**
     * Formats a count of seconds. With format >= 0 it gives zero-padded hours, minutes and seconds
     * (3725 gives 01:02:05). With -1 minutes are unbounded (3725 gives 62分5秒, 45 gives 45秒). Any
     * other negative value adds hours (3725 gives 1小时2分5秒, 3605 gives 1小时0分5秒).
     */
    public String convertHHMMSSFormSS(int ss, int format) {
        if (format >= 0) {
            int second = ss % 60;
            int minute = ss / 60 % 60;
            int hour = ss / 3600;
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            int second = ss % 60;
            int minute = ss / 60;
            if (format == -1) {
                if (minute > 0) {
                    return String.format("%d分%d秒", minute, second);
                } else {
                    return String.format("%d秒", second);
                }
            } else {
                minute %= 60;
                int hour = ss / 3600;
                if (hour > 0) {
                    return String.format("%d小时%d分%d秒", hour, minute, second);
                } else if (minute > 0) {
                    return String.format("%d分%d秒", minute, second);
                } else {
                    return String.format("%d秒", second);
                }
            }
        }
    }

    /**
     * Seconds of media per pixel of width, capped at 1 s per pixel. Example: 600000 ms over 1080
     * px gives 0.556, while 3600000 ms gives 3.33, which is capped to 1. Before prepare mTotalTime
     * is 0, so the ratio is 0 and drags change nothing.
     */
    public void changeBgTouchRatio(float viewWidth) {
        mBgTouchRatio = (float) (mTotalTime / 1000.0f) / viewWidth;
        mBgTouchRatio = Math.min(1, mBgTouchRatio);
    }

    public boolean onBgTouchEvent(MotionEvent ev) {
        // DOWN is always consumed so that MOVE and UP reach this handler; it records the start
        // point and the current seek bar fraction.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mBgTouchCheckStep = false;
            mBgTouchChangeTime = 0;
            mBgTouchPointX = ev.getX();
            mBgTouchPointY = ev.getY();
            mBgTouchMediaPercent = (float) mSeekBar.getProgress() / mSeekBar.getMax();
            Log.v(TAG, "onBgTouchEvent ACTION_DOWN");
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves are ignored when seeking is disabled, before prepare, or while the screen is
            // locked.
            if (!mSeekEnable) {
                return false;
            }
            if (!mIsPrepared) {
                return false;
            }
            if (mLockBtn.isChecked()) {
                return false;
            }
            // The first 8 px of horizontal travel only arm the gesture and move the origin to that
            // point, so the offset is measured from there. mSeekBarMoving stops timer updates, and
            // the last-position hint is hidden.
            if (!mBgTouchCheckStep) {
                if (Math.abs(mBgTouchPointX - ev.getX()) >= BG_TOUCH_MIN_STEP) {
                    mSeekBarMoving = true;
                    mBgTouchPointX = ev.getX();
                    mBgTouchPointY = ev.getY();
                    mBgTouchCheckStep = true;
                    hideLastDisplayView();
                }
            } else {
                // Offset in whole seconds, clamped to the time left after the start point
                // (forward) or before it (backward). Example: 600 s total, start fraction 0.5,
                // ratio 0.5, drag +200 px gives +100 s, within the 300 s limit.
                int changeTime = (int) ((ev.getX() - mBgTouchPointX) * mBgTouchRatio);
                if (changeTime != 0) {
                    if (changeTime > 0) {
                        int maxSeek = (int) (mTotalTime * (1.0f - mBgTouchMediaPercent) / 1000.0f);
                        changeTime = Math.min(maxSeek, changeTime);
                        String des = String.format("快进%s", convertHHMMSSFormSS(Math.abs(changeTime), -1));
                        showTimeTipView(des);
                    } else {
                        int maxSeek = (int) (mTotalTime * mBgTouchMediaPercent / 1000.0f);
                        changeTime = Math.max(-maxSeek, changeTime);
                        String des = String.format("后退%s", convertHHMMSSFormSS(Math.abs(changeTime), -1));
                        showTimeTipView(des);
                    }
                    mBgTouchChangeTime = changeTime;
                    // Duration is truncated to whole seconds and the target is rounded down to a
                    // whole second. In the example, 600 * 0.5 + 100 = 400 s, which gives 400 / 600
                    // = 0.667 on the seek bar.
                    float duration = (int) (mTotalTime / 1000.0f);
                    float targetTime = duration * mBgTouchMediaPercent + mBgTouchChangeTime;
                    targetTime = (int) targetTime;
                    targetTime /= duration;
                    changeUIProgress(targetTime);
                }
            }
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A drag re-arms the one-second delay before timer updates resume, hides the tip and
            // seeks only when the offset is non-zero. Without a drag the touch counts as a tap
            // that toggles the controls and starts auto-hide when showing them.
            if (mBgTouchCheckStep) {
                delaySynUIProgress();
                mTimeView.setVisibility(View.GONE);
                if (mBgTouchChangeTime != 0) {
                    float duration = (int) (mTotalTime / 1000.0f);
                    float targetTime = duration * mBgTouchMediaPercent + mBgTouchChangeTime;
                    targetTime = (int) targetTime;
                    targetTime /= duration;
                    seekPosition(targetTime);
                    Log.v(TAG, "onBgTouchEvent ACTION_UP");
                }
            } else {
                mUIVisible = !mUIVisible;
                setUIVisible(mUIVisible);
                if (mUIVisible) {
                    uiAutoGone();
                }
                Log.v(TAG, "onBgTouchEvent CLICKED");
            }
            return true;
        }
        return false;
    }

    /**
     * With true, the sensor listener starts; with false, nothing is registered and only the
     * buttons switch orientation.
     */
    public void autorotate(boolean autorotate) {
        if (!autorotate) {
            return;
        }
        addScreenOrientationEventListener();
    }

    public void addScreenOrientationEventListener() {
        mScreenOrientationEventListener
                = new OrientationEventListener(mActivity) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Rotation only switches between the two landscape sides while in full screen and
                // unlocked. Angles from 80 to 100 inclusive choose reverse landscape (direction
                // 1), and angles from 260 up to but not including 280 choose landscape (direction
                // 0). Other angles are ignored, so turning the device never leaves full screen;
                // enterFullScreen's debounce limits how often it switches.
                if (mLockBtn.isChecked() || !mFullBtn.isChecked()) {
                    return;
                }
                if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                int orientation;
                if (80 <= rotation && rotation <= 100) {
                    if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        return;
                    }
                    orientation = 2;
                } else if (260 <= rotation && rotation < 280) {
                    if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        return;
                    }
                    orientation = 3;
                } else {
                    return;
                }
                if (orientation == 3) {
                    enterFullScreen(0, true);
                } else if (orientation == 2) {
                    enterFullScreen(1, true);
                }
            }
        };
        mScreenOrientationEventListener.enable();
    }

    /**
     * Disables the listener but keeps the reference; calling addScreenOrientationEventListener
     * again creates and enables a new one.
     */
    public void removeScreenOrientationEventListener() {
        if (mScreenOrientationEventListener != null) {
            mScreenOrientationEventListener.disable();
        }
    }

    /**
     * Debounce shared by enter and exit. A call returns true and opens a 700 ms window in which
     * every later call returns false. Example: enter at 0 ms succeeds, exit at 300 ms is refused,
     * and at 800 ms it is allowed. Even a call that then changes nothing uses up the window.
     */
    public boolean isChangeOrientation() {
        if (mChangeOrientationRunnable != null) {
            return false;
        }
        mChangeOrientationRunnable = new Runnable() {
            @Override
            public void run() {
                mChangeOrientationRunnable = null;
            }
        };
        mHandler.postDelayed(mChangeOrientationRunnable, 700);
        return true;
    }

    /**
     * Resizes the whole overlay through its FrameLayout params, keeping the inline margins, and
     * recomputes the drag ratio for the new width. It does nothing after remove.
     */
    public void changeSurfaceSize(int width, int height) {
        if (mMediaPlayerView != null) {
            FrameLayout.LayoutParams lParams =
                    (FrameLayout.LayoutParams) mMediaPlayerView.getLayoutParams();
            lParams.width = width;
            lParams.height = height;
            mMediaPlayerView.setLayoutParams(lParams);
            mTexutreView.invalidate();
            changeBgTouchRatio((float) width);
        }
    }

    /**
     * Direction 0 targets landscape and any other value targets reverse landscape; it returns
     * false when the debounce refuses or the activity already requests that orientation. The size
     * swaps the constructor-time screen dimensions and subtracts 50 px from the height (a 1080 x
     * 1920 reading gives 1920 x 1030). The lock button appears only if the controls are currently
     * shown.
     */
    public boolean enterFullScreen(int direction, boolean synUIWidget) {
        if (!isChangeOrientation()) {
            return false;
        }
        int orientation = mActivity.getRequestedOrientation();
        int target;
        if (direction == 0) {
            target = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            target = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        if (orientation == target) {
            return false;
        } else {
            mActivity.setRequestedOrientation(target);
            changeSurfaceSize(mScreenHeight, mScreenWidth - 50);
            if (mMediaPlayerView != null) {
                if (synUIWidget) {
                    mFullBtn.setChecked(true);
                    if (mUIVisible) {
                        mLockBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (activity_titlebar != null) {
                activity_titlebar.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * force skips the 700 ms debounce, so remove() always leaves full screen. Returns false when
     * the activity already requests portrait or no particular orientation. The activity goes back to an unspecified
     * orientation, and the player returns to its inline frame size.
     */
    public boolean exitFullScreen(boolean force, boolean synUIWidget) {
        // Without force, the same 700 ms debounce as enterFullScreen applies.
        if (!force) {
            if (!isChangeOrientation()) {
                return false;
            }
        }
        int orientation = mActivity.getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return false;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Returns the overlay to its inline width and height; the margins were never changed.
        changeSurfaceSize(mFrameWidth, mFrameHeight);
        if (mMediaPlayerView != null) {
            if (synUIWidget) {
                mFullBtn.setChecked(false);
                mLockBtn.setVisibility(View.GONE);
            }
            // A locked screen is unlocked on exit and its bars are shown again with a fresh
            // auto-hide timer, even when synUIWidget is false.
            if (mLockBtn.isChecked()) {
                mLockBtn.setChecked(false);
                openedScreenUI();
                uiAutoGone();
            }
        }

        if (activity_titlebar != null) {
            activity_titlebar.setVisibility(View.VISIBLE);
        }
        return true;
    }


    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Restarts the 8-second auto-hide, keeping at most one pending. When it fires, it hides
     * through setUIVisible, which respects the lock state.
     */
    public void uiAutoGone() {
        removeUIAutoGoneRunnable();
        mUIAutoGoneRunnable = new Runnable() {
            @Override
            public void run() {
                mUIAutoGoneRunnable = null;
                mUIVisible = false;
                setUIVisible(mUIVisible);
            }
        };
        mHandler.postDelayed(mUIAutoGoneRunnable, 8000);
    }

    public void removeUIAutoGoneRunnable() {
        if (mUIAutoGoneRunnable != null) {
            mHandler.removeCallbacks(mUIAutoGoneRunnable);
            mUIAutoGoneRunnable = null;
        }
    }

    public void setIjkm_doc_start(boolean check) {
        if (check) {
            ijkm_doc_start.setVisibility(View.VISIBLE);
        } else {
            ijkm_doc_start.setVisibility(View.GONE);
        }
    }

    /**
     * The bars change only while unlocked, and the lock button only in full screen. So on a locked
     * full screen a tap toggles just the lock button.
     */
    public void setUIVisible(boolean visible) {
        if (!mAttachUI) {
            return;
        }
        if (!mLockBtn.isChecked()) {
            setUIVisibleWithOpened(visible);
        }
        if (mFullBtn.isChecked()) {
            if (visible) {
                mLockBtn.setVisibility(View.VISIBLE);
            } else {
                mLockBtn.setVisibility(View.GONE);
            }
        }
    }

    public void setUIVisibleWithOpened(boolean visible) {
        if (visible) {
            mTopView.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.VISIBLE);
            mPlayBtnView.setVisibility(View.VISIBLE);
        } else {
            mTopView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            mPlayBtnView.setVisibility(View.GONE);
        }
    }

    public void setFullScreenBtnVisible(boolean show) {
        if (show) {
            mFullBtnView.setVisibility(View.VISIBLE);
        } else {
            mFullBtnView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bars and cancels auto-hide; the lock click handler re-arms it right afterwards.
     */
    public void lockedScreenUI() {
        setUIVisibleWithOpened(false);
        removeUIAutoGoneRunnable();
    }

    public void openedScreenUI() {
        setUIVisibleWithOpened(true);
        removeUIAutoGoneRunnable();
    }

    /**
     * Keeps mSeekBarMoving true for one second after a seek gesture ends, so the 500 ms timer
     * cannot draw the old position before the player jumps; each call restarts the window.
     */
    public void delaySynUIProgress() {
        removeDelaySynUIProgressRunnable();
        mDelaySynUIProgressRunnable = new Runnable() {
            @Override
            public void run() {
                mDelaySynUIProgressRunnable = null;
                mSeekBarMoving = false;
            }
        };
        mHandler.postDelayed(mDelaySynUIProgressRunnable, 1000);
    }

    public void removeDelaySynUIProgressRunnable() {
        if (mDelaySynUIProgressRunnable != null) {
            mHandler.removeCallbacks(mDelaySynUIProgressRunnable);
            mDelaySynUIProgressRunnable = null;
        }
    }

    /**
     * Path used by the timer; it is skipped while the user drags or a seek is in flight, so user
     * input wins over playback position.
     */
    public void synUIProgres(float mediaPercent) {
        if (!mSeekBarMoving && !mSeeking) {
            changeUIProgress(mediaPercent);
        }
    }

    /**
     * Gives the same result as onBackPressed: true only when full screen was actually left.
     */
    public boolean returnBack() {
        if (exitFullScreen(false, true)) {
            System.out.print("");
            return true;
        }
        return false;
    }

    /**
     * Reports unlocked after remove, when the overlay no longer exists.
     */
    public boolean isLockScreen() {
        if (mMediaPlayerView != null) {
            return mLockBtn.isChecked();
        }
        return false;
    }

    /**
     * mediaPercent is a fraction of the duration. Seek bar max equals the duration in ms, while
     * the labels use whole seconds. Example: 125000 ms at 0.5 gives progress 62500, current 62 s
     * shown as 00:01:02 and remaining 63 s shown as -00:01:03.
     */
    public void changeUIProgress(float mediaPercent) {
        if (mMediaPlayerView != null) {
            int progress = (int) (mSeekBar.getMax() * mediaPercent);
            mSeekBar.setProgress(progress);
            int totalMediaTime = (int) (mTotalTime / 1000);
            int currentMediaTime = (int) (totalMediaTime * mediaPercent);
            String currentString = convertHHMMSSFormSS(currentMediaTime, 0);
            String remainString = convertHHMMSSFormSS(totalMediaTime - currentMediaTime, 0);
            mCurrentTimeText.setText(currentString);
            mRemainingTimeText.setText(String.format("-%s", remainString));
        }
    }

    public void changeUIProgressBuffer(float currentPercent) {
        if (mMediaPlayerView != null) {
            // Sets the buffer bar from a fraction of its max, which the first prepare sets to the
            // duration in ms.
            int progress = (int) (currentPercent * mProgressBarBuff.getMax());
            mProgressBarBuff.setProgress(progress);
        }
    }

    public void showTimeTipView(String timeTip) {
        if (mTimeView.getVisibility() == View.GONE) {
            mTimeView.setVisibility(View.VISIBLE);
        }
        mTimeText.setText(timeTip);
    }

    /**
     * Shows a watched-up-to hint formatted with -2 (3725 s gives 1小时2分5秒) and hides it after 2 s.
     * A drag hides it earlier through hideLastDisplayView. The box width is the text measured with
     * a new TextPaint that copies only the text size, plus 18 px.
     */
    public void showLastDisplayView(int seconds) {
        removeLastDisplayViewShowRunnable();
        mLastDisplayViewShowRunnable = new Runnable() {
            @Override
            public void run() {
                mLastDisplayViewShowRunnable = null;
                mLastDisplayView.setVisibility(View.GONE);
            }
        };
        mHandler.postDelayed(mLastDisplayViewShowRunnable, 2000);
        String des = convertHHMMSSFormSS(seconds, -2);
        mLastDisplayTime.setText(String.format("您上次观看到%s", des));
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(mLastDisplayTime.getTextSize());
        float textWidth = textPaint.measureText(mLastDisplayTime.getText(), 0, mLastDisplayTime.getText().length());
        RelativeLayout.LayoutParams lParams =
                (RelativeLayout.LayoutParams) mLastDisplayView.getLayoutParams();
        lParams.width = (int) (textWidth + 18.0f);
        mLastDisplayView.setLayoutParams(lParams);
        mLastDisplayView.setVisibility(View.VISIBLE);
    }

    public void removeLastDisplayViewShowRunnable() {
        if (mLastDisplayViewShowRunnable != null) {
            mHandler.removeCallbacks(mLastDisplayViewShowRunnable);
            mLastDisplayViewShowRunnable = null;
        }
    }

    public void hideLastDisplayView() {
        if (mLastDisplayViewShowRunnable != null) {
            mHandler.removeCallbacks(mLastDisplayViewShowRunnable);
            mLastDisplayViewShowRunnable = null;
        }
        mLastDisplayView.setVisibility(View.GONE);
    }

    public void onIJKMPlayerSeekCompleted() {
        mSeeking = false;

    }

    /**
     * Stops any running timer first so only one exists. The Timer thread only posts messages, and
     * onIJKMPlayerTimeChanged runs on the handler's thread, which the no-argument Handler binds to
     * the calling thread's Looper. So this must be called on a thread with a Looper. Ticks start
     * after 500 ms and repeat every 500 ms.
     */
    public void startUpdateTimer() {
        stopUpdateTimer();
        mUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    onIJKMPlayerTimeChanged();
                }
                super.handleMessage(msg);
            }
        };
        mUpdateTimer = new Timer();
        // The task captures this local handler instead of the field, which stopUpdateTimer sets to
        // null.
        final Handler updateHandler = mUpdateHandler;
        mUpdateTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                updateHandler.sendMessage(message);
            }
        };
        mUpdateTimer.schedule(mUpdateTask, 500, 500);
    }

    /**
     * Besides cancelling the timer and task, removes already queued tick messages so no update
     * runs after the stop.
     */
    public void stopUpdateTimer() {
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mUpdateTask != null) {
            mUpdateTask.cancel();
            mUpdateTask = null;
        }
        if (mUpdateHandler != null) {
            mUpdateHandler.removeMessages(1);
            mUpdateHandler = null;
        }
    }

    /**
     * Pauses and releases the player and performs the same timer teardown as stopUpdateTimer.
     * mMediaPlayer must be non-null on entry; afterwards play and the seek methods do nothing
     * until openVideo runs again.
     */
    public void stopPlayNext() {
        mMediaPlayer.pause();
        mMediaPlayer.release();
        mMediaPlayer = null;
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mUpdateTask != null) {
            mUpdateTask.cancel();
            mUpdateTask = null;
        }
        if (mUpdateHandler != null) {
            mUpdateHandler.removeMessages(1);
            mUpdateHandler = null;
        }

    }

    /**
     * Runs on each 500 ms tick. It returns early when there is no player, it is paused, or the
     * position has not moved, so the listener hears only real progress. Example: position 45000 of
     * 180000 ms gives 0.25.
     */
    public void onIJKMPlayerTimeChanged() {
        if (mMediaPlayer == null) {
            return;
        }
        if (!mMediaPlayer.isPlaying()) {
            return;
        }
        long current = mMediaPlayer.getCurrentPosition();
        if (current == mCurrentTime) {
            return;
        }
        mCurrentTime = current;
        float currentPercent = (float) current / mMediaPlayer.getDuration();
        synUIProgres(currentPercent);
        if (mIJKMPlayerListener != null) {
            mIJKMPlayerListener.onIJKMPlayerTimeChanged(mIndex, (int) current, currentPercent);
        }
    }

    public void searchVideo(boolean quFlag) {
        //跳转在不做处理

    }

    /**
     * Wraps the texture in a Surface and hands it to the player; prepareAsync starts here only for
     * type 0, and other types wait for reinit.
     */
    public void onIJKMPlayerInit(SurfaceTexture texture) {
        mSurface = new Surface(texture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
            if (type == 0) {
                mMediaPlayer.prepareAsync();
            }
        }
    }

    /**
     * Starts asynchronous preparation by hand; the player must exist and have its data source and
     * surface.
     */
    public void reinit() {
        mMediaPlayer.prepareAsync();
    }

    /**
     * On the first prepare it reads the duration, sets both bars' max to it in ms and computes the
     * drag ratio from the inline width, then either autoplays or reports PREPARED. On later
     * prepares of a recreated player it follows the play button and seeks back to mPauseSeekTime.
     * The timer restarts either way.
     */
    public void onIJKMPlayerPrepared() {
        startUpdateTimer();
        if (!mIsPrepared) {
            mIsPrepared = true;
            mTotalTime = mMediaPlayer.getDuration();
            mProgressBarBuff.setMax((int) mTotalTime);
            mSeekBar.setMax((int) mTotalTime);
            changeBgTouchRatio((float) mFrameWidth);
            if (mAutoplay) {
                mMediaPlayer.start();
                onIJKMPlayerPreparedToPlay();
            } else {
                if (mIJKMPlayerListener != null) {
                    mIJKMPlayerListener.onIJKMPlayerStateChanged(mIndex, IJKMPLAYER_STATE_PREPARED);
                }
            }
        } else {
            if (!mPlayBtn.isChecked()) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.pause();
            }
            // seekWithCurrentTime does nothing while mTotalTime is 0.
            seekWithCurrentTime((int) mPauseSeekTime);
        }
    }

    public void onIJKMPlayerPreparedToPlay() {
        if (!mIsPreparedToPlay) {
            mIsPreparedToPlay = true;
            if (mIJKMPlayerListener != null) {
                mIJKMPlayerListener.onIJKMPlayerStateChanged(mIndex, IJKMPLAYER_STATE_PREPARED_TO_PLAY);
            }
        }
    }

    /**
     * Called on the first rendered frame: removes the snapshot cover and the spinner.
     */
    public void onIJKMPlayerRenderingStarted() {
        hideMediaPlayerViewBlackBg();
        displayBufferingViewAnimation(false);
    }


    public void onIJKMPlayerError() {
        displayBufferingViewAnimation(false);
        if (mIJKMPlayerListener != null) {
            mIJKMPlayerListener.onIJKMPlayerStateChanged(mIndex, IJKMPLAYER_STATE_ERROR);
        }
    }

    /**
     * Stops the timer, pins the UI at 100% and reports COMPLETED 300 ms later, only if prepared.
     * Any earlier pending report is cancelled, so a burst of completions yields one report.
     */
    public void onIJKMPlayerCompleted() {
        displayBufferingViewAnimation(false);
        stopUpdateTimer();
        removeDelayCompletedRunnable();
        if (mIsPrepared) {
            mDelayCompletedRunnable = new Runnable() {
                @Override
                public void run() {
                    mDelayCompletedRunnable = null;
                    onIJKMPlayerCompletedEvent();
                }
            };
            changeUIProgress(1.0f);
            mHandler.postDelayed(mDelayCompletedRunnable, 300);
        }
    }

    public void removeDelayCompletedRunnable() {
        if (mDelayCompletedRunnable != null) {
            mHandler.removeCallbacks(mDelayCompletedRunnable);
            mDelayCompletedRunnable = null;
        }
    }

    public void onIJKMPlayerCompletedEvent() {
        if (mIJKMPlayerListener != null) {
            mIJKMPlayerListener.onIJKMPlayerStateChanged(mIndex, IJKMPLAYER_STATE_COMPLETED);
        }
    }

    /**
     * Also reports PREPARED_TO_PLAY when autoplay was off; the play button's check state is left
     * unchanged.
     */
    public void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            onIJKMPlayerPreparedToPlay();
        }
    }

    /**
     * Pauses only when effect is 1; any other value does nothing.
     */
    public void unlockOpt(int effect, String unlockType) {
        if (effect == 1) {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        }
    }

    /**
     * Duration in ms, or 0 before the first prepare.
     */
    public int getTotalTime() {
        return (int) mTotalTime;
    }

    /**
     * Returns the player's current position in ms and needs a non-null player.
     */
    public int getDurationTime() {
        return (int) mMediaPlayer.getCurrentPosition();
    }

    /**
     * Seeks only when the player reports itself playable; mSeeking holds until the seek-complete
     * callback. Example: 0.4 of a 250000 ms duration seeks to 100000 ms.
     */
    public void seekPosition(float mediaPercent) {
        if (mMediaPlayer != null && mMediaPlayer.isPlayable()) {
            mSeeking = true;
            long msec = (long) (mMediaPlayer.getDuration() * mediaPercent);
            mMediaPlayer.seekTo(msec);
        }
    }

    /**
     * Unlike seekPosition, also moves the seek bar and labels at once.
     */
    public void seekWithPercent(float mediaPercent) {
        if (mMediaPlayer != null) {
            seekPosition(mediaPercent);
            changeUIProgress(mediaPercent);
        }
    }

    /**
     * currentTime is in ms, relative to mTotalTime. Example: 30000 of 120000 gives 0.25, which
     * goes to both seekPosition and the UI.
     */
    public void seekWithCurrentTime(int currentTime) {
        if (mMediaPlayer != null) {
            int duration = (int) mTotalTime;
            if (duration > 0) {
                float mediaPercent = (float) currentTime / duration;
                seekPosition(mediaPercent);
                changeUIProgress(mediaPercent);
            }
        }
    }

    //以下是SurfaceTextureListener接口的实现函数
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Log.v(TAG, "onSurfaceTextureAvailable");
        onIJKMPlayerInit(texture);
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /**
     * Detaches the surface from the player before releasing it, so the decoder no longer targets a
     * released surface.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        Log.v(TAG, "onSurfaceTextureDestroyed");
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        texture.release();
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }


    //以下是视频播放回调事件实现
    //准备监听
    protected IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            onIJKMPlayerPrepared();
        }
    };

    //播放完成监听
    protected IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            onIJKMPlayerCompleted();
        }
    };

    //缓冲更新监听
    protected IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        }
    };

    //视频Seek
    protected IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            onIJKMPlayerSeekCompleted();
        }
    };

    //视频大小改变
    protected IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sar_num, int sar_den) {
        }
    };

    //监听视频出错
    protected IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        // Returning false leaves the error unhandled, so IjkMediaPlayer may also fire the
        // completion listener after it.
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            onIJKMPlayerError();
            return false;
        }
    };

    //视频信息监听
    protected IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Buffering start and end drive the spinner, and the first rendered frame removes the
            // cover; other codes are ignored.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    displayBufferingViewAnimation(true);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    displayBufferingViewAnimation(false);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    onIJKMPlayerRenderingStarted();
                    break;
            }
            return false;
        }
    };

    //字幕回调
    protected IMediaPlayer.OnTimedTextListener mOnTimedTextListener = new IMediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
            System.out.println("超时超时");
        }
    };

    //视频播放回调事件
    public static interface IJKMPlayerListener {
        //播放状态变化
        void onIJKMPlayerStateChanged(int index, int state);

        //播放时间变化
        void onIJKMPlayerTimeChanged(int index, int currentTime, float currentPercent);

        /**
         * Fired by the back button with this player's index.
         */
        void onIJKMPlayerBack(int index);

        /**
         * Fired by taps on paymoney_image.
         */
        void onIJKMPlayerPayMoney(int index);

        /**
         * Fired by the share button.
         */
        void onIJKMPlayerShare();

        /**
         * Fired by ijkm_zhan_btn.
         */
        void onIJKMPlayerZhan();
    }
}
