// Plain stand-in for the Huawei cloud-meeting SDK: keeps the activity in front, learnt from the
// application's activity lifecycle from the first getInstance on.
package com.huawei.hwmfoundation.utils.route;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.hwmconf.sdk.util.Utils;

public class HCActivityManager implements Application.ActivityLifecycleCallbacks {
    private static HCActivityManager instance;

    private Activity curActivity;

    public static synchronized HCActivityManager getInstance() {
        if (instance == null) {
            instance = new HCActivityManager();
            if (Utils.getApp() != null) {
                Utils.getApp().registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    /**
     * The in-meeting screen on a HiCar car display; the stand-in has none.
     */
    public Activity getHiCarCurActivity() {
        return null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        curActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (curActivity == activity) {
            curActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
