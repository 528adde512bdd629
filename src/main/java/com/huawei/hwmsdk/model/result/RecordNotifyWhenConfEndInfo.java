/*
 * Bundles what is needed to remind the user about recording when a conference ends. It holds
 * whether a recording exists, its int type, whether the local user is chair or started it, whether
 * anyone is recording, and the recorder's name. It is a plain mutable holder whose setters return
 * this for chaining and apply no checks, so nothing here keeps isCreator, hasCreator and name
 * consistent with one another.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 录制提醒状态信息器
 *
 */
public class RecordNotifyWhenConfEndInfo {
    /**
     * 录制状态
     */
    private boolean haveRecord;

    /**
     * 录制类型
     */
    private int recordType;

    /**
     * isChairMan = true 表示主持人，false 为与会者
     */
    private boolean isChairMan;

    /**
     * isCreator = true 表示录制开始人是当前账号，false 为非当前账号
     */
    private boolean isCreator;

    /**
     * hasCreator = true 表示有人在录制，false 为无人录制
     */
    private boolean hasCreator;

    /**
     * 录制用户名称
     */
    private String name;

    public boolean getHaveRecord() {
        return haveRecord;
    }

    public RecordNotifyWhenConfEndInfo setHaveRecord(boolean haveRecord) {
        this.haveRecord = haveRecord;
        return this;
    }

    public int getRecordType() {
        return recordType;
    }

    /**
     * A raw int with no mapping in this class; 0 is both the default and a storable value.
     */
    public RecordNotifyWhenConfEndInfo setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    public boolean getIsChairMan() {
        return isChairMan;
    }

    public RecordNotifyWhenConfEndInfo setIsChairMan(boolean chairMan) {
        isChairMan = chairMan;
        return this;
    }

    public boolean getIsCreator() {
        return isCreator;
    }

    public RecordNotifyWhenConfEndInfo setIsCreator(boolean creator) {
        isCreator = creator;
        return this;
    }

    public boolean getHasCreator() {
        return hasCreator;
    }

    public RecordNotifyWhenConfEndInfo setHasCreator(boolean hasCreator) {
        this.hasCreator = hasCreator;
        return this;
    }

    public String getName() {
        return name;
    }

    /**
     * Null until set, including when hasCreator is true.
     */
    public RecordNotifyWhenConfEndInfo setName(String name) {
        this.name = name;
        return this;
    }
}
