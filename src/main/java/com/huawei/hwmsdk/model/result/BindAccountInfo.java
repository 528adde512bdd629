/*
 * Pairs an account binding status with the bound account's name; both setters return this for
 * chaining, and bindStatus reads null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.BindStatus;

public class BindAccountInfo {

    /**
     * 绑定状态
     */
    private BindStatus bindStatus;

    /**
     * 绑定账户名
     */
    private String userName;

    public BindStatus getBindStatus() {
        return bindStatus;
    }

    public BindAccountInfo setBindStatus(BindStatus bindStatus) {
        this.bindStatus = bindStatus;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public BindAccountInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
