// Plain stand-in for the Huawei cloud-meeting SDK: howling detection state (named as a type only).
package com.huawei.hwmsdk.enums;

public enum HowlStatus {
}
