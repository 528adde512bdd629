// Plain stand-in for the Huawei cloud-meeting SDK: kind of attendee device (named as a type only).
package com.huawei.hwmsdk.enums;

public enum ClientDeviceType {
}
