// Plain stand-in for the Huawei cloud-meeting SDK (media picker): a loading dialog with a
// spinning circle.
package com.huawei.hwmmediapicker.mediapicker.ui.popup.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class GlobalLoadingBuilder {
    private final Dialog dialog;

    public GlobalLoadingBuilder(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
    }

    public GlobalLoadingBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
