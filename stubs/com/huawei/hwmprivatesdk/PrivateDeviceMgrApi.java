// Plain stand-in for the Huawei cloud-meeting SDK: AI camera features. The stand-in keeps the
// virtual background it is given and reports no AI support.
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

public class PrivateDeviceMgrApi {
    private VirtualBackgroundInfo virtualBackground;

    public void setVirtualBackground(VirtualBackgroundInfo info) {
        virtualBackground = info;
    }

    public AICapability getAICapability() {
        return new AICapability();
    }
}
