// Plain stand-in for the Huawei cloud-meeting SDK: a name shown in a meeting.
package com.huawei.hwmsdk.model.result;

public class NameInfo {
    private String name;

    public String getName() {
        return name;
    }
}
