/*
 * Extends the shared login state with fields that only the non-public login path carries. These
 * include USG and conference IM switches, a refresh token, free, gray and phone-binding flags,
 * conference, push and CTD server addresses, the last login intent, privacy version, MAA URI,
 * corporate region and WeChat name. Every setter here stores its argument and returns this typed
 * as LoginPrivateStateInfo. Setters inherited from LoginStateInfo return LoginStateInfo, so
 * setRefreshToken(r).setAccessToken(a) compiles but setAccessToken(a).setRefreshToken(r) does not
 * without a cast; call the subclass setters first in a chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginCorpType;

/**
 * 非开放登录状态信息实体类
 *
 */
public class LoginPrivateStateInfo extends LoginStateInfo {
    /**
     * 是否为 USG 使能
     */
    private boolean isUsgEnable;

    /**
     * 是否开启会控 IM
     */
    private boolean isConfImEnable;

    /**
     * 刷新登录token
     */
    private String refreshToken;

    /**
     * Free-user flag; like the other boolean flags here it reads false until a setter runs.
     */
    private boolean isFreeUser;

    /**
     * 会议上报的分会场服务器地址
     */
    private String confServerAddr;

    /**
     * cas上报的消息推送服务器地址
     */
    private String pushServerUrl;

    /**
     * cas上报地址
     */
    private String ctdServerUrl;

    /**
     * CTD端口
     */
    private int ctdPort;

    /**
     * 上次登陆意图
     */
    private int loginIntent;

    /**
     * 是否绑定手机号，true:代表手机号已绑定，false:代表手机号未绑定
     */
    private boolean isBindPhone;

    /**
     * 最新隐私版本号
     */
    private String privacyVersion;

    /**
     * maa地址
     */
    private String maaUri;

    /**
     * 是否灰度用户
     */
    private boolean isGrayUser;

    /**
     * 企业区
     */
    private LoginCorpType corpType;

    /**
     * 三方微信名称
     */
    private String weChatName;

    public boolean getIsUsgEnable() {
        return isUsgEnable;
    }

    public LoginPrivateStateInfo setIsUsgEnable(boolean isUsgEnable) {
        this.isUsgEnable = isUsgEnable;
        return this;
    }

    public boolean getIsConfImEnable() {
        return isConfImEnable;
    }

    public LoginPrivateStateInfo setIsConfImEnable(boolean isConfImEnable) {
        this.isConfImEnable = isConfImEnable;
        return this;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Stored and returned by reference with no copying or masking; setRefreshToken(null) is the
     * only way this class offers to clear it.
     */
    public LoginPrivateStateInfo setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public boolean getIsFreeUser() {
        return isFreeUser;
    }

    /**
     * The parameter name differs from the field, which is why the assignment needs no this prefix.
     */
    public LoginPrivateStateInfo setIsFreeUser(boolean freeUser) {
        isFreeUser = freeUser;
        return this;
    }

    public String getConfServerAddr() {
        return confServerAddr;
    }

    public LoginPrivateStateInfo setConfServerAddr(String confServerAddr) {
        this.confServerAddr = confServerAddr;
        return this;
    }

    public String getPushServerUrl() {
        return pushServerUrl;
    }

    public LoginPrivateStateInfo setPushServerUrl(String pushServerUrl) {
        this.pushServerUrl = pushServerUrl;
        return this;
    }

    public String getCtdServerUrl() {
        return ctdServerUrl;
    }

    public LoginPrivateStateInfo setCtdServerUrl(String ctdServerUrl) {
        this.ctdServerUrl = ctdServerUrl;
        return this;
    }

    public int getCtdPort() {
        return ctdPort;
    }

    /**
     * No range check: any int, including 0 or a negative value, is stored, and 0 is also what the
     * getter returns before this is called, so the two cases cannot be told apart.
     */
    public LoginPrivateStateInfo setCtdPort(int ctdPort) {
        this.ctdPort = ctdPort;
        return this;
    }

    public int getLoginIntent() {
        return loginIntent;
    }

    /**
     * Kept as a raw int with no mapping to an enum in this class, so its meaning is fixed only by
     * the code that writes and reads it.
     */
    public LoginPrivateStateInfo setLoginIntent(int loginIntent) {
        this.loginIntent = loginIntent;
        return this;
    }

    public boolean getIsBindPhone() {
        return isBindPhone;
    }

    public LoginPrivateStateInfo setIsBindPhone(boolean isBindPhone) {
        this.isBindPhone = isBindPhone;
        return this;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    /**
     * Stored verbatim as a String; no version comparison or parsing happens here.
     */
    public LoginPrivateStateInfo setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
        return this;
    }

    public String getMaaUri() {
        return maaUri;
    }

    public LoginPrivateStateInfo setMaaUri(String maaUri) {
        this.maaUri = maaUri;
        return this;
    }

    public boolean getIsGrayUser() {
        return isGrayUser;
    }

    public LoginPrivateStateInfo setIsGrayUser(boolean isGrayUser) {
        this.isGrayUser = isGrayUser;
        return this;
    }

    public LoginCorpType getCorpType() {
        return corpType;
    }

    /**
     * Null until set; no default region is chosen by this class.
     */
    public LoginPrivateStateInfo setCorpType(LoginCorpType corpType) {
        this.corpType = corpType;
        return this;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public LoginPrivateStateInfo setWeChatName(String weChatName) {
        this.weChatName = weChatName;
        return this;
    }
}
