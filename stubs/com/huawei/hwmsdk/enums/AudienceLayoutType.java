// Plain stand-in for the Huawei cloud-meeting SDK: video layout for the audience (named as a type only).
package com.huawei.hwmsdk.enums;

public enum AudienceLayoutType {
}
