// Plain stand-in for the Huawei cloud-meeting SDK: progress of a role switch (BUTT: none pending).
package com.huawei.hwmsdk.enums;

public enum SwitchRoleStatusType {
    SWITCH_ROLE_START,
    SWITCH_ROLE_BUTT
}
