/*
 * Collects login data: an AuthType plus one field for each kind of auth info (account, AppId,
 * register, UsgToken, verify code and WeChat). Each setter stores its argument and returns this,
 * so a caller can set the type and the matching auth info in one chain. Nothing here selects,
 * checks or clears the auth info fields, so several may be non-null at once, and the type may
 * disagree with them. Keeping them consistent is left to whoever builds the object.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AuthType;

/**
 * 登录信息
 */
public class LoginInfo {
    /**
     * 认证类型（此参数有值时，与下面对应的authinfo保持一致）
     *
     * @see com.huawei.hwmsdk.enums.AuthType
     */
    private AuthType authType;

    /**
     * 账号密码登录认证信息
     */
    private AccountAuthInfo accountAuthInfo;

    /**
     * AppId登录认证信息
     */
    private AppIdAuthInfo appIdAuthInfo;

    /**
     * 注册登录认证信息
     */
    private RegisterAuthInfo registerAuthInfo;

    /**
     * U/S/G登录token
     */
    private UsgTokenAuthInfo usgTokenAuthInfo;

    /**
     * 短信验证码认证信息
     */
    private VerifyCodeAuthInfo verifyCodeAuthInfo;

    /**
     * 微信登录认证信息
     */
    private WechatAuthInfo weChatAuthInfo;

    public AuthType getAuthType() {
        return authType;
    }

    /**
     * Setting the type neither clears nor creates any auth info. For example, calling setAuthType
     * and then setAccountAuthInfo leaves appIdAuthInfo null unless it is also set.
     */
    public LoginInfo setAuthType(AuthType authType) {
        this.authType = authType;
        return this;
    }

    public AccountAuthInfo getAccountAuthInfo() {
        return accountAuthInfo;
    }

    public LoginInfo setAccountAuthInfo(AccountAuthInfo accountAuthInfo) {
        this.accountAuthInfo = accountAuthInfo;
        return this;
    }

    public AppIdAuthInfo getAppIdAuthInfo() {
        return appIdAuthInfo;
    }

    public LoginInfo setAppIdAuthInfo(AppIdAuthInfo appIdAuthInfo) {
        this.appIdAuthInfo = appIdAuthInfo;
        return this;
    }

    public RegisterAuthInfo getRegisterAuthInfo() {
        return registerAuthInfo;
    }

    public LoginInfo setRegisterAuthInfo(RegisterAuthInfo registerAuthInfo) {
        this.registerAuthInfo = registerAuthInfo;
        return this;
    }

    public UsgTokenAuthInfo getUsgTokenAuthInfo() {
        return usgTokenAuthInfo;
    }

    public LoginInfo setUsgTokenAuthInfo(UsgTokenAuthInfo usgTokenAuthInfo) {
        this.usgTokenAuthInfo = usgTokenAuthInfo;
        return this;
    }

    public VerifyCodeAuthInfo getVerifyCodeAuthInfo() {
        return verifyCodeAuthInfo;
    }

    public LoginInfo setVerifyCodeAuthInfo(VerifyCodeAuthInfo verifyCodeAuthInfo) {
        this.verifyCodeAuthInfo = verifyCodeAuthInfo;
        return this;
    }

    public WechatAuthInfo getWeChatAuthInfo() {
        return weChatAuthInfo;
    }

    /**
     * The field and accessors are spelled weChat, while the type is WechatAuthInfo.
     */
    public LoginInfo setWeChatAuthInfo(WechatAuthInfo weChatAuthInfo) {
        this.weChatAuthInfo = weChatAuthInfo;
        return this;
    }
}
