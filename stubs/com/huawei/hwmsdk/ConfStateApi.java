// Plain stand-in for the Huawei cloud-meeting SDK: state of the meeting the client is in. The
// stand-in is never in a meeting, so there is no meeting info, attendee or video to report.
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;

public class ConfStateApi {
    public ConfShareMode getSelfShareMode() {
        return ConfShareMode.MODE_NOT_SUPPORT_SHARE;
    }

    public AttendeeInfo getAttendeeByUserId(int userId) {
        return null;
    }

    public MeetingInfo getMeetingInfo() {
        return null;
    }

    public boolean getConfSupportWatermark() {
        return false;
    }

    public NameInfo getSelfName() {
        return null;
    }

    public boolean getVideoHasCameraStreamByUserId(int userId, boolean isLocal) {
        return false;
    }

    public boolean getVideoIsMuteByUserId(int userId, boolean isLocal) {
        return false;
    }

    public boolean getVideoIsHandupByUserId(int userId, boolean isLocal) {
        return false;
    }

    public boolean getVideoIsLoadingByUserId(int userId, boolean isLocal) {
        return false;
    }

    public boolean getVideoIsMaxSpeakerByUserId(int userId) {
        return false;
    }

    public NameInfo getVideoNameByUserId(int userId, boolean isLocal) {
        return null;
    }
}
