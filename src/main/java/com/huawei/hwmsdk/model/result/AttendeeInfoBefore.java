/*
 * Holds one attendee record in a shape that differs from AttendeeBaseInfo: the role is a
 * ConfRoleBefore instead of a ConfRole, an appId field is added, and there is no isSelf flag.
 * Otherwise it carries the same contact fields, account ID, user UUID, third-party account,
 * AttendeeType and mute and auto-invite flags, each set by a setter that stores the value and
 * returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRoleBefore;

/**
 * Attendee的兼容类
 */
public class AttendeeInfoBefore {

    /**
     * 入会号码
     */
    private String number;

    /**
     * 入会昵称
     */
    private String name;

    /**
     * 入会邮箱
     */
    private String email;

    /**
     * 入会短信
     */
    private String sms;

    /**
     * 账号ID
     */
    private String accountId;

    /**
     * 入会用户的UUID
     */
    private String userUuid;

    /**
     * 是否静音
     */
    private boolean isMute;

    /**
     * 是否为自动拉入
     */
    private boolean isAutoInvite;

    /**
     * 会议角色
     */
    private ConfRoleBefore role;

    /**
     * 入会用户类型
     */
    private AttendeeType type;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 第三方账号
     */
    private String thirdAccount;

    public String getNumber() {
        return number;
    }

    public AttendeeInfoBefore setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public AttendeeInfoBefore setName(String name) {
        this.name = name;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public AttendeeInfoBefore setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public AttendeeInfoBefore setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public AttendeeInfoBefore setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public AttendeeInfoBefore setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    public boolean getIsMute() {
        return isMute;
    }

    /**
     * The boolean setters here name their parameter after the field, so this. is required; without
     * it the parameter would be assigned to itself and the field would stay false.
     */
    public AttendeeInfoBefore setIsMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    public boolean getIsAutoInvite() {
        return isAutoInvite;
    }

    public AttendeeInfoBefore setIsAutoInvite(boolean isAutoInvite) {
        this.isAutoInvite = isAutoInvite;
        return this;
    }

    public ConfRoleBefore getRole() {
        return role;
    }

    /**
     * The setter accepts any ConfRoleBefore, null included; no conversion to or from ConfRole
     * happens in this class.
     */
    public AttendeeInfoBefore setRole(ConfRoleBefore role) {
        this.role = role;
        return this;
    }

    public AttendeeType getType() {
        return type;
    }

    public AttendeeInfoBefore setType(AttendeeType type) {
        this.type = type;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * appId is stored with no check; AttendeeBaseInfo has no such field, so this value has no
     * place there when data is copied into that class.
     */
    public AttendeeInfoBefore setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public AttendeeInfoBefore setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }
}
