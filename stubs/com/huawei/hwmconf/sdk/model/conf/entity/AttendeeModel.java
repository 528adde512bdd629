// Plain stand-in for the Huawei cloud-meeting SDK: a person invited to a meeting.
package com.huawei.hwmconf.sdk.model.conf.entity;

public class AttendeeModel {
    private String name;
    private String sms;
    private String number;
    private String userUuid;
    private String appId;
    private String email;
    private String accountId;

    public void setName(String name) {
        this.name = name;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The invitee's third-party account (the thirdUserId it signs in with); invited meetings show
     * in that account's meeting list.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
