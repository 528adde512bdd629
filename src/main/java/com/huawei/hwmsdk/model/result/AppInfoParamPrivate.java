/*
 * Extends AppInfoParam with details about the running app and device: terminal type, app version,
 * OS name, device model, a DevicePerformanceLevel rating and the PlatformType. Each setter returns
 * this object typed as AppInfoParamPrivate, so a subclass instance chained through one of them is
 * seen as this parent type afterwards.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DevicePerformanceLevel;
import com.huawei.hwmsdk.enums.PlatformType;
import com.huawei.hwmsdk.model.param.AppInfoParam;

public class AppInfoParamPrivate extends AppInfoParam {

    /**
     * 终端类型
     */
    private String terminalType;

    /**
     * 应用版本号
     */
    private String appVersion;

    /**
     * 操作系统名称
     */
    private String osName;

    /**
     * 设备型号
     */
    private String deviceModel;

    /**
     * 硬件等级
     */
    private DevicePerformanceLevel deviceLevel;

    /**
     * 当前硬件平台类型
     */
    private PlatformType platformType;

    public PlatformType getPlatformType() {
        return platformType;
    }

    /**
     * The enum fields platformType and deviceLevel are null until set, so readers of their getters
     * must allow for null.
     */
    public AppInfoParamPrivate setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
        return this;
    }

    public String getTerminalType() {
        return terminalType;
    }

    /**
     * String fields such as terminalType and appVersion are stored verbatim, with no format check.
     */
    public AppInfoParamPrivate setTerminalType(String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public AppInfoParamPrivate setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public String getOsName() {
        return osName;
    }

    public AppInfoParamPrivate setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public AppInfoParamPrivate setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public DevicePerformanceLevel getDeviceLevel() {
        return deviceLevel;
    }

    public AppInfoParamPrivate setDeviceLevel(DevicePerformanceLevel deviceLevel) {
        this.deviceLevel = deviceLevel;
        return this;
    }
}
