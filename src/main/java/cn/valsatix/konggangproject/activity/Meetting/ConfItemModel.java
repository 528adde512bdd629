/*
 * Plain serializable holder for one conference: its id, subject, full start time, start and end
 * clock times, chairman and general passwords, vmrConferenceId, scheduserName and a video flag.
 * Each getter returns its field as set, and each setter stores the value unchecked, null included.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import java.io.Serializable;

/**
 * A conference row of the meeting list, made from the SDK's conference info (DemoUtil.transform).
 * Passed to JoinMeetingActivity under "meetingbean".
 */
public class ConfItemModel implements Serializable {
    /**
     * A fixed version id keeps an object written by one build readable by another, as long as the
     * fields stay compatible. Change it only when the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a string, so any id format passes through unchanged.
     */
    private String confId;
    private String confSubject;
    // "yyyy-MM-dd HH:mm", the first ten characters head the day groups
    private String startTime;
    // start and end time of day, "HH:mm"
    private String hmStartTime;
    private String hmEndTime;
    /**
     * Both passwords are plain strings stored as given; nothing here masks or checks them.
     */
    private String chairmanPwd;
    private String generalPwd;
    private String vmrConferenceId;
    private String scheduserName;
    /**
     * False until setVideo(true) is called.
     */
    private boolean video;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHMStartTime() {
        return hmStartTime;
    }

    public void setHMStartTime(String hmStartTime) {
        this.hmStartTime = hmStartTime;
    }

    public String getHMEndTime() {
        return hmEndTime;
    }

    public void setHMEndTime(String hmEndTime) {
        this.hmEndTime = hmEndTime;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public void setChairmanPwd(String chairmanPwd) {
        this.chairmanPwd = chairmanPwd;
    }

    public String getGeneralPwd() {
        return generalPwd;
    }

    public void setGeneralPwd(String generalPwd) {
        this.generalPwd = generalPwd;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public void setVmrConferenceId(String vmrConferenceId) {
        this.vmrConferenceId = vmrConferenceId;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public void setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
