// Plain stand-in for the Huawei cloud-meeting SDK: camera settings. The stand-in opens no camera.
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;

import java.util.EnumMap;
import java.util.Map;

public class DeviceMgrApi {
    private final Map<CameraPosition, CameraMirrorType> mirrorTypes = new EnumMap<>(CameraPosition.class);

    public void setCameraMirrorType(CameraPosition position, CameraMirrorType mirrorType) {
        mirrorTypes.put(position, mirrorType);
    }

    /**
     * Whether the camera is open: never, here.
     */
    public boolean getCameraState() {
        return false;
    }
}
