package cn.valsatix.konggangproject.bean;

/**
 * The attendance rule.
 */
public class DaKaRuleBean {
    private String workPlace;
    private String lateRole;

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
}
