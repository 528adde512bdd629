// Plain stand-in for the Huawei cloud-meeting SDK (media picker): EventBus event carrying the
// picked media.
package com.huawei.hwmmediapicker.media.state;

import java.util.List;

public class MediaResultState {
    private final List<?> selectedMedia;

    public MediaResultState(List<?> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }
}
