/*
 * Describes one conference attendee: contact details (number, name, email, SMS), account ID, user
 * UUID and third-party account, plus a ConfRole, an AttendeeType and flags for mute, being the
 * local user and having been auto-invited. Setters return this so an attendee can be built in one
 * chained expression; none of them check for null or empty values or for agreement between the
 * identifiers.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;

public class AttendeeBaseInfo {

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
     * 会议角色
     */
    private ConfRole role;

    /**
     * 入会用户类型
     */
    private AttendeeType type;

    /**
     * 第三方账号
     */
    private String thirdAccount;

    /**
     * 是否为当前用户
     */
    private boolean isSelf;

    /**
     * 是否为自动拉入
     */
    private boolean isAutoInvite;

    public String getNumber() {
        return number;
    }

    public AttendeeBaseInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public AttendeeBaseInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public AttendeeBaseInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public AttendeeBaseInfo setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public AttendeeBaseInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public AttendeeBaseInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    /**
     * Boolean getters use getIsX naming; the matching setters take a parameter without the is
     * prefix and assign it straight to the field.
     */
    public boolean getIsMute() {
        return isMute;
    }

    public AttendeeBaseInfo setIsMute(boolean mute) {
        isMute = mute;
        return this;
    }

    public ConfRole getRole() {
        return role;
    }

    /**
     * AttendeeInfoBefore holds a ConfRoleBefore in the same slot, so moving data between the two
     * classes needs a role conversion.
     */
    public AttendeeBaseInfo setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public AttendeeType getType() {
        return type;
    }

    public AttendeeBaseInfo setType(AttendeeType type) {
        this.type = type;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public AttendeeBaseInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    /**
     * isSelf is whatever the setter was given; nothing here compares accountId or userUuid with
     * the local user to work it out.
     */
    public boolean getIsSelf() {
        return isSelf;
    }

    public AttendeeBaseInfo setIsSelf(boolean self) {
        isSelf = self;
        return this;
    }

    public boolean getIsAutoInvite() {
        return isAutoInvite;
    }

    public AttendeeBaseInfo setIsAutoInvite(boolean autoInvite) {
        isAutoInvite = autoInvite;
        return this;
    }
}
