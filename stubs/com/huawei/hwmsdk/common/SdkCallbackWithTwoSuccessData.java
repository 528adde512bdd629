// Plain stand-in for the Huawei cloud-meeting SDK: result callback of a native call that succeeds
// with two values.
package com.huawei.hwmsdk.common;

public interface SdkCallbackWithTwoSuccessData<A, B> {
    void onSuccess(A first, B second);
}
