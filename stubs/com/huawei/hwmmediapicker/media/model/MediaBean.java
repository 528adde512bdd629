// Plain stand-in for the Huawei cloud-meeting SDK (media picker): one picture or video on the
// device; a video has a duration above 0.
package com.huawei.hwmmediapicker.media.model;

import java.io.Serializable;

public class MediaBean implements Serializable {
    private final String filePath;
    private final long duration;

    public MediaBean(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Length of a video in milliseconds; 0 for a picture.
     */
    public long getDuration() {
        return duration;
    }
}
