// Plain stand-in for the Huawei cloud-meeting SDK: how a meeting was left (named as a type only).
package com.huawei.hwmsdk.enums;

public enum LeaveConfMode {
}
