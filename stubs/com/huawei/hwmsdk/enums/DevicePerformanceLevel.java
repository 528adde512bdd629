// Plain stand-in for the Huawei cloud-meeting SDK: performance level of the device (named as a type only).
package com.huawei.hwmsdk.enums;

public enum DevicePerformanceLevel {
}
