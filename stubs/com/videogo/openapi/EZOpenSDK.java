// Stand-in for the Ezviz SDK's EZOpenSDK: no Ezviz cloud. Devices live in memory: asking for a
// device's info adds it under that serial (a camera with one channel, number 1) the first time. Every
// device call needs the access token set by setAccessToken.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EZOpenSDK {

    /** Error codes as the Ezviz open platform numbers them. */
    private static final int ERROR_ACCESS_TOKEN = 10002;
    private static final int ERROR_NO_DEVICE = 20002;

    private static EZOpenSDK instance;
    private static boolean showSDKLog;

    private String appKey;
    private String accessToken;
    private final Map<String, EZDeviceInfo> devices = new LinkedHashMap<>();

    private EZOpenSDK() {
    }

    public static void showSDKLog(boolean show) {
        showSDKLog = show;
    }

    /** Peer-to-peer streaming: nothing to switch in the stand-in. */
    public static void enableP2P(boolean enable) {
    }

    public static boolean initLib(Application application, String appKey) {
        getInstance().appKey = appKey;
        return true;
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    public synchronized void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public synchronized EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        checkToken();
        if (deviceSerial == null || deviceSerial.isEmpty()) {
            throw new BaseException("设备不存在", ERROR_NO_DEVICE);
        }
        EZDeviceInfo device = devices.get(deviceSerial);
        if (device == null) {
            device = new EZDeviceInfo(deviceSerial, "摄像机 " + deviceSerial, "IPC",
                    Collections.singletonList(new EZCameraInfo(deviceSerial, 1, "通道1")));
            devices.put(deviceSerial, device);
        }
        return device;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** Null when live view of this camera can start, else why not. */
    synchronized ErrorInfo checkCamera(String deviceSerial, int cameraNo) {
        if (accessToken == null || accessToken.isEmpty()) {
            return new ErrorInfo(ERROR_ACCESS_TOKEN, "accessToken异常或失效");
        }
        EZDeviceInfo device = devices.get(deviceSerial);
        if (device != null) {
            for (EZCameraInfo camera : device.getCameraInfoList()) {
                if (camera.getCameraNo() == cameraNo) {
                    return null;
                }
            }
        }
        return new ErrorInfo(ERROR_NO_DEVICE, "设备不存在");
    }

    private void checkToken() throws BaseException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new BaseException("accessToken异常或失效", ERROR_ACCESS_TOKEN);
        }
    }
}
