// Plain stand-in for the Huawei cloud-meeting SDK: its foundation services; usage events (UT)
// only go to the log here.
package com.huawei.hwmfoundation;

import android.util.Log;

public class Foundation {
    private static final UTHandle UT_HANDLE = new UTHandle();

    public static UTHandle getUTHandle() {
        return UT_HANDLE;
    }

    public static class UTHandle {
        private static final String TAG = "UT";

        public void addUTUiUserClick(String page, String item, Object extra) {
            Log.d(TAG, "click " + page + "/" + item);
        }

        public void addUTActionCounter(String event, Object extra) {
            Log.d(TAG, "count " + event);
        }
    }
}
