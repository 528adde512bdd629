// Plain stand-in for the Huawei cloud-meeting SDK: the meeting the client is in.
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServerType;

public class MeetingInfo {
    private String confId;
    private ConfServerType confServerType;

    public String getConfId() {
        return confId;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }
}
