package cn.valsatix.konggangproject.bean;

/**
 * An uploaded file as the report requests send it in "attachments":
 * fileName = stored name, fileSize = formatted size, originalFileName.
 */
public class FileBean {
    private String fileName;
    private String fileSize;
    private String originalFileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }
}
