package cn.valsatix.konggangproject.util;

import android.util.Log;

/**
 * Debug logging at error level. Messages are written with String.valueOf, so a null message logs
 * "null" instead of throwing.
 */
public class LogUtils {
    private static final String TAG = "konggang";
    public static boolean DEBUG = true;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
        }
    }
}
