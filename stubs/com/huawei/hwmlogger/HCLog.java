// Plain stand-in for the Huawei cloud-meeting SDK: its logger, writing to android.util.Log.
package com.huawei.hwmlogger;

import android.util.Log;

public class HCLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
