// Plain stand-in for the Huawei cloud-meeting SDK (media picker): tells its listener when the
// device's albums change.
package com.huawei.hwmmediapicker.media.model;

import android.database.ContentObserver;
import android.os.Handler;

public class MediaAlbumContentObserver extends ContentObserver {
    private OnChangedListener onChangedListener;

    public MediaAlbumContentObserver(Handler handler) {
        super(handler);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        onChangedListener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (onChangedListener != null) {
            onChangedListener.onChanged();
        }
    }

    public interface OnChangedListener {
        void onChanged();
    }
}
