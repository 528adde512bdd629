// Plain stand-in for the Huawei cloud-meeting SDK: state of an account binding (named as a type only).
package com.huawei.hwmsdk.enums;

public enum BindStatus {
}
