// Plain stand-in for the Huawei cloud-meeting SDK: meeting control. The stand-in raises no
// meeting-control notifications; the receivers are only kept.
package com.huawei.hwmsdk;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.model.result.SetShareResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfCtrlApi {
    private final List<ConfCtrlNotifyCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addConfCtrlNotifyCallback(ConfCtrlNotifyCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Takes the answer to a share invitation; the result arrives on the main looper.
     */
    public void answerInviteShare(boolean isAccept, int reason, SdkCallback<SetShareResult> callback) {
        HwmContext.getInstance().runOnMainThread(() -> callback.onSuccess(new SetShareResult()));
    }
}
