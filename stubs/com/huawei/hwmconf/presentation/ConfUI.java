// Plain stand-in for the Huawei cloud-meeting SDK: UI handles of its meeting screens. No custom
// watermark handle is set in the stand-in; prompts are plain AlertDialogs.
package com.huawei.hwmconf.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

public class ConfUI {
    private static final BaseDialogHandle BASE_DIALOG_HANDLE = new BaseDialogHandle();

    public static BaseDialogHandle getiBaseDailogHandle() {
        return BASE_DIALOG_HANDLE;
    }

    /**
     * The app's own watermark maker; none here, so the default watermark is used.
     */
    public static WatermarkHandle getWatermarkHandle() {
        return null;
    }

    public interface WatermarkHandle {
        Bitmap getWatermarkBitMap(Activity activity);
    }

    public static class BaseDialogHandle {
        /**
         * Shows a dialog with a title, a message and one button.
         */
        public void promptDialog(String title, String message, String buttonText,
                                 ButtonParams.OnDialogButtonClick onClick, Activity activity) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(buttonText, (d, which) ->
                            onClick.onClick((Dialog) d, ((AlertDialog) d).getButton(which), which))
                    .create();
            dialog.show();
        }
    }
}
