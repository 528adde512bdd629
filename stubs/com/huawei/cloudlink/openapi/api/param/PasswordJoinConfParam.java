// Plain stand-in for the Huawei cloud-meeting SDK: joining a meeting with its password.
package com.huawei.cloudlink.openapi.api.param;

public class PasswordJoinConfParam extends JoinConfParam {
    private String password;

    public String getPassword() {
        return password;
    }

    public PasswordJoinConfParam setPassword(String password) {
        this.password = password;
        return this;
    }
}
