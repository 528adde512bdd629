/*
 * Holds the corporate configuration as a set of permission and feature flags, a sensitive-word
 * string, a PSTN number, and a list of common config entries with a separate count. Values are set
 * through chained setters that store their argument unchanged. Getters return fields directly.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.CommonConfig;

import java.util.List;

/**
 * Unset booleans read as false, Strings and the list as null, and configNumber as 0.
 */
public class CorpConfigParam {
    private boolean hasRecordPerm;
    /**
     * enablePstn and pstnNumber are independent. A number can be stored while the flag stays
     * false.
     */
    private boolean enablePstn;
    private boolean enableAiConfRecord;
    private String sensitiveWord;
    /**
     * This field's getter and setter are getIsSMSEnable and setIsSMSEnable.
     */
    private boolean isSMSEnable;
    private boolean enableHighResolution;
    private String pstnNumber;
    private boolean supportWaitingRoom;
    private boolean supportVad;
    /**
     * configNumber is not derived from commonConfigs. For example, after setting a two-entry list,
     * getConfigNumber still returns 0 until setConfigNumber(2) is called.
     */
    private int configNumber;
    private List<CommonConfig> commonConfigs;

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }

    public CorpConfigParam setHasRecordPerm(boolean hasRecordPerm) {
        this.hasRecordPerm = hasRecordPerm;
        return this;
    }

    public boolean getEnablePstn() {
        return enablePstn;
    }

    public CorpConfigParam setEnablePstn(boolean enablePstn) {
        this.enablePstn = enablePstn;
        return this;
    }

    public boolean getEnableAiConfRecord() {
        return enableAiConfRecord;
    }

    public CorpConfigParam setEnableAiConfRecord(boolean enableAiConfRecord) {
        this.enableAiConfRecord = enableAiConfRecord;
        return this;
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    /**
     * The whole value is kept as one String. Nothing here splits it into separate words.
     */
    public CorpConfigParam setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
        return this;
    }

    public boolean getIsSMSEnable() {
        return isSMSEnable;
    }

    public CorpConfigParam setIsSMSEnable(boolean isSMSEnable) {
        this.isSMSEnable = isSMSEnable;
        return this;
    }

    public boolean getEnableHighResolution() {
        return enableHighResolution;
    }

    public CorpConfigParam setEnableHighResolution(boolean enableHighResolution) {
        this.enableHighResolution = enableHighResolution;
        return this;
    }

    public String getPstnNumber() {
        return pstnNumber;
    }

    public CorpConfigParam setPstnNumber(String pstnNumber) {
        this.pstnNumber = pstnNumber;
        return this;
    }

    public boolean getSupportWaitingRoom() {
        return supportWaitingRoom;
    }

    public CorpConfigParam setSupportWaitingRoom(boolean supportWaitingRoom) {
        this.supportWaitingRoom = supportWaitingRoom;
        return this;
    }

    public boolean getSupportVad() {
        return supportVad;
    }

    public CorpConfigParam setSupportVad(boolean supportVad) {
        this.supportVad = supportVad;
        return this;
    }

    public int getConfigNumber() {
        return configNumber;
    }

    public CorpConfigParam setConfigNumber(int configNumber) {
        this.configNumber = configNumber;
        return this;
    }

    public List<CommonConfig> getCommonConfigs() {
        return commonConfigs;
    }

    /**
     * The caller's list reference is stored, not copied, so later changes to that list show
     * through getCommonConfigs.
     */
    public CorpConfigParam setCommonConfigs(List<CommonConfig> commonConfigs) {
        this.commonConfigs = commonConfigs;
        return this;
    }
}
