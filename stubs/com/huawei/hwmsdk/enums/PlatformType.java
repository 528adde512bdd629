// Plain stand-in for the Huawei cloud-meeting SDK: client platform (named as a type only).
package com.huawei.hwmsdk.enums;

public enum PlatformType {
}
