/*
 * Describes one video item to watch: a user id, the Android SurfaceView that shows it, the watch
 * type and the resolution level. Setters return this so the four values can be chained into one
 * expression.
 */
package com.huawei.hwmsdk.model.param;

import android.view.SurfaceView;

import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;

public class GeneralWatchItemParamEx {

    /**
     * userId defaults to 0 when it is not set. Its int type matches the userId passed in the video
     * notifications.
     */
    private int userId;
    /**
     * Holding the SurfaceView keeps that view reachable for as long as this object is referenced.
     */
    private SurfaceView surfaceView;
    private GeneralWatchType watchType;
    private GeneralWatchResolutionLevel resolutionLevel;

    public int getUserId() {
        return userId;
    }

    public GeneralWatchItemParamEx setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * The view is stored without a null check.
     */
    public GeneralWatchItemParamEx setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        return this;
    }

    public GeneralWatchType getWatchType() {
        return watchType;
    }

    public GeneralWatchItemParamEx setWatchType(GeneralWatchType watchType) {
        this.watchType = watchType;
        return this;
    }

    public GeneralWatchResolutionLevel getResolutionLevel() {
        return resolutionLevel;
    }

    /**
     * The level is stored as given, and nothing checks it against the watch type.
     */
    public GeneralWatchItemParamEx setResolutionLevel(GeneralWatchResolutionLevel resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }
}
