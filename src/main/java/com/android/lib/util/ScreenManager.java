package com.android.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Stack;

/**
 * Stack of the open screens (BaseActivity pushes itself in onCreate and pops itself in
 * onDestroy), and the way pages are opened and closed.
 */
public class ScreenManager {
    private static ScreenManager instance;
    private final Stack<Activity> activityStack = new Stack<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ScreenManager() {
    }

    public static synchronized ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.remove(activity);
        activityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The screen on top, or null when none is open.
     */
    public Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.peek();
        }
    }

    /**
     * Class name of the screen on top, "" when none is open.
     */
    public String getTopActivityName() {
        Activity activity = currentActivity();
        return activity == null ? "" : activity.getClass().getName();
    }

    /**
     * Whether the screen on top is of the class with this name.
     */
    public boolean TopAcIsThisAc(String className) {
        return getTopActivityName().equals(className);
    }

    /**
     * Opens a page from activity; with anim false it appears without the opening animation.
     * Callers off the main thread (OkHttpCallback) are moved onto it.
     */
    public void startPage(final Activity activity, final Intent intent, final boolean anim) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    startPage(activity, intent, anim);
                }
            });
            return;
        }
        activity.startActivity(intent);
        if (!anim) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Back one page: closes the screen on top.
     */
    public void goBlackPage() {
        Activity activity = currentActivity();
        if (activity != null) {
            popActivity(activity);
            activity.finish();
        }
    }

    /**
     * Closes the screen on top.
     */
    public void killTopActivity() {
        goBlackPage();
    }
}
