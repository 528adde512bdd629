/*
 * Gathers the credentials for signing in by application ID: the app ID, a signature, a corporate
 * ID, the caller's user ID, an expiry time and a nonce, along with the integrator type and a
 * display name, email and phone for the user. Values are set by chained setters that store them
 * unchanged, and the class derives nothing from one field to another.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ThirdClientType;

public class AppIdAuthInfo {

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 签名
     */
    private String signature;

    /**
     * 企业ID
     */
    private String corpId;

    /**
     * 用户标识
     */
    private String thirdUserId;

    /**
     * 过期时间
     */
    private long expireTime;

    /**
     * 随机串
     */
    private String nonce;

    /**
     * 集成方类型
     */
    private ThirdClientType thirdClientType;

    /**
     * 用户显示名
     */
    private String userName;

    /**
     * 用户邮箱
     */
    private String userEmail;

    /**
     * 用户手机号
     */
    private String userPhone;

    public String getAppId() {
        return appId;
    }

    public AppIdAuthInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * The signature is kept as given; this class does not compute it from appId, nonce or
     * expireTime, nor check it against them.
     */
    public AppIdAuthInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    public AppIdAuthInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AppIdAuthInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * expireTime is a raw long; no unit or clock comparison is applied here, and unset it is 0.
     */
    public AppIdAuthInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public AppIdAuthInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public ThirdClientType getThirdClientType() {
        return thirdClientType;
    }

    /**
     * Any ThirdClientType, null included, is accepted and stored; the field is also null until
     * this setter runs.
     */
    public AppIdAuthInfo setThirdClientType(ThirdClientType thirdClientType) {
        this.thirdClientType = thirdClientType;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AppIdAuthInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public AppIdAuthInfo setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthInfo setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }
}
