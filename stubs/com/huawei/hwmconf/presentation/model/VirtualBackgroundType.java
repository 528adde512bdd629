// Plain stand-in for the Huawei cloud-meeting SDK: kinds of virtual background; a type above
// BACKGROUND_VIRTUAL is a picture.
package com.huawei.hwmconf.presentation.model;

public enum VirtualBackgroundType {
    BACKGROUND_NULL(0),
    BACKGROUND_VIRTUAL(1);

    private final int type;

    VirtualBackgroundType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
