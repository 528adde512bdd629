/*
 * Holds one lab result row as five strings: position, design value, measured value, a count and a
 * pass flag.
 */
package cn.valsatix.konggangproject.bean;

/**
 * A row of the lab's result table (thirdPartyTestResults); qualified is "1" or "0".
 */
public class QThirdUpdate_ReportBean {
    private String position;
    /**
     * The values stay text, so comparing the design value with the detected value means parsing
     * first, and a non-numeric entry fails only at that point.
     */
    private String designValue;
    private String detectionValue;
    private String num;
    private String qualified;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDesignValue() {
        return designValue;
    }

    public void setDesignValue(String designValue) {
        this.designValue = designValue;
    }

    public String getDetectionValue() {
        return detectionValue;
    }

    public void setDetectionValue(String detectionValue) {
        this.detectionValue = detectionValue;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getQualified() {
        return qualified;
    }

    /**
     * The flag is a String, so compare it with "1".equals(...) rather than ==.
     */
    public void setQualified(String qualified) {
        this.qualified = qualified;
    }
}
