// Plain stand-in for the Huawei cloud-meeting SDK: media of an instant meeting.
package com.huawei.cloudlink.openapi.api.param;

public enum ConfType {
    CONF_VIDEO_AND_DATA,
    CONF_AUDIO
}
