/*
 * Carries the values used to bind a WeChat account: a bind token, the WeChat user's nickname, a
 * user message, a verification code, a channel partner ID and the PlatformType. Setters store each
 * value unchanged and return this, so the whole request can be built in one chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.PlatformType;

public class BindWechatInfo {
    /**
     * 绑定微信所需参数
     */
    private String bindToken;

    /**
     * 绑定微信用户昵称
     */
    private String userName;

    /**
     * 用户信息
     */
    private String userMessage;

    /**
     * 验证码
     */
    private String verifyCode;

    /**
     * 渠道商Id
     */
    private String channelPartner;

    /**
     * 平台类型
     */
    private PlatformType platformType;

    public PlatformType getPlatformType() {
        return platformType;
    }

    /**
     * platformType is null until this setter runs.
     */
    public BindWechatInfo setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
        return this;
    }

    public String getBindToken() {
        return bindToken;
    }

    public BindWechatInfo setBindToken(String bindToken) {
        this.bindToken = bindToken;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public BindWechatInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public BindWechatInfo setUserMessage(String userMessage) {
        this.userMessage = userMessage;
        return this;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * The verification code is kept as a plain string; nothing here checks its format or length.
     */
    public BindWechatInfo setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public BindWechatInfo setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
        return this;
    }
}
