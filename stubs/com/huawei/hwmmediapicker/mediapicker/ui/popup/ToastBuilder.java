// Plain stand-in for the Huawei cloud-meeting SDK (media picker): its toast, shown as an Android
// Toast.
package com.huawei.hwmmediapicker.mediapicker.ui.popup;

import android.content.Context;
import android.widget.Toast;

public class ToastBuilder {
    private Context mContextReference;
    private String mText;
    private int mDuration;

    /**
     * A new builder each time, so settings do not leak from one toast to the next.
     */
    public static ToastBuilder getInstance() {
        return new ToastBuilder();
    }

    public ToastBuilder setmContextReference(Context context) {
        mContextReference = context;
        return this;
    }

    public ToastBuilder setmText(String text) {
        mText = text;
        return this;
    }

    /**
     * Toast.LENGTH_SHORT (0) gives a short toast, anything else a long one.
     */
    public ToastBuilder setmDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public void showToast() {
        if (mContextReference == null || mText == null) {
            return;
        }
        Toast.makeText(mContextReference, mText,
                mDuration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
