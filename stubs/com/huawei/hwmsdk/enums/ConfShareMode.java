// Plain stand-in for the Huawei cloud-meeting SDK: what the own client may share.
package com.huawei.hwmsdk.enums;

public enum ConfShareMode {
    MODE_NOT_SUPPORT_SHARE
}
