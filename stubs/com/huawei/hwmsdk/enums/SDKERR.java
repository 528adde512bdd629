// Plain stand-in for the Huawei cloud-meeting SDK: result codes of its native calls. The numbers
// are this stand-in's own.
package com.huawei.hwmsdk.enums;

public enum SDKERR {
    SDKERR_SUCCESS(0),
    APP_CANNOT_ACCEPT_INVITE_SHARE(1),
    SDK_CONFCTRL_TIMEOUT(2);

    private final int value;

    SDKERR(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The code with this number, or null for a number this stand-in does not know.
     */
    public static SDKERR enumOf(int value) {
        for (SDKERR err : values()) {
            if (err.value == value) {
                return err;
            }
        }
        return null;
    }
}
