/*
 * Pairs a check position's id with its display text as two nullable strings, set independently and
 * never checked.
 */
package cn.valsatix.konggangproject.bean;

/**
 * A check position.
 */
public class QualityCheckPostionBean {
    private String id;
    private String checkPosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(String checkPosition) {
        this.checkPosition = checkPosition;
    }
}
