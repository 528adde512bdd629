/*
 * Reports whether sharing is active and with which ShareType, using setters that return this for
 * chaining. The two fields are independent, so shareType can stay set after setIsSharing(false),
 * and it is null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ShareType;

/**
 * 共享状态实体类。
 *
 */
public class SharingInfo {
    /**
     * 是否正在共享
     */
    private boolean isSharing;

    /**
     * 共享的类型
     */
    private ShareType shareType;

    public boolean getIsSharing() {
        return isSharing;
    }

    public SharingInfo setIsSharing(boolean sharing) {
        isSharing = sharing;
        return this;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public SharingInfo setShareType(ShareType shareType) {
        this.shareType = shareType;
        return this;
    }
}
