// Plain stand-in for the Huawei cloud-meeting SDK: base of the receivers of native notifications,
// named after the notification interface they serve.
package com.huawei.hwmsdk.common;

public class BaseCallback {
    private final String name;

    public BaseCallback(String name) {
        this.name = name;
    }
}
