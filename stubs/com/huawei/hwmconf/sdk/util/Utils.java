// Plain stand-in for the Huawei cloud-meeting SDK: the application the SDK was started with.
package com.huawei.hwmconf.sdk.util;

import android.app.Application;
import android.content.Context;

import com.huawei.cloudlink.openapi.HWMSdk;

public class Utils {
    /**
     * The application given to HWMSdk.init, or null before init.
     */
    public static Application getApp() {
        return (Application) HWMSdk.getApplicationContext();
    }

    /**
     * The context the SDK reads its texts from: the application.
     */
    public static Context getResContext() {
        return getApp();
    }
}
