// Plain stand-in for the Huawei cloud-meeting SDK: new settings of a virtual meeting room.
package com.huawei.hwmsdk.model.param;

/**
 * Holds four room settings as plain fields; each setter returns this, so calls chain.
 */
public class ModifyVmrParam {
    private String vmrId;
    private String subject;
    private String hostPwd;
    private String guestPwd;

    public String getVmrId() {
        return vmrId;
    }

    public ModifyVmrParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ModifyVmrParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public ModifyVmrParam setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ModifyVmrParam setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }
}
