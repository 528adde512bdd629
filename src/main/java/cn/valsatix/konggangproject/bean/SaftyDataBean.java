/*
 * Plain data holder for a category's id, name and count: each setter stores its argument unchanged
 * and each getter returns it, with no checks.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * Number of safety documents in a category.
 */
public class SaftyDataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String catID;
    private String name;
    /**
     * Defaults to 0 when never set, so a zero count cannot be told apart from a missing one.
     */
    private int count;

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
