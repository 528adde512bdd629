// Plain stand-in for the Huawei cloud-meeting SDK: meeting list, booking, cancelling and the
// signed-in account's virtual meeting rooms. Callback results arrive on the main looper.
package com.huawei.hwmbiz;

import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;

import java.util.List;

public class BizOpenApi {
    /**
     * Synchronous, callable from any thread: the signed-in account's meetings that have not ended,
     * by start time; empty when signed out.
     */
    public List<ConfBaseInfo> getConfList() {
        return MeetingCloud.confList();
    }

    /**
     * Books a meeting at the param's start time (UTC seconds) for its duration in minutes, in the
     * room vmrId when vmrIdFlag is set.
     */
    public void bookConf(BookConfParam param, HwmCancelableCallBack<ConfInfo> callback) {
        MeetingCloud.schedule(param.getConfSubject(), param.getStartTime(), param.getDuration(),
                param.getConfType() != MeetingType.CONF_AUDIO, param.isVmrIdFlag() ? param.getVmrId() : null,
                param.isNeedConfPwd(), param.getAttendees(), callback);
    }

    /**
     * Cancels a meeting the signed-in account scheduled; succeeds with 0.
     */
    public void cancelConf(String confId, HwmCallback<Integer> callback) {
        MeetingCloud.cancel(confId, callback);
    }

    public void getVmrList(HwmCallback<List<VmrInfoModel>> callback) {
        MeetingCloud.vmrList(callback);
    }

    public void changeVmrInfo(ModifyVmrParam param, HwmCallback<Void> callback) {
        MeetingCloud.changeVmr(param, callback);
    }
}
