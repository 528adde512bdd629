// Plain stand-in for the Huawei cloud-meeting SDK (media picker): its settings.
package com.huawei.hwmmediapicker.media;

public class MediaConstant {
    /** How many items may be picked when the caller gives no max_count. */
    public static int maxNumber = 9;
}
