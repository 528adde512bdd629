// Plain stand-in for the Huawei cloud-meeting SDK: virtual background mode handed to the camera.
// Its numbers are the ones VirtualBackgroundUtils sends: 0 none, 1 blur, 2 picture.
package com.huawei.hwmsdk.enums;

public enum VirtualBackgroundMode {
    VIRTUAL_BACKGROUND_NONE(0),
    VIRTUAL_BACKGROUND_BLUR(1),
    VIRTUAL_BACKGROUND_PICTURE(2);

    private final int value;

    VirtualBackgroundMode(int value) {
        this.value = value;
    }

    /**
     * The mode with this number, or null for an unknown number.
     */
    public static VirtualBackgroundMode enumOf(int value) {
        for (VirtualBackgroundMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
