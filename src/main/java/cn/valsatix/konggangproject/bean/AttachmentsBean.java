package cn.valsatix.konggangproject.bean;

/**
 * An attachment of a report or check (fileName is the path under BASE_URL_file).
 */
public class AttachmentsBean {
    private int type;
    private String fileName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
