/*
 * Carries what is needed to join a conference by its ID: the ID, a password, a nickname and on/off
 * flags for camera, microphone and speaker. Each setter stores its argument unchanged and returns
 * this same object, so callers can chain the calls in any order and pass the result on in one
 * expression.
 */
package com.huawei.hwmsdk.model.param;

public class JoinConfByIdParam {

    /**
     * 会议ID
     */
    private String confId;

    /**
     * 会议密码
     */
    private String confPassword;

    /**
     * 是否携带入会摄像头
     */
    private boolean isCamOn;

    /**
     * 是否携带入会麦克风
     */
    private boolean isMicOn;

    /**
     * 是否携带入会扬声器
     */
    private boolean isSpkOn;

    /**
     * 昵称
     */
    private String nickname;

    public String getConfId() {
        return confId;
    }

    /**
     * No check is made here, so a null or empty ID is stored as given.
     */
    public JoinConfByIdParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public JoinConfByIdParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    /**
     * Boolean getters are named getIsX rather than isX; an unset flag reads false, so a caller
     * that never calls setIsCamOn gets false here.
     */
    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfByIdParam setIsCamOn(boolean camOn) {
        isCamOn = camOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public JoinConfByIdParam setIsMicOn(boolean micOn) {
        isMicOn = micOn;
        return this;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public JoinConfByIdParam setIsSpkOn(boolean spkOn) {
        isSpkOn = spkOn;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public JoinConfByIdParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }
}
