// Plain stand-in for the Huawei cloud-meeting SDK: role of an attendee before a change (named as a type only).
package com.huawei.hwmsdk.enums;

public enum ConfRoleBefore {
}
