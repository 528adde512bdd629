// Plain stand-in for the Huawei cloud-meeting SDK: how to join a meeting by its id.
package com.huawei.cloudlink.openapi.api.param;

public class JoinConfParam {
    private String confId;
    private String nickname;
    private boolean cameraOn;
    private boolean micOn;

    public String getConfId() {
        return confId;
    }

    public JoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public JoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public JoinConfParam setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
        return this;
    }

    public JoinConfParam setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }
}
