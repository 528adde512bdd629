// Plain stand-in for the Huawei cloud-meeting SDK: controller of the SDK's own loading popup.
package com.huawei.hwmcommonui.ui.popup.loading;

public class GlobalLoadingController {
    /**
     * The stand-in never shows a loading popup of its own, so there is nothing to dismiss.
     */
    public static void dismissLoading() {
    }
}
