/*
 * Holds the attendance rule as three display texts: the work place, the late rule and the
 * description of work times.
 */
package cn.valsatix.konggangproject.bean;

/**
 * The attendance rule.
 */
public class DaKaRuleBean {
    private String workPlace;
    /**
     * The late rule is kept as plain text, and nothing here parses it.
     */
    private String lateRole;
    /** 上班时间说明: the work and close times. */
    private String workTimeRole;

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getLateRole() {
        return lateRole;
    }

    public void setLateRole(String lateRole) {
        this.lateRole = lateRole;
    }

    public String getWorkTimeRole() {
        return workTimeRole;
    }

    public void setWorkTimeRole(String workTimeRole) {
        this.workTimeRole = workTimeRole;
    }
}
