/*
 * Describes an incoming call: its CallType, the caller's display name and number, and the isCtd
 * flag, each set by a chained setter.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class CallInComingInfo {

    /**
     * 呼叫类型
     */
    private CallType callType;

    /**
     * 昵称
     */
    private String displayName;

    /**
     * 号码
     */
    private String telephoneNum;

    /**
     * 是否为协助拨号
     */
    private boolean isCtd;

    public CallType getCallType() {
        return callType;
    }

    public CallInComingInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CallInComingInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public CallInComingInfo setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
        return this;
    }

    public boolean getIsCtd() {
        return isCtd;
    }

    /**
     * isCtd reads false unless set, and callType reads null.
     */
    public CallInComingInfo setIsCtd(boolean isCtd) {
        this.isCtd = isCtd;
        return this;
    }
}
