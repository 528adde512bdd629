/*
 * Reports raise-hand state in a conference: a total count, separate audience and attendee counts,
 * and the name and user id of the person who raised a hand. Setters store values unchanged and
 * return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 会议举手功能相关信息
 */
public class ConfHandupInfo {

    /**
     * 会议举手的人总数
     */
    private int handupCount;

    /**
     * 举手听众数量
     */
    private int audienceHandupCount;

    /**
     * 举手与会者数量
     */
    private int attendeeHandupCount;

    /**
     * 会议举手操作人
     */
    private String handupName;

    /**
     * 会议举手操作人User ID
     */
    private int handupUserId;

    public int getHandupCount() {
        return handupCount;
    }

    /**
     * The total is stored as given. Nothing here keeps it equal to the audience count plus the
     * attendee count; for example, setting 3, then 1 and 1, still reads back 3.
     */
    public ConfHandupInfo setHandupCount(int handupCount) {
        this.handupCount = handupCount;
        return this;
    }

    public int getAudienceHandupCount() {
        return audienceHandupCount;
    }

    public ConfHandupInfo setAudienceHandupCount(int audienceHandupCount) {
        this.audienceHandupCount = audienceHandupCount;
        return this;
    }

    public int getAttendeeHandupCount() {
        return attendeeHandupCount;
    }

    public ConfHandupInfo setAttendeeHandupCount(int attendeeHandupCount) {
        this.attendeeHandupCount = attendeeHandupCount;
        return this;
    }

    public String getHandupName() {
        return handupName;
    }

    public ConfHandupInfo setHandupName(String handupName) {
        this.handupName = handupName;
        return this;
    }

    public int getHandupUserId() {
        return handupUserId;
    }

    /**
     * The user id is an int and reads 0 when never set.
     */
    public ConfHandupInfo setHandupUserId(int handupUserId) {
        this.handupUserId = handupUserId;
        return this;
    }
}
