// Plain stand-in for the Huawei cloud-meeting SDK: an in-meeting attendee (only named in callbacks).
package com.huawei.hwmsdk.model.result;

public class AttendeeInfo {
    private String name;

    public String getName() {
        return name;
    }
}
