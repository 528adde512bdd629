// Plain stand-in for the Huawei cloud-meeting SDK: video-state notification receiver that ignores
// every notification; subclasses override the ones they want.
package com.huawei.hwmsdk.callback.simple;

public class VideoInfoNotifyCallback {
    public void onVideoNameChanged(int userId, String name) {
    }

    public void onVideoHasCameraStreamChanged(int userId, boolean isSend) {
    }

    public void onVideoIsMuteChanged(int userId, boolean isMute) {
    }

    public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
    }

    public void onVideoIsHandupChanged(int userId, boolean isHandup) {
    }

    public void onVideoIsMaxSpeakerChanged(int userId) {
    }

    public void onVideoNetQualityChanged(int userId, int netQuality) {
    }
}
