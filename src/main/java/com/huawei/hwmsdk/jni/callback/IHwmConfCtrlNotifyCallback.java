/*
 * Declares the conference-control notifications an implementer must handle: results of adding
 * attendees, share answers and invitations, role switches, and recording when a conference ends.
 * Each method only receives data and returns nothing.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

public interface IHwmConfCtrlNotifyCallback {

    void onAsynAddAttendeeNotify(SDKERR confCtrlAsynAddAttendeeRstCode, String attendeeUri);

    void onAnswerShareNotify(int status, SDKERR errorType);

    void onInviteShareNotify(boolean isReject);

    void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo);

    void onRecordWhenEndConfNotify(RecordNotifyWhenConfEndInfo notifyWhenConfEndInfo);
}
