// Plain stand-in for the Huawei cloud-meeting SDK: AI features the device supports.
package com.huawei.hwmsdk.model.result;

public class AICapability {
    private boolean supportBackgroundProcess;

    public boolean getSupportBackgroundProcess() {
        return supportBackgroundProcess;
    }
}
