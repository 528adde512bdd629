// Plain stand-in for the Huawei cloud-meeting SDK: base of its meeting screens, which can ask the
// user to share the screen.
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

public class ConfBaseActivity extends Activity {
    private AlertDialog inviteShareDialog;

    /**
     * Shows the share invitation with a reject and an accept button.
     */
    public void showInviteShareDialog(String title, String message, String rejectText,
                                      ButtonParams.OnDialogButtonClick onReject, String acceptText,
                                      ButtonParams.OnDialogButtonClick onAccept) {
        inviteShareDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(rejectText, (d, which) ->
                        onReject.onClick((Dialog) d, ((AlertDialog) d).getButton(which), which))
                .setPositiveButton(acceptText, (d, which) ->
                        onAccept.onClick((Dialog) d, ((AlertDialog) d).getButton(which), which))
                .create();
        inviteShareDialog.show();
    }

    public void hideInviteShareDialog() {
        if (inviteShareDialog != null && inviteShareDialog.isShowing()) {
            inviteShareDialog.dismiss();
        }
        inviteShareDialog = null;
    }
}
