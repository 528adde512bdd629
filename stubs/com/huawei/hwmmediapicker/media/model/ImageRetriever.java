// Plain stand-in for the Huawei cloud-meeting SDK (media picker): the device's albums, read from
// MediaStore (pictures and videos, newest first).
package com.huawei.hwmmediapicker.media.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageRetriever {
    private final ContentResolver resolver;
    private final Map<Long, MediaFolder> folders = new LinkedHashMap<>();

    ImageRetriever(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Reads the albums again.
     */
    synchronized void load() {
        folders.clear();
        read(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        read(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
    }

    private void read(Uri uri, boolean isVideo) {
        String[] columns = isVideo
                ? new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_ID,
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DURATION}
                : new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_ID,
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = resolver.query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long bucketId = cursor.getLong(1);
                MediaFolder folder = folders.get(bucketId);
                if (folder == null) {
                    folder = new MediaFolder(bucketId, cursor.getString(2));
                    folders.put(bucketId, folder);
                }
                // A video of unknown length still counts as a video.
                long duration = isVideo ? Math.max(1, cursor.getLong(3)) : 0;
                folder.add(new MediaBean(cursor.getString(0), duration));
            }
        } catch (RuntimeException e) {
            // No permission to read the media, or no MediaStore: no albums.
        }
    }

    /**
     * Album names come from MediaStore as they are; there is nothing to translate.
     */
    public void updateName(Context context) {
    }

    /**
     * The albums holding media of the type.
     */
    public synchronized List<MediaFolder> getMediaFolderList(MediaFolder.MediaFileType type) {
        List<MediaFolder> list = new ArrayList<>();
        for (MediaFolder folder : folders.values()) {
            if (folder.getMediaCount(type) > 0) {
                list.add(folder);
            }
        }
        return list;
    }

    /**
     * The album with this bucket id if it holds media of the type, else null.
     */
    public synchronized MediaFolder getMediaFolder(long bucketId, MediaFolder.MediaFileType type) {
        MediaFolder folder = folders.get(bucketId);
        return folder != null && folder.getMediaCount(type) > 0 ? folder : null;
    }
}
