// Plain stand-in for the Huawei cloud-meeting SDK: EventBus event telling whether the meeting
// toolbar shows.
package com.huawei.hwmconf.presentation.eventbus;

public class ToolbarState {
    private final boolean isShow;

    public ToolbarState(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
