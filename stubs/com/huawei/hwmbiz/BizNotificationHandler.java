// Plain stand-in for the Huawei cloud-meeting SDK: receiver of business notifications, handed to
// the SDK with OpenSDKConfig.setBizNotificationHandler. The stand-in delivers onConfListChanged on
// the main looper whenever the signed-in account's meeting list changes; it raises none of the
// in-meeting events.
package com.huawei.hwmbiz;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

public interface BizNotificationHandler {
    void onConfListChanged(List<ConfBaseInfo> confInfoList);

    void onIsSelfChairManChanged(boolean isChairMan);

    void onAttendeeListChanged(List<AttendeeInfo> attendees);

    void onRecordPermissionChanged(boolean hasPermission);

    void onBookConfSmsPermissionChanged(boolean hasPermission);

    void onAIConfRecordStateChanged(int state);

    void onRecordTypeChanged(int type);
}
