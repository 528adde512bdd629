// Plain stand-in for the Huawei cloud-meeting SDK: kind of sign-in (named as a type only).
package com.huawei.hwmsdk.enums;

public enum AuthType {
}
