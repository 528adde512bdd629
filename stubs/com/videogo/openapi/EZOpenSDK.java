// Stand-in for the Ezviz SDK's EZOpenSDK: no Ezviz cloud. The devices of the account, each with its
// cameras (channels numbered from 1), are kept in memory, read from ezviz-devices.json beside this file
// at the first device call. Every device call needs the access token set by setAccessToken.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {

    /** Error codes as the Ezviz open platform numbers them. */
    private static final int ERROR_ACCESS_TOKEN = 10002;
    private static final int ERROR_NO_DEVICE = 20002;
    private static final int ERROR_NOT_OWNER = 20018;

    /** One device as ezviz-devices.json lists it: its cameras by name. */
    private static class DeviceEntry {
        String deviceSerial;
        String deviceName;
        String deviceType;
        List<String> cameras = new ArrayList<>();
    }

    private static class Account {
        List<DeviceEntry> devices = new ArrayList<>();
    }

    private static EZOpenSDK instance;
    private static boolean showSDKLog;

    private String appKey;
    private String accessToken;
    private final Map<String, EZDeviceInfo> devices = new LinkedHashMap<>();

    private EZOpenSDK() {
    }

    /**
     * This stub only stores the flag and never logs, unlike the Ezviz SDK, where it switches the
     * SDK's own logging on or off.
     */
    public static void showSDKLog(boolean show) {
        showSDKLog = show;
    }

    /** Peer-to-peer streaming: nothing to switch in the stand-in. */
    public static void enableP2P(boolean enable) {
    }

    /**
     * In this stub initLib ignores the application and always returns true, whereas the Ezviz SDK
     * loads its native library there and can report failure.
     */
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
        EZDeviceInfo device = devices().get(deviceSerial);
        if (device == null) {
            throw new BaseException("该用户不拥有该设备", ERROR_NOT_OWNER);
        }
        return device;
    }

    private Map<String, EZDeviceInfo> devices() {
        if (devices.isEmpty()) {
            try (InputStream in = EZOpenSDK.class.getResourceAsStream("ezviz-devices.json")) {
                Account account = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Account.class);
                for (DeviceEntry entry : account.devices) {
                    List<EZCameraInfo> cameras = new ArrayList<>();
                    for (int i = 0; i < entry.cameras.size(); i++) {
                        cameras.add(new EZCameraInfo(entry.deviceSerial, i + 1, entry.cameras.get(i)));
                    }
                    devices.put(entry.deviceSerial,
                            new EZDeviceInfo(entry.deviceSerial, entry.deviceName, entry.deviceType, cameras));
                }
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("ezviz-devices.json not readable", e);
            }
        }
        return devices;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** Null when live view of this camera can start, else why not. */
    synchronized ErrorInfo checkCamera(String deviceSerial, int cameraNo) {
        if (accessToken == null || accessToken.isEmpty()) {
            return new ErrorInfo(ERROR_ACCESS_TOKEN, "accessToken异常或失效");
        }
        EZDeviceInfo device = devices().get(deviceSerial);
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
