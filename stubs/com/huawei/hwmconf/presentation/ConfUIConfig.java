// Plain stand-in for the Huawei cloud-meeting SDK: UI state of the meeting screens.
package com.huawei.hwmconf.presentation;

import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;

public class ConfUIConfig {
    private static final ConfUIConfig INSTANCE = new ConfUIConfig();

    private SwitchRoleStatusType switchAttendeeStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
    private SwitchRoleStatusType switchAudienceStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
    private VirtualBackgroundItem backgroundStatus;

    public static ConfUIConfig getInstance() {
        return INSTANCE;
    }

    public void setSwitchAttendeeStatus(SwitchRoleStatusType status) {
        switchAttendeeStatus = status;
    }

    public void setSwitchAudienceStatus(SwitchRoleStatusType status) {
        switchAudienceStatus = status;
    }

    /**
     * Whether the app is in front with the meeting's floating window hidden; the stand-in shows
     * no floating window, so it is always hidden.
     */
    public boolean isForegroundHideFloatView() {
        return true;
    }

    public VirtualBackgroundItem getBackgroundStatus() {
        return backgroundStatus;
    }

    public void setBackgroundStatus(VirtualBackgroundItem backgroundStatus) {
        this.backgroundStatus = backgroundStatus;
    }
}
