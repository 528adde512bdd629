// Plain stand-in for the Huawei cloud-meeting SDK: routes to its meeting screens.
package com.huawei.hwmconf.presentation.router;

import android.content.Intent;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;

public class ConfRouter {
    public static final String ACTION_RETURN_TO_CONF = "com.huawei.hwmconf.action.RETURN_TO_CONF";
    public static final String ACTION_ANONYMOUS_JOIN_CONF = "com.huawei.hwmconf.action.ANONYMOUS_JOIN_CONF";

    /**
     * Brings the in-meeting screen to the front.
     */
    public static void returnToConf() {
        Intent intent = new Intent(Utils.getApp(), InMeetingActivity.class);
        intent.setAction(ACTION_RETURN_TO_CONF);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * How the current meeting was joined; null, as the stand-in joins none through its own screens.
     */
    public static String getJoinConfType() {
        return null;
    }
}
