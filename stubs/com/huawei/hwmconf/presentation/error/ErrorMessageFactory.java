// Plain stand-in for the Huawei cloud-meeting SDK: text of an SDK error code.
package com.huawei.hwmconf.presentation.error;

import com.huawei.hwmbiz.MeetingCloud;

public class ErrorMessageFactory {
    /**
     * The text of an error this stand-in reports, or "" for an unknown code.
     */
    public static String create(int errorCode) {
        return MeetingCloud.messageOf(errorCode);
    }
}
