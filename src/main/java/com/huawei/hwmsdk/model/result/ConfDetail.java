/*
 * Extends ConfBaseInfo with the settings of a scheduled or instant conference: VMR id and flag,
 * which users may join, recording, mail, calendar and SMS switches, password-free guest join,
 * duration in minutes, attendee list, maximum attendee count and waiting room. Its setters return
 * ConfDetail so they chain, while the inherited ones return ConfBaseInfo, so a mixed chain must
 * call these first. No field is checked against another or against inherited values. Unset numbers
 * read 0 and unset flags read false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;

/**
 * 预约/立即会议详细信息
 */
public class ConfDetail extends ConfBaseInfo {

    /**
     * 虚拟会议室ID
     */
    private String vmrId;

    /**
     * 是否是VMR会议
     */
    private boolean isVmr;

    /**
     * 允许加入会议的用户类型
     */
    private ConfAllowJoinUserType confAllowJoinUserType;

    /**
     * 是否开启录制
     */
    private boolean isRecordOn;

    /**
     * 是否自动录制会议
     */
    private boolean isAutoRecord;

    /**
     * 是否发送邮件通知
     */
    private boolean isMailOn;

    /**
     * 是否已订阅邮件
     */
    private boolean isEmailCalenderOn;

    /**
     * 是否已订阅短信
     */
    private boolean isSmsOn;

    /**
     * 免密入会开关
     */
    private boolean isGuestJoinConfWithoutPwd;

    /**
     * 会议时长
     */
    private int durationMinutes;

    /**
     * 与会者列表
     */
    private AddAttendeeList attendeeList;

    /**
     * 最大与会方数量
     */
    private int maxAttendeeSize;

    /**
     * 是否开启等候室
     */
    private boolean isOpenWaitingRoom;

    public String getVmrId() {
        return vmrId;
    }

    public ConfDetail setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public boolean getIsVmr() {
        return isVmr;
    }

    /**
     * isVmr and vmrId are stored separately; setting one never sets the other, so a record can
     * hold an id while the flag is false.
     */
    public ConfDetail setIsVmr(boolean vmr) {
        isVmr = vmr;
        return this;
    }

    public ConfAllowJoinUserType getConfAllowJoinUserType() {
        return confAllowJoinUserType;
    }

    public ConfDetail setConfAllowJoinUserType(ConfAllowJoinUserType confAllowJoinUserType) {
        this.confAllowJoinUserType = confAllowJoinUserType;
        return this;
    }

    public boolean getIsRecordOn() {
        return isRecordOn;
    }

    public ConfDetail setIsRecordOn(boolean recordOn) {
        isRecordOn = recordOn;
        return this;
    }

    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    public ConfDetail setIsAutoRecord(boolean autoRecord) {
        isAutoRecord = autoRecord;
        return this;
    }

    public boolean getIsMailOn() {
        return isMailOn;
    }

    public ConfDetail setIsMailOn(boolean mailOn) {
        isMailOn = mailOn;
        return this;
    }

    public boolean getIsSmsOn() {
        return isSmsOn;
    }

    public ConfDetail setIsSmsOn(boolean smsOn) {
        isSmsOn = smsOn;
        return this;
    }

    public boolean getIsEmailCalenderOn() {
        return isEmailCalenderOn;
    }

    public ConfDetail setIsEmailCalenderOn(boolean emailCalenderOn) {
        isEmailCalenderOn = emailCalenderOn;
        return this;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    /**
     * Independent of the inherited guest password: setting true does not clear guestPwd.
     */
    public ConfDetail setIsGuestJoinConfWithoutPwd(boolean guestJoinConfWithoutPwd) {
        isGuestJoinConfWithoutPwd = guestJoinConfWithoutPwd;
        return this;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    /**
     * The duration is kept on its own and is not derived from or checked against the inherited
     * start and end times. Zero or negative values are stored unchanged.
     */
    public ConfDetail setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
        return this;
    }

    public AddAttendeeList getAttendeeList() {
        return attendeeList;
    }

    /**
     * Keeps the caller's AddAttendeeList reference, not a copy, so later changes to that object
     * show through getAttendeeList.
     */
    public ConfDetail setAttendeeList(AddAttendeeList attendeeList) {
        this.attendeeList = attendeeList;
        return this;
    }

    public int getMaxAttendeeSize() {
        return maxAttendeeSize;
    }

    /**
     * No link to the size of the attendee list is enforced; 0 means either unset or zero.
     */
    public ConfDetail setMaxAttendeeSize(int maxAttendeeSize) {
        this.maxAttendeeSize = maxAttendeeSize;
        return this;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public ConfDetail setIsOpenWaitingRoom(boolean openWaitingRoom) {
        isOpenWaitingRoom = openWaitingRoom;
        return this;
    }
}
