/*
 * Carries the state reported after a login. This covers the LoginState value, auth server address
 * and port, the shared access token, corp id, uuid, SIP number, conference server type, user name,
 * third-party account and app id, plus call, webinar and anonymous-login flags. It is a mutable
 * bean whose setters return this typed as LoginStateInfo. LoginPrivateStateInfo extends it without
 * overriding these setters, so a chain on the subclass continues as LoginStateInfo once one of
 * them is called. Strings and enums left unset read back as null, ints as 0 and flags as false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.LoginState;

/**
 * 登录状态关联信息实体类
 *
 */
public class LoginStateInfo {
    /**
     * 登录状态
     */
    private LoginState loginState;

    /**
     * 是否开启电话功能
     */
    private boolean isCallEnable;

    /**
     * 登录的鉴权服务器地址
     */
    private String authServerAddr;

    /**
     * 鉴权端口号
     */
    private int authServerPort;

    /**
     * 所有登录方式共用的登录令牌
     */
    private String accessToken;

    /**
     * 用户所属企业ID
     */
    private String corpId;

    /**
     * 用户UUID，建议不解析该参数
     */
    private String uuid;

    /**
     * 用户登录帐号，即SIP号码
     */
    private String sipNumber;

    /**
     * app上指定登录哪种形态的会议服务器，公有云或MAAS云
     */
    private LoginConfServerType confServerType;

    /**
     * 创建网络研讨会配置,true-允许,false-不允许
     */
    private boolean isCanCreateWebinar;

    /**
     * 用户姓名
     */
    private String userName;

    /**
     * 第三方账号
     */
    private String thirdAccount;

    /**
     * appId
     * MaaS平台标识用户属于哪个租户的畅会终端
     */
    private String appId;

    /**
     * 匿名登录会议终端登录标志。true-匿名登录会议终端，false-非匿名登录会议终端
     */
    private boolean isAnonymousConfLogin;

    public LoginState getLoginState() {
        return loginState;
    }

    /**
     * The parameter is named state rather than loginState; the assignment uses this explicitly, so
     * the difference is harmless.
     */
    public LoginStateInfo setLoginState(LoginState state) {
        this.loginState = state;
        return this;
    }

    public boolean getIsCallEnable() {
        return isCallEnable;
    }

    public LoginStateInfo setIsCallEnable(boolean isCallEnable) {
        this.isCallEnable = isCallEnable;
        return this;
    }

    public String getAuthServerAddr() {
        return authServerAddr;
    }

    public LoginStateInfo setAuthServerAddr(String authServerAddr) {
        this.authServerAddr = authServerAddr;
        return this;
    }

    public int getAuthServerPort() {
        return authServerPort;
    }

    /**
     * Port is stored unchecked, so 0 can mean either never set or set to 0.
     */
    public LoginStateInfo setAuthServerPort(int authServerPort) {
        this.authServerPort = authServerPort;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Stored and returned by reference without masking, so whoever logs this object sees the token
     * as is.
     */
    public LoginStateInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    public LoginStateInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public LoginStateInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getSipNumber() {
        return sipNumber;
    }

    public LoginStateInfo setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
        return this;
    }

    public LoginConfServerType getConfServerType() {
        return confServerType;
    }

    /**
     * Null until set; this class picks no default server type.
     */
    public LoginStateInfo setConfServerType(LoginConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public boolean getIsCanCreateWebinar() {
        return isCanCreateWebinar;
    }

    /**
     * A plain boolean with a false default, so an object never given this value reads as not
     * allowed to create a webinar.
     */
    public LoginStateInfo setIsCanCreateWebinar(boolean isCanCreateWebinar) {
        this.isCanCreateWebinar = isCanCreateWebinar;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public LoginStateInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public LoginStateInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public LoginStateInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public boolean getIsAnonymousConfLogin() {
        return isAnonymousConfLogin;
    }

    /**
     * The parameter drops the is prefix, which lets the field be assigned without this.
     */
    public LoginStateInfo setIsAnonymousConfLogin(boolean anonymousConfLogin) {
        isAnonymousConfLogin = anonymousConfLogin;
        return this;
    }
}
