// Plain stand-in for the Huawei cloud-meeting SDK: kind of meeting server.
package com.huawei.hwmsdk.enums;

public enum ConfServerType {
    MCU
}
