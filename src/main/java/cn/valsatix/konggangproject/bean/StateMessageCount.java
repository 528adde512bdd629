/*
 * Three int counts with plain getters and setters; not Serializable.
 */
package cn.valsatix.konggangproject.bean;

/**
 * Message counts by state: in approval, approved, rejected.
 */
public class StateMessageCount {
    /**
     * By field order, column0 to column2 follow the class comment's in approval, approved,
     * rejected; each is 0 until set.
     */
    private int column0;
    private int column1;
    private int column2;

    public int getColumn0() {
        return column0;
    }

    public void setColumn0(int column0) {
        this.column0 = column0;
    }

    public int getColumn1() {
        return column1;
    }

    public void setColumn1(int column1) {
        this.column1 = column1;
    }

    public int getColumn2() {
        return column2;
    }

    public void setColumn2(int column2) {
        this.column2 = column2;
    }
}
