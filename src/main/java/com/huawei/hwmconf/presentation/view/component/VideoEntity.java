/*
 * Binds one conference participant's video tile to a VideoView. The tile holds a user id, an
 * index, the attached VideoView and SurfaceView, and a visibility flag. createVideoView must come
 * first: it attaches the view, adds an avatar, registers with EventBus and calls the subclass hook
 * addVideoInfoNotifyCallback; destroyVideoView undoes this. SDK notifications reach the shared
 * callback, are filtered by the subclass's isNeedProcess and become layout updates, while
 * setUserVisibleHint pulls the full state from NativeSDK when the tile is shown. View updates are
 * skipped while no VideoView is attached.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwmcommonui.ui.view.CircleImageView;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.model.result.NameInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class VideoEntity {

    private static final String TAG = VideoEntity.class.getSimpleName();
    /**
     * Tile position; only tiles at index 2 or higher move when the toolbar shows or hides.
     */
    private int mIndex;
    private int mUserId;
    private VideoView mVideoView;
    private SurfaceView mSurfaceView;
    /**
     * Written by setUserVisibleHint even with no view attached; loading-circle events are dropped
     * while this is false.
     */
    private boolean isVisibleToUser = false;

    /**
     * Routes each SDK notification to a private handler. The max-speaker event goes to the
     * highlight handler, which is the only handler not filtered by isNeedProcess.
     */
    private VideoInfoNotifyCallback mVideoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNameChanged(int userID, String userName) {
            handleVideoNameChanged(userID, userName);
        }

        @Override
        public void onVideoIsMuteChanged(int userID, boolean isMute) {
            handleVideoIsMuteChanged(userID, isMute);
        }

        @Override
        public void onVideoIsHandupChanged(int userID, boolean isHandup) {
            handleVideoIsHandupChanged(userID, isHandup);
        }

        @Override
        public void onVideoNetQualityChanged(int userID, int quality) {
            handleVideoNetQualityChanged(userID, quality);
        }

        @Override
        public void onVideoIsMaxSpeakerChanged(int userID) {
            handleVideoIsHighLightChanged(userID);
        }

        @Override
        public void onVideoIsLoadingChanged(int userID, boolean isLoading) {
            handleVideoIsProcessCircleChanged(userID, isLoading);
        }

        @Override
        public void onVideoHasCameraStreamChanged(int userID, boolean hasCameraStream) {
            handleVideoHasCameraStreamChanged(userID, hasCameraStream);
        }
    };

    /**
     * Gives subclasses the shared callback, because adding and removing it is left to their
     * abstract hooks.
     */
    protected VideoInfoNotifyCallback getDefaultVideoInfoNotify() {
        return mVideoInfoNotifyCallback;
    }

    public VideoEntity(int index, int userId) {
        mIndex = index;
        mUserId = userId;
    }

    /**
     * Changes the id used for event filtering and SDK queries and passes it to an attached view.
     * Current state is not re-read here; that happens on the next visible hint.
     */
    public void refreshUserId(int userId) {
        mUserId = userId;
        if (mVideoView != null) {
            mVideoView.setUserId(mUserId);
        }
    }

    public int getUserId() {
        return mUserId;
    }

    /**
     * A null videoView is allowed, but EventBus registration and the callback hook still run. Pair
     * each call with destroyVideoView, because EventBus rejects registering the same subscriber
     * twice.
     */
    public void createVideoView(VideoView videoView) {
        HCLog.i(TAG, " setVideoView mUserId: " + mUserId);

        mVideoView = videoView;
        if (mVideoView != null) {
            mVideoView.setUserId(mUserId);
        }

        addAvatarView();
        addListener();
    }

    /**
     * The loading circle is hidden before the view reference is dropped, or it would stay on the
     * detached view. mSurfaceView is kept, so a later visible hint on a new view re-adds it.
     */
    public void destroyVideoView() {
        updateProcessCircleLayout(false);
        removeListener();
        if (mVideoView != null) {
            mVideoView.removeSurfaceView();
            mVideoView = null;
        }
    }

    /**
     * Blanks the tile: empty name, no hand-up or mute icons, true passed to the avatar update,
     * then the surface and circle are dropped as when hidden. isVisibleToUser is left unchanged.
     */
    public void setContainerLayoutInvisibility() {
        if (mVideoView != null) {
            updateNameLayout("");
            updateAvatarLayout(true);
            updateStatusImgLayout(false, false);
            updateLayoutWhenInvisibleToUser();
        }
    }

    /**
     * The flag is stored before the null check, so loading events are filtered correctly once a
     * view is attached.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HCLog.i(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser + " mUserId: " + mUserId);

        this.isVisibleToUser = isVisibleToUser;

        if (mVideoView == null) {
            HCLog.w(TAG, " setUserVisibleHint mVideoView is null ");
            return;
        }

        if (isVisibleToUser) {
            updateLayoutWhenVisibleToUser();
        } else {
            updateLayoutWhenInvisibleToUser();
        }
    }

    private void updateLayoutWhenInvisibleToUser() {
        // Clearing mSurfaceView means the next visible hint attaches no video until setSurfaceView
        // supplies a surface again.
        removeSurfaceView();
        updateProcessCircleLayout(false);
    }

    private void updateLayoutWhenVisibleToUser() {
        // Every field is re-read from NativeSDK because loading changes were dropped and the
        // surface removed while hidden.
        boolean hasCameraStream = NativeSDK.getConfStateApi().getVideoHasCameraStreamByUserId(mUserId, false);
        boolean isMute = NativeSDK.getConfStateApi().getVideoIsMuteByUserId(mUserId, false);
        boolean isHandsUp = NativeSDK.getConfStateApi().getVideoIsHandupByUserId(mUserId, false);
        boolean isProcessCircle = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(mUserId, false);
        boolean isHighLight = NativeSDK.getConfStateApi().getVideoIsMaxSpeakerByUserId(mUserId);
        NameInfo nameInfo = NativeSDK.getConfStateApi().getVideoNameByUserId(mUserId, false);
        // A missing NameInfo gives an empty name rather than null.
        String name = (nameInfo != null) ? nameInfo.getName() : "";

        HCLog.i(TAG, " hasCameraStream " + hasCameraStream + " isMute " + isMute + " isHandsUp " + isHandsUp +
                " isProcessCircle " + isProcessCircle + " isHighLight: " + isHighLight + " name: " + StringUtil.formatName(name));

        updateNameLayout(name);
        updateStatusImgLayout(isHandsUp, isMute);
        updateAvatarLayout(hasCameraStream);
        updateProcessCircleLayout(isProcessCircle);
        // Re-attaches only a surface still held; after a hide this is null until setSurfaceView is
        // called again.
        if (mSurfaceView != null) {
            mVideoView.addSurfaceView(mSurfaceView, isLocalVideo());
        }
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        // The surface is stored even without a view and is attached straight away when a view
        // exists, whatever the visibility flag is.
        mSurfaceView = surfaceView;
        if (mVideoView != null && mSurfaceView != null) {
            mVideoView.addSurfaceView(mSurfaceView, isLocalVideo());
        }
    }

    private void removeSurfaceView() {
        HCLog.i(TAG, " removeSurfaceView " + mSurfaceView + " mUserId: " + mUserId);
        if (mSurfaceView != null) {
            mSurfaceView = null;
        }

        if (mVideoView != null) {
            mVideoView.removeSurfaceView();
        }
    }

    private void addAvatarView() {
        if (mVideoView != null) {
            mVideoView.addAvatarView(getAvatarView(), getAvatarLayoutParams());
        }
    }

    private void addListener() {
        EventBus.getDefault().register(this);
        addVideoInfoNotifyCallback();
    }

    private void removeListener() {
        EventBus.getDefault().unregister(this);
        removeVideoInfoNotifyCallback();
    }

    /**
     * Because the subscription is sticky, the last posted ToolbarState is delivered as soon as
     * createVideoView registers. A new tile therefore starts at the current toolbar position.
     * Delivery happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(ToolbarState state) {
        updateVideoViewPosition(state.isShow());
    }

    public void updateVideoViewPosition(boolean isShow) {
        // Only views from index 2 onwards follow the toolbar
        if (mIndex < 2 || mVideoView == null) {
            return;
        }

        mVideoView.updateVideoViewPosition(isShow);
    }

    private void handleVideoNameChanged(int userID, String userName) {
        if (!isNeedProcess(userID)) {
            return;
        }
        HCLog.i(TAG, " handleVideoNameChanged mUserId " + mUserId + " name: " + StringUtil.formatName(userName));

        updateNameLayout(userName);
    }

    private void handleVideoIsHandupChanged(int userID, boolean isHandup) {
        if (!isNeedProcess(userID)) {
            return;
        }

        // The event carries only the hand-up state, so the mute state is read from the SDK and
        // both icons are refreshed together.
        boolean isMute = NativeSDK.getConfStateApi().getVideoIsMuteByUserId(mUserId, false);
        HCLog.i(TAG, " handleVideoIsHandupChanged mUserId " + mUserId + " isMute: " + isMute + " isHandsUp: " + isHandup);

        updateStatusImgLayout(isHandup, isMute);
    }

    private void handleVideoIsMuteChanged(int userID, boolean isMute) {
        if (!isNeedProcess(userID)) {
            return;
        }

        // Mirrors the hand-up handler: the mute state comes from the event and the hand-up state
        // from the SDK.
        boolean isHandsUp = NativeSDK.getConfStateApi().getVideoIsHandupByUserId(mUserId, false);
        HCLog.i(TAG, " handleVideoIsMuteChanged mUserId " + mUserId + " isMute: " + isMute + " isHandsUp: " + isHandsUp);

        updateStatusImgLayout(isHandsUp, isMute);
    }

    private void handleVideoNetQualityChanged(int userID, int quality) {
        if (!isNeedProcess(userID)) {
            return;
        }
        HCLog.i(TAG, " handleVideoNetQualityChanged mUserId " + mUserId + " level: " + quality);

        if (mVideoView != null) {
            mVideoView.updateNetQuality(quality);
        }
    }

    private void handleVideoIsProcessCircleChanged(int userID, boolean isProcess) {
        if (!isNeedProcess(userID)) {
            return;
        }

        // Dropped while hidden, because the visible hint re-reads the loading state anyway.
        if (!isVisibleToUser) {
            HCLog.w(TAG, " handleVideoIsProcessCircleChanged isInVisibleToUser not deal ");
            return;
        }

        HCLog.i(TAG, " handleVideoIsProcessCircleChanged mUserId " + mUserId + " isProcess: " + isProcess);
        updateProcessCircleLayout(isProcess);
    }

    private void handleVideoHasCameraStreamChanged(int userID, boolean hasCameraStream) {
        if (!isNeedProcess(userID)) {
            return;
        }
        HCLog.i(TAG, " handleVideoIsCoverImageChanged mUserId " + mUserId + " hasCameraStream: " + hasCameraStream);

        updateAvatarLayout(hasCameraStream);
    }

    private void handleVideoIsHighLightChanged(int userID) {
        // Every attached tile receives this event, so it turns its own highlight on or off. For
        // example, with tiles for users 5 and 7 and event userID 7, tile 5 gets false and tile 7
        // gets true.
        HCLog.i(TAG, " handleVideoIsHighLightChanged mUserId " + mUserId + " userId: " + userID);
        if (mVideoView != null) {
            mVideoView.updateHighLightLayout(mUserId == userID);
        }
    }

    /**
     * Subclasses decide which events concern this tile, whether the name and surface are shown as
     * local, and how the callback is registered.
     */
    protected abstract boolean isLocalVideo();
    protected abstract boolean isNeedProcess(int userID);
    protected abstract void addVideoInfoNotifyCallback();
    protected abstract void removeVideoInfoNotifyCallback();

    protected void updateAvatarLayout(boolean hasCameraStream) {
        if (mVideoView != null) {
            mVideoView.updateAvatarLayout(hasCameraStream);
        }
    }

    protected void updateNameLayout(String userName) {
        if (mVideoView != null) {
            mVideoView.updateNameLayout(userName, isLocalVideo());
        }
    }

    protected void updateStatusImgLayout(boolean isHandup, boolean isMute) {
        if (mVideoView != null) {
            mVideoView.updateStatusImgLayout(isHandup, isMute);
        }
    }

    protected void updateProcessCircleLayout(boolean isProgressCircle) {
        if (mVideoView != null) {
            mVideoView.updateProcessCircleLayout(isProgressCircle);
        }
    }

    public void onOrientationChange() {
        if (mVideoView != null) {
            mVideoView.onOrientationChange();
        }
    }

    protected View getAvatarView() {
        // A new CircleImageView is built on the application context for each createVideoView call.
        // Its id comes from getAvatarImageId, so a subclass can give its avatar a different id.
        CircleImageView avatarImg = new CircleImageView(Utils.getApp());
        avatarImg.setAdjustViewBounds(true);
        avatarImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        avatarImg.setId(getAvatarImageId());

        return avatarImg;
    }

    protected int getAvatarImageId() {
        return R.id.hwmconf_gallery_avatar_img;
    }

    protected ViewGroup.LayoutParams getAvatarLayoutParams() {
        // 80 dp converted to pixels and truncated by the cast. At density 2.0 this gives 160 px
        // for a square avatar.
        int avatarLength = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80, Utils.getApp().getResources().getDisplayMetrics());

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(avatarLength, avatarLength);
        // The centring rule only takes effect when the VideoView puts the avatar in a
        // RelativeLayout.
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return relativeLayoutParams;
    }

}
