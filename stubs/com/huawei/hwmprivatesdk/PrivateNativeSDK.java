// Plain stand-in for the Huawei cloud-meeting SDK: entry to its private native APIs.
package com.huawei.hwmprivatesdk;

public class PrivateNativeSDK {
    private static final PrivateDeviceMgrApi PRIVATE_DEVICE_MGR_API = new PrivateDeviceMgrApi();

    public static PrivateDeviceMgrApi getPrivateDeviceMgrApi() {
        return PRIVATE_DEVICE_MGR_API;
    }
}
