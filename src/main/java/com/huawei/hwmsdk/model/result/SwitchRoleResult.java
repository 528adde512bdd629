/*
 * Result of a role switch: the target user's int id and the ConfRole assigned to them, set through
 * setters that return this for chaining; destRole stays null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfRole;

/**
 * 切换角色实体类。
 *
 */
public class SwitchRoleResult {
    /**
     * 目标号码
     */
    private int userId;

    /**
     * 目标角色
     */
    private ConfRole destRole;

    public int getUserId() {
        return userId;
    }

    public SwitchRoleResult setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public ConfRole getDestRole() {
        return destRole;
    }

    public SwitchRoleResult setDestRole(ConfRole destRole) {
        this.destRole = destRole;
        return this;
    }
}
