// Plain stand-in for the Huawei cloud-meeting SDK: how a video fills its window.
package com.huawei.hwmsdk.enums;

public enum VideoWndDisplayMode {
    VIDEO_WND_DISPLAY_CROP
}
