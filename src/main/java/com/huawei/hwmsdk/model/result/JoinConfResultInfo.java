/*
 * Extends MeetingInfo with the outcome of joining a conference: camera, microphone and speaker
 * flags and a needMute flag. Its setters return JoinConfResultInfo for chaining, and every flag
 * reads false until set.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 入会结果信息
 */
public class JoinConfResultInfo extends MeetingInfo {
    /**
     * 入会相机开关
     */
    private boolean isCamOn;

    /**
     * 入会麦克风开关
     */
    private boolean isMicOn;

    /**
     * 入会扬声器开关
     */
    private boolean isSpkOn;

    /**
     * 是否需要静音
     */
    private boolean needMute;

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfResultInfo setIsCamOn(boolean camOn) {
        isCamOn = camOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public JoinConfResultInfo setIsMicOn(boolean micOn) {
        isMicOn = micOn;
        return this;
    }

    public boolean getNeedMute() {
        return needMute;
    }

    /**
     * needMute is stored apart from isMicOn; setting either never changes the other.
     */
    public JoinConfResultInfo setNeedMute(boolean needMute) {
        this.needMute = needMute;
        return this;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public JoinConfResultInfo setIsSpkOn(boolean spkOn) {
        isSpkOn = spkOn;
        return this;
    }
}
