/*
 * Holds one entry of the user action log, its last change time and its comment, both as raw
 * strings that are not parsed or formatted here.
 */
package cn.valsatix.konggangproject.bean;

/**
 * An entry of the user action log (projectapi/queryUserActionRecordList).
 */
public class ActionDialogBean {
    private String lastModifyTime;
    private String comment;

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
