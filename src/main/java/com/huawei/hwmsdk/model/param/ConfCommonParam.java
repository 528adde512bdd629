/*
 * Gathers the common settings for a conference into one mutable object: subject, attendees,
 * virtual-meeting-room id and type, timezone, guest password, join and media types, prompt
 * language, record mode and several on/off flags. Each setter stores its argument unchanged and
 * returns this, so a caller can chain calls. No setter checks values or relations between fields.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

/**
 * Unset enum and String fields read as null, and unset booleans read as false.
 */
public class ConfCommonParam {

    private String subject;
    /**
     * numOfAttendee and attendees are stored independently. For example, setting a list of three
     * entries leaves numOfAttendee at 0 until setNumOfAttendee(3) is also called.
     */
    private int numOfAttendee;
    private List<AttendeeBaseInfo> attendees;
    /**
     * vmrFlag, vmrId and vmrIdType are separate fields. Setting vmrId does not set vmrFlag or
     * vmrIdType.
     */
    private String vmrId;
    private VmrIdType vmrIdType;
    private Timezone timezone;
    /**
     * guestPwd and isGuestJoinConfWithoutPwd are independent. Setting the flag to true does not
     * clear a stored password.
     */
    private String guestPwd;
    private ConfAllowJoinUserType confAllowJoinUser;
    private ConfMediaType confMediaType;
    private ConfPromptLanguageType promptLanguage;
    private ConfRecordMode recordMode;
    private boolean vmrFlag;
    private boolean isGuestJoinConfWithoutPwd;
    private boolean isOpenWaitingRoom;
    private boolean isSendSms;
    private boolean isSendEmail;
    private boolean isAutoRecord;

    /**
     * Boolean getters here use the get prefix, not is, so a reader looks for getVmrFlag and
     * getIsAutoRecord.
     */
    public boolean getVmrFlag() {
        return vmrFlag;
    }

    public ConfCommonParam setVmrFlag(boolean vmrFlag) {
        this.vmrFlag = vmrFlag;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public ConfCommonParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }

    public ConfCommonParam setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfCommonParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ConfCommonParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    public ConfCommonParam setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
        return this;
    }

    /**
     * This returns the same list object held in the field, so a change the caller makes to it also
     * changes this parameter.
     */
    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    /**
     * The list reference is stored as passed, not copied. Later changes the caller makes to that
     * list stay visible here, and null is kept as null.
     */
    public ConfCommonParam setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public ConfCommonParam setTimezone(Timezone timezone) {
        this.timezone = timezone;
        return this;
    }

    public ConfPromptLanguageType getPromptLanguage() {
        return promptLanguage;
    }

    /**
     * The parameter shares its name with its enum type. Inside the body, the bare name resolves to
     * the parameter.
     */
    public ConfCommonParam setPromptLanguage(ConfPromptLanguageType ConfPromptLanguageType) {
        this.promptLanguage = ConfPromptLanguageType;
        return this;
    }

    public ConfRecordMode getRecordMode() {
        return recordMode;
    }

    /**
     * As in setPromptLanguage, the parameter has its type's name. The assignment stores the
     * argument.
     */
    public ConfCommonParam setRecordMode(ConfRecordMode ConfRecordMode) {
        this.recordMode = ConfRecordMode;
        return this;
    }

    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    /**
     * isAutoRecord and recordMode are independent. Turning auto-record on does not set a record
     * mode.
     */
    public ConfCommonParam setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    public ConfCommonParam setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ConfCommonParam setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return confAllowJoinUser;
    }

    /**
     * The parameter is capitalized like a type but is an ordinary parameter. Its value goes into
     * confAllowJoinUser.
     */
    public ConfCommonParam setConfAllowJoinUser(ConfAllowJoinUserType ConfAllowJoinUser) {
        this.confAllowJoinUser = ConfAllowJoinUser;
        return this;
    }

    public boolean getIsSendSms() {
        return isSendSms;
    }

    /**
     * The SMS and email flags are separate. Setting one does not affect the other.
     */
    public ConfCommonParam setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
        return this;
    }

    public boolean getIsSendEmail() {
        return isSendEmail;
    }

    public ConfCommonParam setIsSendEmail(boolean isSendEmail) {
        this.isSendEmail = isSendEmail;
        return this;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    /**
     * Only this boolean is stored. Nothing checks here whether waiting rooms are supported.
     */
    public ConfCommonParam setIsOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.isOpenWaitingRoom = isOpenWaitingRoom;
        return this;
    }
}
