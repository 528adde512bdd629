// Plain stand-in for the Huawei cloud-meeting SDK: resolution of a watched video (named as a type only).
package com.huawei.hwmsdk.enums;

public enum GeneralWatchResolutionLevel {
}
