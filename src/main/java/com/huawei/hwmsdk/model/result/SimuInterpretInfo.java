/*
 * Carries a conference's simultaneous interpretation channels as a count plus a list. The two are
 * set separately and never compared, so languageChannelNum need not equal languageChannels.size().
 * The list is stored and returned by reference and is null until set.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * 会议的同传声道数据类
 *
 */
public class SimuInterpretInfo {
    /**
     * 音频/视频语言通道数
     */
    private int languageChannelNum;

    /**
     * 音频/视频通道
     */
    private List<ConfLanguageChannelInfo> languageChannels;

    public int getLanguageChannelNum() {
        return languageChannelNum;
    }

    public SimuInterpretInfo setLanguageChannelNum(int languageChannelNum) {
        this.languageChannelNum = languageChannelNum;
        return this;
    }

    public List<ConfLanguageChannelInfo> getLanguageChannels() {
        return languageChannels;
    }

    public SimuInterpretInfo setLanguageChannels(List<ConfLanguageChannelInfo> languageChannels) {
        this.languageChannels = languageChannels;
        return this;
    }
}
