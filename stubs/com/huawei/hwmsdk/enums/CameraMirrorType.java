// Plain stand-in for the Huawei cloud-meeting SDK: mirroring of a camera picture.
package com.huawei.hwmsdk.enums;

public enum CameraMirrorType {
    MIRROR_LEFT_RIGHT,
    MIRROR_NONE
}
