// Plain stand-in for the Huawei cloud-meeting SDK (media picker): its logger, writing to
// android.util.Log.
package com.huawei.hwmmediapicker.logger;

import android.util.Log;

public class MPLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
