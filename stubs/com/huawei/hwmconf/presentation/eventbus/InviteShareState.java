// Plain stand-in for the Huawei cloud-meeting SDK: EventBus event of a share invitation.
package com.huawei.hwmconf.presentation.eventbus;

public class InviteShareState {
    private final boolean isInviteShare;
    private final boolean needShowDialog;

    public InviteShareState(boolean isInviteShare, boolean needShowDialog) {
        this.isInviteShare = isInviteShare;
        this.needShowDialog = needShowDialog;
    }
}
