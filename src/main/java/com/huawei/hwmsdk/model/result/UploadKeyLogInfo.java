/*
 * Describes one key-log upload: an int function type, the folder and file names, the absolute
 * upload server URL, the content type and the upload method. It only stores these values. Setters
 * return this for chaining, and none of them checks the URL or the method string.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 关键日志上传信息实体类。
 *
 */
public class UploadKeyLogInfo {
    //推送类型
    private int funcType;

    //文件夹名称
    private String folderName;

    //文件名称
    private String fileName;

    //上传服务器路径，绝对路径
    private String uploadServerUrl;

    //推送类型
    private String contentType;

    //log压缩包上传方法
    private String method;

    public int getFuncType() {
        return funcType;
    }

    /**
     * An int code kept apart from the contentType string; 0 is the default before this is set.
     */
    public UploadKeyLogInfo setFuncType(int funcType) {
        this.funcType = funcType;
        return this;
    }

    public String getFolderName() {
        return folderName;
    }

    public UploadKeyLogInfo setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public UploadKeyLogInfo setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getUploadServerUrl() {
        return uploadServerUrl;
    }

    /**
     * Stored as given; the class does not check that the URL is absolute.
     */
    public UploadKeyLogInfo setUploadServerUrl(String uploadServerUrl) {
        this.uploadServerUrl = uploadServerUrl;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public UploadKeyLogInfo setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Stored verbatim with no case change or validation.
     */
    public UploadKeyLogInfo setMethod(String method) {
        this.method = method;
        return this;
    }
}
