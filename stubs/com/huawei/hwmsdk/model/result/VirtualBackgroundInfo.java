// Plain stand-in for the Huawei cloud-meeting SDK: virtual background handed to the camera.
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VirtualBackgroundMode;

public class VirtualBackgroundInfo {
    private String imagePath;
    private VirtualBackgroundMode mode;

    public VirtualBackgroundInfo setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public VirtualBackgroundInfo setMode(VirtualBackgroundMode mode) {
        this.mode = mode;
        return this;
    }
}
