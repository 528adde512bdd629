// Plain stand-in for the Huawei cloud-meeting SDK: meeting-control notification receiver that
// ignores every notification; subclasses override the ones they want.
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

public class ConfCtrlNotifyCallback {
    public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {
    }

    public void onInviteShareNotify(boolean isInviteShare) {
    }

    public void onAnswerShareNotify(int result, SDKERR reason) {
    }
}
