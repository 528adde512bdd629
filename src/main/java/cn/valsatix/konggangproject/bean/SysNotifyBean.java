/*
 * Plain data holder for one notification: two ids, an int module type, text, two timestamps kept
 * as strings, and a read flag, each stored and returned unchanged.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * A system notification.
 */
public class SysNotifyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String fid;
    // 1..8: module the notice is about
    private int type;
    private String comment;
    private String lastModifyTime;
    private String createTime;
    /**
     * Defaults to false, so a notification built without setting it reads as unread.
     */
    private boolean readIs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The is-prefixed getter follows the JavaBeans rule for booleans, so reflection-based mappers
     * expose the property as readIs.
     */
    public boolean isReadIs() {
        return readIs;
    }

    public void setReadIs(boolean readIs) {
        this.readIs = readIs;
    }
}
