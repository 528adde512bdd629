/*
 * Holds the local user's fixed identifiers: numeric user id, number, org id, account id and
 * third-party account. Each setter stores its value and returns this for chaining. Fields keep
 * their defaults, 0 or null, until set.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 本端属性实体类。
 *
 */
public class SelfConstantInfo {
    /**
     * 本端用户号码
     */
    private int userId;

    /**
     * 本端用户帐号
     */
    private String number;

    /**
     * 本端用户的所属组织结构ID
     */
    private String orgId;

    /**
     * 本端用户的账号
     */
    private String accountId;

    /**
     * 第三方账号
     */
    private String thirdAccount;

    public int getUserId() {
        return userId;
    }

    /**
     * An int, unlike the string identifiers, so an unset id reads as 0 and cannot be told apart
     * from a real 0.
     */
    public SelfConstantInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public SelfConstantInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public SelfConstantInfo setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public SelfConstantInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    /**
     * Null until set; nothing here derives it from the other ids.
     */
    public SelfConstantInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }
}
