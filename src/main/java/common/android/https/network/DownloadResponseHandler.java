package common.android.https.network;

import java.io.File;

public abstract class DownloadResponseHandler {

    public DownloadResponseHandler() {
    }

    /**
     * 文件开始下载的时候调用
     *
     * @param totalSize 文件总大小
     */
    public void onStart(long totalSize) {
    }

    /**
     * 文件下载进度变化回调
     *
     * @param curSize   当前下载的文件大小
     * @param totalSize 文件总大小
     */
    public abstract void onProgress(long curSize, long totalSize);

    /**
     * 文件下载失败时调用
     *
     * @param error 失败的错误消息
     */
    public abstract void onFailure(String error);

    /**
     * 文件下载成功时调用
     *
     * @param file 下载后的文件
     */
    public abstract void onFinish(File file);

    /**
     * 文件下载被取消时调用
     */
    public void onCancel() {
    }
}
