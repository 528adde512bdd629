// Plain stand-in for the Huawei cloud-meeting SDK: meeting-control notification receiver that
// ignores every notification; subclasses override the ones they want.
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

public class ConfCtrlNotifyCallback implements IHwmConfCtrlNotifyCallback {
    @Override
    public void onAsynAddAttendeeNotify(SDKERR confCtrlAsynAddAttendeeRstCode, String attendeeUri) {
    }

    @Override
    public void onAnswerShareNotify(int status, SDKERR errorType) {
    }

    @Override
    public void onInviteShareNotify(boolean isReject) {
    }

    @Override
    public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {
    }

    @Override
    public void onRecordWhenEndConfNotify(RecordNotifyWhenConfEndInfo notifyWhenConfEndInfo) {
    }
}
