// Plain stand-in for the Huawei cloud-meeting SDK: device helpers.
package com.huawei.hwmfoundation.utils;

import android.app.ActivityManager;
import android.content.Context;

public class DeviceUtil {
    /**
     * Whether the app's process is in the foreground.
     */
    public static boolean isAppAlive(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
