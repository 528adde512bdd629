/*
 * Extends AppInfoParamPrivate with Android start-up settings: a channel partner ID, paths to two
 * native .so modules, switches for external video and audio capture, and an external sample rate.
 * These setters return AndroidAppInfoParamPrivate, but the inherited setters return
 * AppInfoParamPrivate, so a chain should call these Android setters first to keep access to them
 * without a cast.
 */
package com.huawei.hwmsdk.model.result;

public class AndroidAppInfoParamPrivate extends AppInfoParamPrivate {

    //渠道商ID
    private String channelPartner;

    //视频处理模块so文件所在路径
    private String srmoudlePath;

    //美颜算法模块so文件所在路径
    private String bsmoudlePath;

    //是否启用外部输入采集功能
    private boolean enableExternalCapture;

    //是否启用外部音频输入采集功能
    private boolean enableExternalAudioCapture;

    //外部采样率
    private int sampleRate;

    public String getChannelPartner() {
        return channelPartner;
    }

    public AndroidAppInfoParamPrivate setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
        return this;
    }

    public String getSrmoudlePath() {
        return srmoudlePath;
    }

    /**
     * Paths are kept as plain strings; nothing here checks that the file exists or that the path
     * is well formed.
     */
    public AndroidAppInfoParamPrivate setSrmoudlePath(String srmoudlePath) {
        this.srmoudlePath = srmoudlePath;
        return this;
    }

    public String getBsmoudlePath() {
        return bsmoudlePath;
    }

    public AndroidAppInfoParamPrivate setBsmoudlePath(String bsmoudlePath) {
        this.bsmoudlePath = bsmoudlePath;
        return this;
    }

    public boolean getEnableExternalCapture() {
        return enableExternalCapture;
    }

    public AndroidAppInfoParamPrivate setEnableExternalCapture(boolean enableExternalCapture) {
        this.enableExternalCapture = enableExternalCapture;
        return this;
    }

    public boolean getEnableExternalAudioCapture() {
        return enableExternalAudioCapture;
    }

    public AndroidAppInfoParamPrivate setEnableExternalAudioCapture(boolean enableExternalAudioCapture) {
        this.enableExternalAudioCapture = enableExternalAudioCapture;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * The sample rate is an int with no unit or range check; unset it reads 0.
     */
    public AndroidAppInfoParamPrivate setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }
}
