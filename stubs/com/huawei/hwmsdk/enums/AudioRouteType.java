// Plain stand-in for the Huawei cloud-meeting SDK: audio output route (named as a type only).
package com.huawei.hwmsdk.enums;

public enum AudioRouteType {
}
