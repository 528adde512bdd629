package cn.valsatix.konggangproject.Base_element;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * One file download started by MyApplication.addDownLoad: its name, target path, finish date
 * ("" while unfinished), progress in percent and the downloader task.
 */
public class DownloadFileBean {
    private String name;
    private boolean ifchecked;
    private String path;
    private String downdate;
    private BaseDownloadTask downloader;
    private int progress;

    public void setName(String name) {
        this.name = name;
    }

    public void setIfchecked(boolean ifchecked) {
        this.ifchecked = ifchecked;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDowndate(String downdate) {
        this.downdate = downdate;
    }

    public void setDownloader(BaseDownloadTask downloader) {
        this.downloader = downloader;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
