/*
 * Callback that receives the conference list CustomBizNotficationHandle sends to each registered
 * listener.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;

import java.util.List;

public interface IConfListUpdate {
    /**
     * 会议列表通知
     * @param confBaseInfoList 会议列表
     */
    void onConfListUpdateNotify(List<ConfBaseInfo> confBaseInfoList);
}
