/*
 * Describes one attendee in a meeting. It adds user id, hand-raise, state, anonymity, device type,
 * org id, speaking flag, name pinyin and join timestamp to the inherited AttendeeBaseInfo. Setters
 * return this for chaining. The pinyin is derived rather than stored: each getPinyin call
 * recomputes it from the inherited getName() and overwrites the field, so a value given to
 * setPinyin survives only until the next read.
 */
package com.huawei.hwmsdk.model.result;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;

/**
 * 会中成员实体类
 *
 */
public class MeetingAttendeeBaseInfo extends AttendeeBaseInfo {
    /**
     * 与会者号码
     */
    private int userId;

    /**
     * 是否举手，是：true；否：false
     */
    private boolean isHandup;

    /**
     * 与会者状态
     */
    private ConfAttendeeState state;


    /**
     * 是否是匿名与会者。是：true；否：false
     */
    private boolean isAnonymous;

    /**
     * 与会者终端类型
     */
    private ClientDeviceType clientDeviceType;

    /**
     * 与会者的所属组织结构、组代码
     */
    private String orgId;

    /**
     * 是否在说话，是：true；否：false
     */
    private boolean isSpeaking;

    /**
     * 与会者姓名全拼
     */
    private String pinyin;

    /**
     * 与会者入会的时间戳
     */
    private long joinTimeStamp;

    public int getUserId() {
        return userId;
    }

    /**
     * userId is an int; 0 is both the unset value and a storable one.
     */
    public MeetingAttendeeBaseInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public boolean getIsHandup() {
        return isHandup;
    }

    public MeetingAttendeeBaseInfo setIsHandup(boolean handup) {
        isHandup = handup;
        return this;
    }

    public ConfAttendeeState getState() {
        return state;
    }

    public MeetingAttendeeBaseInfo setState(ConfAttendeeState state) {
        this.state = state;
        return this;
    }

    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public MeetingAttendeeBaseInfo setIsAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
        return this;
    }

    public ClientDeviceType getClientDeviceType() {
        return clientDeviceType;
    }

    public MeetingAttendeeBaseInfo setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public MeetingAttendeeBaseInfo setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public boolean getIsSpeaking() {
        return isSpeaking;
    }

    public MeetingAttendeeBaseInfo setIsSpeaking(boolean speaking) {
        isSpeaking = speaking;
        return this;
    }

    /**
     * Returns an empty string rather than null when the name is null, and in that case leaves the
     * pinyin field as it was.
     */
    public String getPinyin() {
        if (getName() == null) {
            return "";
        }
        // Converts the name with the TinyPinyin library using an empty separator, so the syllables
        // of a two-character name come out joined with nothing between them. The result is also
        // written into the field, so this getter mutates the object.
        pinyin = Pinyin.toPinyin(getName(), "");
        return pinyin;
    }

    /**
     * Effective only until the next getPinyin call with a non-null name, which replaces it with
     * the value derived from the name.
     */
    public MeetingAttendeeBaseInfo setPinyin(String pinyin) {
        this.pinyin = pinyin;
        return this;
    }

    public long getJoinTimeStamp() {
        return joinTimeStamp;
    }

    public MeetingAttendeeBaseInfo setJoinTimeStamp(long joinTimeStamp) {
        this.joinTimeStamp = joinTimeStamp;
        return this;
    }
}
