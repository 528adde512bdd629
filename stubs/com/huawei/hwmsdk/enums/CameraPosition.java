// Plain stand-in for the Huawei cloud-meeting SDK: which camera.
package com.huawei.hwmsdk.enums;

public enum CameraPosition {
    CAMERA_POSITION_FRONT
}
