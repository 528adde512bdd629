/*
 * Carries the result of granting or revoking recording rights for one attendee: the user id and
 * whether recording is enabled, set through chained setters.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 授予与会者录制权限结果
 */
public class GrantAttendRecordResult {

    /**
     * 与会者id
     */
    private int userId;

    /**
     * 是否授予录制权限
     */
    private boolean enable;

    public int getUserId() {
        return userId;
    }

    public GrantAttendRecordResult setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public boolean getEnable() {
        return enable;
    }

    public GrantAttendRecordResult setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
