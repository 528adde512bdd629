// Plain stand-in for the Huawei cloud-meeting SDK: video renderers. The stand-in renders no
// video; it keeps the display mode of each window.
package com.huawei.hwmconf.sdk.model.device;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;

import java.util.HashMap;
import java.util.Map;

public class RenderManager {
    private static final RenderManager INSTANCE = new RenderManager();

    private final Map<Integer, VideoWndDisplayMode> displayModes = new HashMap<>();

    public static RenderManager getIns() {
        return INSTANCE;
    }

    public void setVideoRenderInfo(int windowIndex, VideoWndDisplayMode mode) {
        displayModes.put(windowIndex, mode);
    }
}
