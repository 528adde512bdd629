/*
 * Holds the inputs for a non-public login: an auth type, a platform type and one slot per
 * credential kind (account, app id, middle token, auth code, USG token, verify code, register,
 * WeChat). Each setter stores its argument as given and returns the same instance, so a caller can
 * build the whole request in one chained expression. Getters hand back the stored reference. No
 * setter checks, copies or clears another slot, so several credential slots can be filled at once,
 * and any slot never set reads back as null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AuthTypePrivate;
import com.huawei.hwmsdk.enums.PlatformType;

/**
 * 登录非开放信息实体类
 *
 */

public class LoginInfoPrivate {
    private AccountAuthInfo accountAuthInfo;
    private AppIdAuthInfo appIdAuthInfo;
    private MiddleTokenAuthInfo middleTokenAuthInfo;
    private AuthCodeAuthInfo authCodeAuthInfo;
    private UsgTokenAuthInfo usgTokenAuthInfo;
    private VerifyCodeAuthInfo verifyCodeAuthInfo;
    /**
     * Selects which login method applies, yet nothing in this class reads it or ties it to a
     * filled credential slot, so keeping the two consistent rests with the code that fills the
     * object.
     */
    private AuthTypePrivate authType;
    private PlatformType platformType;
    private RegisterAuthInfo registerAuthInfo;
    private WechatAuthInfo weChatAuthInfo;

    public AuthTypePrivate getAuthType() {
        return authType;
    }

    /**
     * Returning this rather than void is what makes chaining work, e.g. new
     * LoginInfoPrivate().setAuthType(t).setAccountAuthInfo(a) yields one object with both fields
     * set.
     */
    public LoginInfoPrivate setAuthType(AuthTypePrivate authType) {
        this.authType = authType;
        return this;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public LoginInfoPrivate setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
        return this;
    }

    public AccountAuthInfo getAccountAuthInfo() {
        return accountAuthInfo;
    }

    /**
     * Like every setter here, it overwrites without a null check, so passing null clears the slot.
     */
    public LoginInfoPrivate setAccountAuthInfo(AccountAuthInfo accountAuthInfo) {
        this.accountAuthInfo = accountAuthInfo;
        return this;
    }

    public AppIdAuthInfo getAppIdAuthInfo() {
        return appIdAuthInfo;
    }

    public LoginInfoPrivate setAppIdAuthInfo(AppIdAuthInfo appIdAuthInfo) {
        this.appIdAuthInfo = appIdAuthInfo;
        return this;
    }

    public MiddleTokenAuthInfo getMiddleTokenAuthInfo() {
        return middleTokenAuthInfo;
    }

    public LoginInfoPrivate setMiddleTokenAuthInfo(MiddleTokenAuthInfo middleTokenAuthInfo) {
        this.middleTokenAuthInfo = middleTokenAuthInfo;
        return this;
    }

    public AuthCodeAuthInfo getAuthCodeAuthInfo() {
        return authCodeAuthInfo;
    }

    public LoginInfoPrivate setAuthCodeAuthInfo(AuthCodeAuthInfo authCodeAuthInfo) {
        this.authCodeAuthInfo = authCodeAuthInfo;
        return this;
    }

    public RegisterAuthInfo getRegisterAuthInfo() {
        return registerAuthInfo;
    }

    public LoginInfoPrivate setRegisterAuthInfo(RegisterAuthInfo registerAuthInfo) {
        this.registerAuthInfo = registerAuthInfo;
        return this;
    }

    public UsgTokenAuthInfo getUsgTokenAuthInfo() {
        return usgTokenAuthInfo;
    }

    public LoginInfoPrivate setUsgTokenAuthInfo(UsgTokenAuthInfo usgTokenAuthInfo) {
        this.usgTokenAuthInfo = usgTokenAuthInfo;
        return this;
    }

    public VerifyCodeAuthInfo getVerifyCodeAuthInfo() {
        return verifyCodeAuthInfo;
    }

    public LoginInfoPrivate setVerifyCodeAuthInfo(VerifyCodeAuthInfo verifyCodeAuthInfo) {
        this.verifyCodeAuthInfo = verifyCodeAuthInfo;
        return this;
    }

    public WechatAuthInfo getWeChatAuthInfo() {
        return weChatAuthInfo;
    }

    /**
     * Accessor names follow the field spelling weChat, while the type is spelled Wechat, so search
     * for both spellings when tracing uses.
     */
    public LoginInfoPrivate setWeChatAuthInfo(WechatAuthInfo weChatAuthInfo) {
        this.weChatAuthInfo = weChatAuthInfo;
        return this;
    }
}
