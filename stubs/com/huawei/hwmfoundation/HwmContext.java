// Plain stand-in for the Huawei cloud-meeting SDK: runs work on the main thread.
package com.huawei.hwmfoundation;

import android.os.Handler;
import android.os.Looper;

public class HwmContext {
    private static final HwmContext INSTANCE = new HwmContext();

    public static HwmContext getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it to the main looper.
     */
    public void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
