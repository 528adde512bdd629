package cn.valsatix.konggangproject.util;

import com.videogo.openapi.bean.EZCameraInfo;

import java.util.Comparator;

/**
 * Orders a device's cameras by channel number, lowest first.
 */
public class OrderUtil implements Comparator<EZCameraInfo> {

    @Override
    public int compare(EZCameraInfo a, EZCameraInfo b) {
        return Integer.compare(a.getCameraNo(), b.getCameraNo());
    }
}
