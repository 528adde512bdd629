// Plain stand-in for the Huawei cloud-meeting SDK: media settings taken from the SDK config.
package com.huawei.cloudlink.tup;

import com.huawei.cloudlink.openapi.HWMSdk;

public class TupConfig {
    /**
     * Whether the app asked for screen sharing in the config given to HWMSdk.init.
     */
    public static boolean isNeedScreenShare() {
        return HWMSdk.getSdkConfig() != null && HWMSdk.getSdkConfig().isNeedScreenShare();
    }
}
