/*
 * Plain data holder pairing a category id and name with its watched and not-watched counts;
 * setters store values and getters return them unchanged.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * Watched / not watched counts of a category of teaching videos.
 */
public class SaftyVideoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String catID;
    private String catName;
    /**
     * Both counts are kept as strings, so any sum or comparison needs parsing by the caller, and
     * null or non-numeric text passes through unchecked.
     */
    private String watched;
    private String notWatched;

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getWatched() {
        return watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    public String getNotWatched() {
        return notWatched;
    }

    public void setNotWatched(String notWatched) {
        this.notWatched = notWatched;
    }
}
