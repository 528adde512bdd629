// Plain stand-in for the Huawei cloud-meeting SDK: role of an attendee in a meeting.
package com.huawei.hwmsdk.enums;

public enum ConfRole {
    ROLE_ATTENDEE,
    ROLE_AUDIENCE
}
