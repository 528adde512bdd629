package cn.valsatix.konggangproject.bean;

/**
 * One category of the test plan sent to projectapi/addTestPlan.
 */
public class QPlane_uploadBean {
    private String catID;
    private String value;

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
