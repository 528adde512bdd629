package com.android.lib;

import android.util.Log;

/**
 * Log switch for the app: nothing is written unless LOG_ENABLE is set (MyApplication sets it).
 */
public class Logger {
    public static boolean LOG_ENABLE = false;

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (LOG_ENABLE) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
