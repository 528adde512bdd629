// Plain stand-in for the Huawei cloud-meeting SDK (media picker): screen size helper.
package com.huawei.hwmmediapicker.media.util;

import android.content.Context;

public class LayoutUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
