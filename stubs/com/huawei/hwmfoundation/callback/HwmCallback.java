// Plain stand-in for the Huawei cloud-meeting SDK: result callback of an SDK call.
package com.huawei.hwmfoundation.callback;

public interface HwmCallback<T> {
    void onSuccess(T result);

    void onFailed(int errorCode, String description);
}
