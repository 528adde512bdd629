// Plain stand-in for the Huawei cloud-meeting SDK: text of an SDK error code.
package com.huawei.hwmconf.presentation.error;

import com.huawei.hwmbiz.MeetingCloud;
import com.huawei.hwmsdk.enums.SDKERR;

public class ErrorMessageFactory {
    /**
     * The text of an error this stand-in reports, or "" for an unknown code.
     */
    public static String create(int errorCode) {
        return MeetingCloud.messageOf(errorCode);
    }

    /**
     * The text of a native result code, or "" for success and unknown codes.
     */
    public static String create(SDKERR error) {
        if (error == SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE) {
            return "对方当前无法共享";
        }
        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            return "请求超时";
        }
        return "";
    }
}
