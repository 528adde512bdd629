/*
 * Carries the inputs for joining a conference from a link: server address, port and certificate
 * settings, a conference server URL and a random value, initial camera, microphone and speaker
 * states, verification flags, the conference id and prefix, a nickname, login state and a password
 * map value. Setters store values unchanged and return this for chaining. No setter validates its
 * argument or links it to another field.
 */
package com.huawei.hwmsdk.model.param;

public class ConfJoinByLinkParam {

    private String serverUrl;
    /**
     * The port defaults to 0 and accepts any int. Nothing limits it to the 0–65535 range.
     */
    private int serverPort;
    /**
     * isVerify and caPath are independent. Enabling verification does not require a CA path to be
     * set.
     */
    private boolean isVerify;
    private String caPath;
    private String confServerUrl;
    private String random;
    /**
     * The camera, microphone and speaker flags default to false, so each must be set to true
     * explicitly.
     */
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;
    private boolean isNeedSmsVerify;
    /**
     * isNeedPwdMapVal and confPwdMapVal are kept apart. Setting the flag does not require or fill
     * the value, and setting the value does not set the flag.
     */
    private boolean isNeedPwdMapVal;
    /**
     * confId and confIdPrefix are stored separately and never joined here.
     */
    private String confId;
    private String confIdPrefix;
    private String nickName;
    /**
     * hasLogined defaults to false when it is not set.
     */
    private boolean hasLogined;
    private String confPwdMapVal;

    public String getServerUrl() {
        return serverUrl;
    }

    public ConfJoinByLinkParam setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }

    public ConfJoinByLinkParam setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public boolean getIsVerify() {
        return isVerify;
    }

    public ConfJoinByLinkParam setIsVerify(boolean isVerify) {
        this.isVerify = isVerify;
        return this;
    }

    public String getCaPath() {
        return caPath;
    }

    public ConfJoinByLinkParam setCaPath(String caPath) {
        this.caPath = caPath;
        return this;
    }

    public String getConfServerUrl() {
        return confServerUrl;
    }

    public ConfJoinByLinkParam setConfServerUrl(String confServerUrl) {
        this.confServerUrl = confServerUrl;
        return this;
    }

    public String getRandom() {
        return random;
    }

    /**
     * The random string is stored exactly as given.
     */
    public ConfJoinByLinkParam setRandom(String random) {
        this.random = random;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public ConfJoinByLinkParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public ConfJoinByLinkParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    public ConfJoinByLinkParam setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }

    public boolean getIsNeedSmsVerify() {
        return isNeedSmsVerify;
    }

    /**
     * Only the flag is kept here. This class has no field for an SMS code.
     */
    public ConfJoinByLinkParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }

    public boolean getIsNeedPwdMapVal() {
        return isNeedPwdMapVal;
    }

    public ConfJoinByLinkParam setIsNeedPwdMapVal(boolean isNeedPwdMapVal) {
        this.isNeedPwdMapVal = isNeedPwdMapVal;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfJoinByLinkParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfPwdMapVal() {
        return confPwdMapVal;
    }

    /**
     * A null value replaces any earlier value without a check.
     */
    public ConfJoinByLinkParam setConfPwdMapVal(String confPwdMapVal) {
        this.confPwdMapVal = confPwdMapVal;
        return this;
    }

    public String getConfIdPrefix() {
        return confIdPrefix;
    }

    public ConfJoinByLinkParam setConfIdPrefix(String confIdPrefix) {
        this.confIdPrefix = confIdPrefix;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public ConfJoinByLinkParam setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public boolean getHasLogined() {
        return hasLogined;
    }

    public ConfJoinByLinkParam setHasLogined(boolean hasLogined) {
        this.hasLogined = hasLogined;
        return this;
    }
}
