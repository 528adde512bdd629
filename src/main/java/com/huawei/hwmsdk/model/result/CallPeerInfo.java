/*
 * Identifies the other party of a call by number, name, account ID, third-party account and uuid,
 * which are the fields of CallBasicMemberInfo without email or SMS. Each setter stores its value
 * unchanged and returns this, so the peer can be filled in with one chained expression.
 */
package com.huawei.hwmsdk.model.result;

public class CallPeerInfo {

    /**
     * 对端号码
     */
    private String number;

    /**
     * 对端名字
     */
    private String name;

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

    public CallPeerInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public CallPeerInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public CallPeerInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public CallPeerInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public CallPeerInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
