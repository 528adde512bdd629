// Plain stand-in for the Huawei cloud-meeting SDK: settings of a dialog button.
package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Dialog;
import android.widget.Button;

public class ButtonParams {
    public interface OnDialogButtonClick {
        void onClick(Dialog dialog, Button button, int which);
    }
}
