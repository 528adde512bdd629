// Plain stand-in for the Huawei cloud-meeting SDK: progress of switching the own role.
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;

public class SwitchRoleInfo {
    private ConfRole destRole;
    private SwitchRoleStatusType status;

    public ConfRole getDestRole() {
        return destRole;
    }

    public SwitchRoleStatusType getStatus() {
        return status;
    }
}
