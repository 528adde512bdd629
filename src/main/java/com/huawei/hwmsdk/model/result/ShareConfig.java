/*
 * Three flags for screen sharing, covering audio sharing, fluency priority and GPU acceleration,
 * each false by default. Setters return this so they chain: new
 * ShareConfig().setIsShareAudio(true).setIsFluencyFirst(true) leaves GPU acceleration false.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 分享配置
 *
 */
public class ShareConfig {

    /**
     * 共享的时候是否分享声音
     */
    private boolean isShareAudio;

    /**
     * 是否设置流畅优先
     */
    private boolean isFluencyFirst;

    /**
     * 分享GPU加速是否开启
     *
     */
    private boolean isOpenGpuAcceleration;

    public boolean getIsShareAudio() {
        return isShareAudio;
    }

    public ShareConfig setIsShareAudio(boolean shareAudio) {
        isShareAudio = shareAudio;
        return this;
    }

    public boolean getIsFluencyFirst() {
        return isFluencyFirst;
    }

    public ShareConfig setIsFluencyFirst(boolean fluencyFirst) {
        isFluencyFirst = fluencyFirst;
        return this;
    }

    public boolean getIsOpenGpuAcceleration() {
        return isOpenGpuAcceleration;
    }

    public ShareConfig setIsOpenGpuAcceleration(boolean openGpuAcceleration) {
        isOpenGpuAcceleration = openGpuAcceleration;
        return this;
    }
}
