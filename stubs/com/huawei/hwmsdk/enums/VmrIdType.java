// Plain stand-in for the Huawei cloud-meeting SDK: kind of a virtual meeting room.
package com.huawei.hwmsdk.enums;

public enum VmrIdType {
    CLOUD_ROOM("云会议室");

    private final String description;

    VmrIdType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
