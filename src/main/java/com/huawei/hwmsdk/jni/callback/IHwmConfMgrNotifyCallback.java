/*
 * Declares the conference-lifecycle notifications a listener receives: connection, no-stream
 * conditions, anonymous-join logout, end of conference, incoming invitations and their errors,
 * rejoin start and success, list changes, and waiting-room entry and details. Error cases pair an
 * SDKERR code with a String.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

public interface IHwmConfMgrNotifyCallback {

    void onConfConnectedNotify(ConfConnectedInfo confInfo);

    /**
     * IHwmConfStateNotifyCallback declares the same signature, so a class that implements both
     * interfaces has one onConfNoStreamNotify(int) serving both.
     */
    void onConfNoStreamNotify(int rateFlag);

    void onAnonyJoinConfLogoutNotify(SDKERR errType, String errDescribe);

    void onNoStreamLeaveConfNotify();

    void onConfEndedNotify(SDKERR type, String description, ConfEndInfo endInfo);

    void onConfIncommingNotify(ConfIncommingInfo incomingInfo);

    void onConfIncommingErrorNotify(SDKERR errType, String errResult);

    /**
     * The start and success rejoin callbacks both take a LeaveConfMode, so a receiver can match a
     * success to the start that came before it.
     */
    void onStartReJoinConfNotify(LeaveConfMode mode);

    void onReJoinConfSuccessNotify(LeaveConfMode mode);

    void onConfListInfoChanged(ConfListInfo listInfo);

    void onIsEnterWaitingRoomNotify(boolean isEnter);

    void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo);
}
