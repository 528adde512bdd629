// Plain stand-in for the Huawei cloud-meeting SDK: settings of a meeting that starts now.
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;

import java.util.List;

public class CreateConfParam {
    private String subject;
    private ConfType confType;
    private String vmrId;
    private boolean needPassword;
    private JoinConfPermissionType joinConfRestrictionType;
    private boolean micOn;
    private boolean cameraOn;
    private boolean recordOn;
    private boolean autoRecord;
    private List<AttendeeModel> attendeeMembers;

    public String getSubject() {
        return subject;
    }

    public CreateConfParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ConfType getConfType() {
        return confType;
    }

    public CreateConfParam setConfType(ConfType confType) {
        this.confType = confType;
        return this;
    }

    /**
     * The room to hold the meeting in; empty for a meeting outside any room.
     */
    public String getVmrId() {
        return vmrId;
    }

    public CreateConfParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public CreateConfParam setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
        return this;
    }

    public CreateConfParam setJoinConfRestrictionType(JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
        return this;
    }

    public CreateConfParam setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public CreateConfParam setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
        return this;
    }

    public CreateConfParam setRecordOn(boolean recordOn) {
        this.recordOn = recordOn;
        return this;
    }

    public CreateConfParam setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
        return this;
    }

    public List<AttendeeModel> getAttendeeMembers() {
        return attendeeMembers;
    }

    public CreateConfParam setAttendeeMembers(List<AttendeeModel> attendeeMembers) {
        this.attendeeMembers = attendeeMembers;
        return this;
    }
}
