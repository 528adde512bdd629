// Plain stand-in for the Huawei cloud-meeting SDK: its entry point.
package com.huawei.cloudlink.openapi;

import android.app.Application;
import android.content.Context;

import com.huawei.hwmbiz.MeetingCloud;

public class HWMSdk {
    private static final OpenApi OPEN_API = new OpenApi();
    private static Application sdkApplication;
    private static OpenSDKConfig sdkConfig;

    /**
     * Keeps the config and starts an empty in-memory meeting cloud, signed out.
     */
    public static void init(Application application, OpenSDKConfig config) {
        sdkApplication = application;
        sdkConfig = config;
        MeetingCloud.reset();
    }

    /**
     * The config given to init, or null before init.
     */
    public static OpenSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * The application given to init, or null before init.
     */
    public static Context getApplicationContext() {
        return sdkApplication;
    }

    public static OpenApi getOpenApi(Application application) {
        return OPEN_API;
    }
}
