/*
 * Collects the application's folder and file paths and its app id into one object, filled through
 * chained setters. No setter checks or changes its argument.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Each field starts as null. For example, new AppInfoParam().setLogFolderPath(a).setAppId(b)
 * leaves the user-data, ring and default-avatar paths null.
 */
public class AppInfoParam {
    private String userDataFolderPath;
    private String logFolderPath;
    private String ringFolderPath;
    private String defaultAvatarFilePath;
    private String appId;

    public String getUserDataFolderPath() {
        return userDataFolderPath;
    }

    public AppInfoParam setUserDataFolderPath(String userDataFolderPath) {
        this.userDataFolderPath = userDataFolderPath;
        return this;
    }

    public String getLogFolderPath() {
        return logFolderPath;
    }

    public AppInfoParam setLogFolderPath(String logFolderPath) {
        this.logFolderPath = logFolderPath;
        return this;
    }

    public String getRingFolderPath() {
        return ringFolderPath;
    }

    public AppInfoParam setRingFolderPath(String ringFolderPath) {
        this.ringFolderPath = ringFolderPath;
        return this;
    }

    public String getDefaultAvatarFilePath() {
        return defaultAvatarFilePath;
    }

    /**
     * Unlike the three folder fields, this field is named as a path to a single file. It is still
     * stored without any check.
     */
    public AppInfoParam setDefaultAvatarFilePath(String defaultAvatarFilePath) {
        this.defaultAvatarFilePath = defaultAvatarFilePath;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * A later call replaces the earlier appId. Nothing prevents setting it twice.
     */
    public AppInfoParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }
}
