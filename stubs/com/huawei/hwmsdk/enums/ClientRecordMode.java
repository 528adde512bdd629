// Plain stand-in for the Huawei cloud-meeting SDK: client recording mode (named as a type only).
package com.huawei.hwmsdk.enums;

public enum ClientRecordMode {
}
