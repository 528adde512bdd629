// Plain stand-in for the Huawei cloud-meeting SDK (media picker): loads the device's albums on a
// background thread and keeps them for the next screen. Callbacks run on that thread.
package com.huawei.hwmmediapicker.media.model;

import android.content.ContentResolver;
import android.content.Context;

import com.huawei.hwmmediapicker.callback.HwmMediaPickerCallback;

public class SystemMediaManager {
    private static final SystemMediaManager INSTANCE = new SystemMediaManager();

    private volatile ImageRetriever retriever;

    public static SystemMediaManager getIns() {
        return INSTANCE;
    }

    /**
     * The albums loaded before, or null when none were loaded yet.
     */
    public ImageRetriever getRetriever() {
        return retriever;
    }

    public void getRetriever(Context context, ContentResolver resolver, HwmMediaPickerCallback<ImageRetriever> callback) {
        new Thread(() -> {
            ImageRetriever loaded = new ImageRetriever(resolver);
            loaded.load();
            retriever = loaded;
            callback.onSuccess(loaded);
        }, "media-picker-load").start();
    }

    /**
     * Reads the albums of the retriever again.
     */
    public void rePrepareMedia(ImageRetriever imageRetriever, HwmMediaPickerCallback<ImageRetriever> callback) {
        if (imageRetriever == null) {
            callback.onFailed(-1, "no media loaded");
            return;
        }
        new Thread(() -> {
            imageRetriever.load();
            callback.onSuccess(imageRetriever);
        }, "media-picker-reload").start();
    }
}
