/*
 * Generic row holder with four texts, three ints and one flag, whose meaning depends on the list
 * that fills it; no field is checked or derived.
 */
package cn.valsatix.konggangproject.bean;

/**
 * General-purpose row model for local lists (texts, numbers or icon ids, a flag).
 */
public class DemoBean {
    private String s1;
    private String s2;
    private String s3;
    private String s4;
    /**
     * The int fields start at 0, so an icon id that was never set reads as 0.
     */
    private int i1;
    private int i2;
    private int i3;
    /**
     * Starts false until setB1 is called.
     */
    private boolean b1;

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public String getS3() {
        return s3;
    }

    public void setS3(String s3) {
        this.s3 = s3;
    }

    public String getS4() {
        return s4;
    }

    public void setS4(String s4) {
        this.s4 = s4;
    }

    public int getI1() {
        return i1;
    }

    public void setI1(int i1) {
        this.i1 = i1;
    }

    public int getI2() {
        return i2;
    }

    public void setI2(int i2) {
        this.i2 = i2;
    }

    public int getI3() {
        return i3;
    }

    public void setI3(int i3) {
        this.i3 = i3;
    }

    public boolean isB1() {
        return b1;
    }

    public void setB1(boolean b1) {
        this.b1 = b1;
    }
}
