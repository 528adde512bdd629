package cn.valsatix.konggangproject.activity.Ezviz;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * 萤石设备工具。
 */
public class EZUtils {

    /**
     * The device's camera at the given position in its camera list, or null when there is none.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo deviceInfo, int index) {
        if (deviceInfo == null || deviceInfo.getCameraInfoList() == null) return null;
        if (index < 0 || index >= deviceInfo.getCameraInfoList().size()) return null;
        return deviceInfo.getCameraInfoList().get(index);
    }
}
