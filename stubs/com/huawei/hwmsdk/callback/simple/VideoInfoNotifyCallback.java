// Plain stand-in for the Huawei cloud-meeting SDK: video-state notification receiver that ignores
// every notification; subclasses override the ones they want.
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmVideoInfoNotifyCallback;

public class VideoInfoNotifyCallback implements IHwmVideoInfoNotifyCallback {
    @Override
    public void onVideoNameChanged(int userId, String name) {
    }

    @Override
    public void onVideoHasCameraStreamChanged(int userId, boolean isSend) {
    }

    @Override
    public void onVideoIsMuteChanged(int userId, boolean isMute) {
    }

    @Override
    public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
    }

    @Override
    public void onVideoIsHandupChanged(int userId, boolean isHandup) {
    }

    @Override
    public void onVideoIsMaxSpeakerChanged(int userId) {
    }

    @Override
    public void onVideoNetQualityChanged(int userId, int netQuality) {
    }
}
