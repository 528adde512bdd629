/*
 * Carries one uploaded file's server path, saved name, formatted size and original name as four
 * independent strings, each null until set.
 */
package cn.valsatix.konggangproject.bean;

/**
 * One entry of the file upload answer (projectapi/file_upload).
 */
public class ImageUploadBean {
    private String path;
    private String saveFileName;
    /**
     * The size is kept as already formatted text, so it can be shown as is but can't be summed or
     * compared as a number without parsing.
     */
    private String formatFileSize;
    private String originalFileName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }

    public String getFormatFileSize() {
        return formatFileSize;
    }

    public void setFormatFileSize(String formatFileSize) {
        this.formatFileSize = formatFileSize;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }
}
