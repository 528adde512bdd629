// Plain stand-in for the Huawei cloud-meeting SDK: one meeting of the signed-in account's list.
package com.huawei.hwmconf.sdk.model.conf.entity;

public class ConfBaseInfo {
    private final String confId;
    private final String vmrConfId;
    private final String confSubject;
    private final long startTime;
    private final long endTime;
    private final String hostPwd;
    private final String guestPwd;
    private final String scheduserName;
    private final boolean video;

    public ConfBaseInfo(String confId, String vmrConfId, String confSubject, long startTime, long endTime,
                        String hostPwd, String guestPwd, String scheduserName, boolean video) {
        this.confId = confId;
        this.vmrConfId = vmrConfId;
        this.confSubject = confSubject;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hostPwd = hostPwd;
        this.guestPwd = guestPwd;
        this.scheduserName = scheduserName;
        this.video = video;
    }

    public String getConfId() {
        return confId;
    }

    /**
     * The room's meeting id when the meeting is held in a virtual meeting room, otherwise "".
     */
    public String getVmrConfId() {
        return vmrConfId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    /**
     * Start as a UTC timestamp in seconds.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * End as a UTC timestamp in seconds.
     */
    public long getEndTime() {
        return endTime;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    /**
     * Empty when the meeting needs no password.
     */
    public String getGuestPwd() {
        return guestPwd;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public boolean isVideo() {
        return video;
    }
}
