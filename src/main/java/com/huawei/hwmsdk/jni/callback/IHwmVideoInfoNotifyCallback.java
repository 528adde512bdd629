/*
 * Declares per-participant video notifications. Every method takes an int userId first, followed
 * by at most one changed value, so a receiver can update the matching video tile by that id.
 */
package com.huawei.hwmsdk.jni.callback;

public interface IHwmVideoInfoNotifyCallback {

    void onVideoNameChanged(int userId, String name);

    void onVideoHasCameraStreamChanged(int userId, boolean isSend);

    void onVideoIsMuteChanged(int userId, boolean isMute);

    void onVideoIsLoadingChanged(int userId, boolean isLoading);

    void onVideoIsHandupChanged(int userId, boolean isHandup);

    /**
     * Only the userId is passed. The notification carries no boolean, so it says nothing about a
     * previous maximum speaker.
     */
    void onVideoIsMaxSpeakerChanged(int userId);

    void onVideoNetQualityChanged(int userId, int netQuality);
}
