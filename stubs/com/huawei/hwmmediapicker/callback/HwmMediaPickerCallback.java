// Plain stand-in for the Huawei cloud-meeting SDK (media picker): result callback.
package com.huawei.hwmmediapicker.callback;

public interface HwmMediaPickerCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
