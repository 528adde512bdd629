// Plain stand-in for the Huawei cloud-meeting SDK: AI models downloaded on demand. The stand-in
// downloads none.
package com.huawei.hwmbiz.dynamicmodel;

public class DynamicModelManager {
    /**
     * Folder of the virtual background model; "" as there is none.
     */
    public static String getVirtualBackgroundModelPath() {
        return "";
    }
}
