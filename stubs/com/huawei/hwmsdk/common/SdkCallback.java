// Plain stand-in for the Huawei cloud-meeting SDK: result callback of a native call.
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface SdkCallback<T> {
    void onSuccess(T result);

    void onFailed(SDKERR error);
}
