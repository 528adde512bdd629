/*
 * Identifies the local participant for local recording by user id, number, org id and account id,
 * stored as given through setters that return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 本端本地录制角色实体类
 *
 */
public class SelfLocalRecord {

    //与会者ID
    private int userId;

    //与会者号码
    private String number;

    //所属组织结构
    private String orgId;

    //账号ID
    private String accountId;

    public int getUserId() {
        return userId;
    }

    /**
     * No check on the id; 0 is the value before this is called.
     */
    public SelfLocalRecord setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public SelfLocalRecord setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public SelfLocalRecord setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public SelfLocalRecord setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
}
