// Plain stand-in for the Huawei cloud-meeting SDK: the meeting just created or booked.
package com.huawei.hwmconf.sdk.model.conf.entity;

public class ConfInfo {
    private final String confId;
    private final String confSubject;
    private final String confPwd;

    public ConfInfo(String confId, String confSubject, String confPwd) {
        this.confId = confId;
        this.confSubject = confSubject;
        this.confPwd = confPwd;
    }

    /**
     * The guest password; empty when the meeting needs none.
     */
    public String getConfPwd() {
        return confPwd;
    }

    @Override
    public String toString() {
        return "ConfInfo{confId=" + confId + ", confSubject=" + confSubject + ", confPwd=" + confPwd + "}";
    }
}
