// Plain stand-in for the Huawei cloud-meeting SDK: settings of a meeting booked for later.
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.util.List;

public class BookConfParam {
    private String confSubject;
    private long startTime;
    private int timeZone;
    private int duration;
    private MeetingType confType;
    private boolean vmrIdFlag;
    private String vmrId;
    private boolean needConfPwd;
    private JoinConfPermissionType joinConfRestrictionType;
    private boolean recordOn;
    private boolean autoRecord;
    private boolean mailOn;
    private boolean smsOn;
    private boolean emailCalenderOn;
    private List<AttendeeModel> attendees;

    public String getConfSubject() {
        return confSubject;
    }

    public BookConfParam setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    /**
     * Start as a UTC timestamp in seconds.
     */
    public long getStartTime() {
        return startTime;
    }

    public BookConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public BookConfParam setTimeZone(int timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    /**
     * Length in minutes.
     */
    public int getDuration() {
        return duration;
    }

    public BookConfParam setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public MeetingType getConfType() {
        return confType;
    }

    public BookConfParam setConfType(MeetingType confType) {
        this.confType = confType;
        return this;
    }

    /**
     * True when the meeting is held in the room named by vmrId.
     */
    public boolean isVmrIdFlag() {
        return vmrIdFlag;
    }

    public BookConfParam setVmrIdFlag(boolean vmrIdFlag) {
        this.vmrIdFlag = vmrIdFlag;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public BookConfParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public boolean isNeedConfPwd() {
        return needConfPwd;
    }

    public BookConfParam setNeedConfPwd(boolean needConfPwd) {
        this.needConfPwd = needConfPwd;
        return this;
    }

    public BookConfParam setJoinConfRestrictionType(JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
        return this;
    }

    public BookConfParam setRecordOn(boolean recordOn) {
        this.recordOn = recordOn;
        return this;
    }

    public BookConfParam setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
        return this;
    }

    public BookConfParam setMailOn(boolean mailOn) {
        this.mailOn = mailOn;
        return this;
    }

    public BookConfParam setSmsOn(boolean smsOn) {
        this.smsOn = smsOn;
        return this;
    }

    public BookConfParam setEmailCalenderOn(boolean emailCalenderOn) {
        this.emailCalenderOn = emailCalenderOn;
        return this;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }

    public BookConfParam setAttendees(List<AttendeeModel> attendees) {
        this.attendees = attendees;
        return this;
    }
}
