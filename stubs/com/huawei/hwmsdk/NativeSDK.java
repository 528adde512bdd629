// Plain stand-in for the Huawei cloud-meeting SDK: entry to its native in-meeting APIs. The
// stand-in holds no meeting media, so these report that the client is in no meeting.
package com.huawei.hwmsdk;

public class NativeSDK {
    private static final ConfCtrlApi CONF_CTRL_API = new ConfCtrlApi();
    private static final ConfShareApi CONF_SHARE_API = new ConfShareApi();
    private static final ConfStateApi CONF_STATE_API = new ConfStateApi();
    private static final DeviceMgrApi DEVICE_MGR_API = new DeviceMgrApi();

    public static ConfCtrlApi getConfCtrlApi() {
        return CONF_CTRL_API;
    }

    public static ConfShareApi getConfShareApi() {
        return CONF_SHARE_API;
    }

    public static ConfStateApi getConfStateApi() {
        return CONF_STATE_API;
    }

    public static DeviceMgrApi getDeviceMgrApi() {
        return DEVICE_MGR_API;
    }
}
