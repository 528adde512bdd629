// Plain stand-in for the Huawei cloud-meeting SDK: result callback of a call the user can cancel.
package com.huawei.hwmfoundation.callback;

public interface HwmCancelableCallBack<T> extends HwmCallback<T> {
    void onCancel();
}
