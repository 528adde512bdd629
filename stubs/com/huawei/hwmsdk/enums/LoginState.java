// Plain stand-in for the Huawei cloud-meeting SDK: sign-in state (named as a type only).
package com.huawei.hwmsdk.enums;

public enum LoginState {
}
