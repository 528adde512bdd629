// Plain stand-in for the Huawei cloud-meeting SDK: media of a meeting (named as a type only).
package com.huawei.hwmsdk.enums;

public enum ConfMediaType {
}
