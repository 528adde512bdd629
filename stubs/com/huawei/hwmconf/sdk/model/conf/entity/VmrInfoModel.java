// Plain stand-in for the Huawei cloud-meeting SDK: a virtual meeting room of the signed-in account.
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.enums.VmrIdType;

public class VmrInfoModel {
    private String vmrId;
    private String vmrConferenceId;
    private String name;
    private String chairmanPwd;
    private String guestPwd;
    private VmrIdType type;

    public VmrInfoModel() {
    }

    public VmrInfoModel(String vmrId, String vmrConferenceId, String name, String chairmanPwd, String guestPwd,
                        VmrIdType type) {
        this.vmrId = vmrId;
        this.vmrConferenceId = vmrConferenceId;
        this.name = name;
        this.chairmanPwd = chairmanPwd;
        this.guestPwd = guestPwd;
        this.type = type;
    }

    /**
     * The room's internal id, used when creating or booking a meeting in it.
     */
    public String getVmrId() {
        return vmrId;
    }

    /**
     * The room's meeting id, the one people dial or type to join.
     */
    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public String getName() {
        return name;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    /**
     * Changes only this copy; ModifyVmrParam with changeVmrInfo changes the room itself.
     */
    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public VmrIdType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "VmrInfoModel{vmrId=" + vmrId + ", vmrConferenceId=" + vmrConferenceId + ", name=" + name
                + ", type=" + type + "}";
    }
}
