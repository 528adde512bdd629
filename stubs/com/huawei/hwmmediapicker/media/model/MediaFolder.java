// Plain stand-in for the Huawei cloud-meeting SDK (media picker): one album (MediaStore bucket)
// with its pictures and videos.
package com.huawei.hwmmediapicker.media.model;

import java.util.ArrayList;
import java.util.List;

public class MediaFolder {
    private final long bucketId;
    private final String bucketName;
    private final List<MediaBean> mediaBeans = new ArrayList<>();

    public MediaFolder(long bucketId, String bucketName) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    public long getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    void add(MediaBean bean) {
        mediaBeans.add(bean);
    }

    /**
     * A new list of the album's media of the type: pictures have no duration, videos have one.
     */
    public List<MediaBean> getMediaBeanList(MediaFileType type) {
        List<MediaBean> list = new ArrayList<>();
        for (MediaBean bean : mediaBeans) {
            boolean isVideo = bean.getDuration() > 0;
            if (type == MediaFileType.TYPE_IMAGE_AND_VIDEO || (type == MediaFileType.TYPE_VIDEO) == isVideo) {
                list.add(bean);
            }
        }
        return list;
    }

    public int getMediaCount(MediaFileType type) {
        return getMediaBeanList(type).size();
    }

    public enum MediaFileType {
        TYPE_IMAGE_AND_VIDEO,
        TYPE_VIDEO,
        TYPE_IMAGE
    }
}
