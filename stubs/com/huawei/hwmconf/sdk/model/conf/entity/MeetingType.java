// Plain stand-in for the Huawei cloud-meeting SDK: media of a booked meeting.
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum MeetingType {
    CONF_VIDEO,
    CONF_AUDIO
}
