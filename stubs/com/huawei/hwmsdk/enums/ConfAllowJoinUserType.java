// Plain stand-in for the Huawei cloud-meeting SDK: who may join a meeting (named as a type only).
package com.huawei.hwmsdk.enums;

public enum ConfAllowJoinUserType {
}
