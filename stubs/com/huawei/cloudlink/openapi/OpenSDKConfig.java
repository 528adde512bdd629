// Plain stand-in for the Huawei cloud-meeting SDK: settings handed to HWMSdk.init.
package com.huawei.cloudlink.openapi;

import android.app.Application;

import com.huawei.hwmbiz.BizNotificationHandler;

public class OpenSDKConfig {
    private String appId;
    private boolean needConfChat;
    private boolean needScreenShare;
    private boolean needFeedback;
    private String serverAddress;
    private String serverPort;
    private BizNotificationHandler bizNotificationHandler;

    public OpenSDKConfig(Application application) {
    }

    public OpenSDKConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public OpenSDKConfig setNeedConfChat(boolean needConfChat) {
        this.needConfChat = needConfChat;
        return this;
    }

    public boolean isNeedScreenShare() {
        return needScreenShare;
    }

    public OpenSDKConfig setNeedScreenShare(boolean needScreenShare) {
        this.needScreenShare = needScreenShare;
        return this;
    }

    public OpenSDKConfig setNeedFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
        return this;
    }

    public OpenSDKConfig setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
        return this;
    }

    public OpenSDKConfig setServerPort(String serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    /**
     * The receiver of business notifications; the meeting list changes of the signed-in account
     * reach it through onConfListChanged.
     */
    public BizNotificationHandler getBizNotificationHandler() {
        return bizNotificationHandler;
    }

    public OpenSDKConfig setBizNotificationHandler(BizNotificationHandler bizNotificationHandler) {
        this.bizNotificationHandler = bizNotificationHandler;
        return this;
    }
}
