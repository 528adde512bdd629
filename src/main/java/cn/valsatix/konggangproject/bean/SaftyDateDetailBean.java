/*
 * Plain data holder for one item: every field is a String that its setter stores and its getter
 * returns unchanged, with no parsing or validation, so an unset field reads as null.
 */
package cn.valsatix.konggangproject.bean;

import java.io.Serializable;

/**
 * A safety document or teaching video.
 */
public class SaftyDateDetailBean implements Serializable {
    /**
     * Fixed at 1 so Java serialization still reads stored instances after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String catID;
    private String title;
    // "1" video, others documents
    private String fileType;
    private String filePath;
    private String originalFileName;
    /**
     * Held as text, so no date format is parsed or checked here.
     */
    private String lastModifyTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the raw string; null when never set, which is not "1" and so, by the field's rule,
     * marks a document rather than a video.
     */
    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
