/*
 * Describes one member of a call by number, name, email, SMS, account ID, third-party account and
 * uuid. These are the contact and identifier fields of AttendeeBaseInfo, with uuid in place of
 * userUuid and no role, type or flags. Every setter stores its argument as given and returns this
 * for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class CallBasicMemberInfo {

    /**
     * 成员号码
     */
    private String number;

    /**
     * 成员昵称
     */
    private String name;

    /**
     * 成员邮箱
     */
    private String email;

    /**
     * 成员短信
     */
    private String sms;

    /**
     * 账号ID
     */
    private String accountId;

    /**
     * 第三方账号
     */
    private String thirdAccount;

    /**
     * uuid
     */
    private String uuid;

    public String getNumber() {
        return number;
    }

    public CallBasicMemberInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public CallBasicMemberInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public CallBasicMemberInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public CallBasicMemberInfo setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public CallBasicMemberInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public CallBasicMemberInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * No format check is made on uuid; any string, null included, is stored.
     */
    public CallBasicMemberInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
