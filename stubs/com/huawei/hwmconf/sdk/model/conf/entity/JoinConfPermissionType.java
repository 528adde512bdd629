// Plain stand-in for the Huawei cloud-meeting SDK: who may join a meeting.
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum JoinConfPermissionType {
    PERMIT_EVERYONE,
    PERMIT_ENTERPRISE_USER,
    PERMIT_INVITED_USER
}
