// Plain stand-in for the Huawei cloud-meeting SDK (media picker): its toast, the same Android Toast
// as the common UI's builder.
package com.huawei.hwmmediapicker.mediapicker.ui.popup;

public class ToastBuilder extends com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder {

    /**
     * A new builder each time, so settings do not leak from one toast to the next.
     */
    public static ToastBuilder getInstance() {
        return new ToastBuilder();
    }
}
