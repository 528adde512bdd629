/*
 * Declares the conference-state change notifications a listener receives: mute, chat, share, lock,
 * waiting-room, recording, interpretation, roll-call, role and size changes. Each method takes a
 * single boolean, enum, int, String or result model and returns void. A single AttendeeList type
 * carries the attendee, audience, video and waiting lists. The int user ids here share their type
 * with the userId keys of IHwmVideoInfoNotifyCallback.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.InterpreInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;

public interface IHwmConfStateNotifyCallback {

    /**
     * IHwmConfMgrNotifyCallback declares the identical signature, so a class that implements both
     * interfaces has one method body serving both.
     */
    void onConfNoStreamNotify(int rateFlag);

    /**
     * Only this boolean reports whether interpretation is open. The fuller interpretation details
     * arrive separately in onConfSimuInterpretChanged as a SimuInterpretInfo.
     */
    void onConfIsSimuInterpretOpenedChanged(boolean isOpen);

    void onSelfShareStateChanged(boolean isContentSharing);

    void onConfIsAllMutedChanged(boolean isAllMuted);

    void onConfIsAllowUnmuteChanged(boolean isAllowUnmute);

    void onConfIsForbiddenChatChanged(boolean isForbiddenChat);

    void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo);

    void onSelfHandupChanged(boolean isHandup);

    void onConfHandupInfoChanged(ConfHandupInfo handupInfo);

    /**
     * Attendee size comes as an AttendeeSizeInfo model, audience size as a plain int, and the
     * displayed audience size as a ShowAudienceSizeInfo through onAudienceInfoSizeChanged. A
     * receiver must handle all three shapes.
     */
    void onConfAttendeeSizeChanged(AttendeeSizeInfo attendeeSize);

    void onConfAudienceSizeChanged(int size);

    /**
     * This method and onAudienceListChanged, onVideoAttendeeListChanged and onWaitingListChanged
     * all receive an AttendeeList. Which list changed is known only from the method that was
     * called.
     */
    void onAttendeeListChanged(AttendeeList attendeeList);

    void onAudienceListChanged(AttendeeList audienceList);

    /**
     * The int matches the userId type that IHwmVideoInfoNotifyCallback uses, so it can select
     * among tiles reported there.
     */
    void onBigVideoUserIdChanged(int userId);

    void onSpeakerListChanged(SpeakerList speakerList);

    void onSelfNameChanged(String confInfo);

    void onSelfRoleChanged(ConfRole type);

    /**
     * Cloud-record permission is reported as a bare boolean, apart from the CloudRecordInfo
     * delivered by onConfCloudRecordChanged.
     */
    void onSelfHasCloudRecordPermissionChanged(boolean enabled);

    void onConfHasHostChanged(boolean isHas);

    void onConfSupportWatermarkChanged(boolean isSupport);

    void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo);

    /**
     * Local recording has three separate notifications: own state as a LocalRecordState, own
     * permission as a boolean, and conference-wide details as a LocalRecordInfo.
     */
    void onSelfLocalRecordStateChanged(LocalRecordState type);

    void onSelfHasLocalRecordPermissionChanged(boolean enabled);

    void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo);

    void onMeetingInfoChanged(MeetingInfo meetingInfo);

    void onVideoAttendeeListChanged(AttendeeList videoList);

    void onConfIsShareLockedChanged(boolean isShareLocked);

    void onConfAudienceVideoLayoutChanged(AudienceLayoutType type);

    void onCommercialStatusChanged(CommercialStatusType type);

    void onAudienceInfoSizeChanged(ShowAudienceSizeInfo info);

    void onConfAllowJoinTypeChanged(ConfAllowJoinUserType type);

    void onConfIsAllowAudienceJoinChanged(boolean isAllow);

    void onSelfCanSwitchToAudienceChanged(boolean isSwitch);

    void onSelfInterpreChanged(InterpreInfo info);

    void onSelfIsMutedChanged(boolean isMuted);

    void onConfIsLockedChanged(boolean isLock);

    void onConfIsOpenWaitingRoomChanged(boolean isOpen);

    void onConfIsSupportSubtitleChanged(boolean isSupport);

    /**
     * This method reports only a boolean. onInviteShareNotify in IHwmConfCtrlNotifyCallback
     * separately reports whether an invitation was rejected.
     */
    void onSelfIsInviteShareChanged(boolean isInvite);

    void onConfSimuInterpretChanged(SimuInterpretInfo simuInterpretInfo);

    void onSelfShareModeChanged(ConfShareMode confShareMode);

    void onSelfAllowSpeakChanged(boolean isAllow);

    void onWaitingListChanged(AttendeeList confInfo);

    void onConfSupportWaitingRoomChanged(boolean isSupport);

    /**
     * Roll-call details arrive as one RollCallInfo model, not as separate fields.
     */
    void onConfRollCallInfoChanged(RollCallInfo rollCallInfo);

    void onConfSupportInviteShareChanged(boolean isSupport);

    void onConfIsPausedChanged(boolean isPaused);

    void onConfSupportCohostChanged(boolean isSupport);
}
