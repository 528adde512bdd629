/*
 * Declares the device and media notifications a listener receives: network jitter and poor-quality
 * alerts, microphone and camera state, input level, audio route, howling status and voice
 * detection. Every method returns void, so an implementation hands nothing back.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.TMMBRMsgType;

public interface IHwmConfDeviceNotifyCallback {

    void onNetJitterTMMBRNotify(TMMBRMsgType type);

    void onMicStateChanged(boolean isOpen);

    void onCameraStateChanged(boolean isOpen);

    void onMicInputLevelNotify(int level);

    void onPoorNetworkQualityNotify(LowNetWorkType type);

    void onAudioRouteChanged(AudioRouteType routeType);

    void onDevicesHowlStatusNotify(HowlStatus howlStatus);

    /**
     * This method has no argument, so the call itself is the whole signal.
     */
    void onVoiceDetectNotify();
}
