// Plain stand-in for the Huawei cloud-meeting SDK: screen sharing, which the stand-in never starts.
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.model.result.SharingInfo;

public class ConfShareApi {
    /**
     * Always "not sharing".
     */
    public SharingInfo getSharingInfo() {
        return new SharingInfo().setIsSharing(false);
    }

    public void stopShare() {
    }
}
