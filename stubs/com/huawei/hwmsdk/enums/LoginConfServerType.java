// Plain stand-in for the Huawei cloud-meeting SDK: kind of meeting server of the signed-in account (named as a type only).
package com.huawei.hwmsdk.enums;

public enum LoginConfServerType {
}
