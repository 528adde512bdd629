/*
 * Holds one conference's basic data in plain fields: ids, subject, start and end times, time zone,
 * passwords and join links for host, guest and audience, access number, media and server type, the
 * caller's own role, creator and webinar flags, and the state. Each setter stores its argument
 * unchanged and returns this, so a record is filled by one chain of calls in any order, and each
 * getter returns the stored value. Nothing checks fields or links them to each other. Unset
 * reference fields read as null, unset longs as 0 and unset booleans as false. ConfDetail extends
 * this class.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfState;

/**
 * 会议基本信息
 */
public class ConfBaseInfo {
    /**
     * 会议ID
     */
    private String confId;

    /**
     * VMR会议ID
     */
    private String vmrConfId;

    /**
     * 会议主题
     */
    private String confSubject;

    /**
     * 会议开始时间
     */
    private long startTime;

    /**
     * 结束时间
     */
    private long endTime;

    /**
     * 时区
     */
    private String timeZone;

    /**
     * 主持人密码
     */
    private String hostPwd;

    /**
     * 与会者密码
     */
    private String guestPwd;

    /**
     * 主持人会议地址
     */
    private String hostJoinUri;

    /**
     * 与会者会议地址
     */
    private String guestJoinUri;

    /**
     * 接入码
     */
    private String accessNumber;

    /**
     * 会议媒体类型
     */
    private ConfMediaType mediaType;

    /**
     * 预约人姓名
     */
    private String scheduserName;

    /**
     * 自己的会议角色
     */
    private ConfRole selfConfRole;

    /**
     * 自己是否是创建会议的人
     */
    private boolean isCreator;

    /**
     * 是否是网络研讨会
     */
    private boolean isWebinar;

    /**
     * 会议服务器类型
     */
    private ConfServerType confServerType;

    /**
     * 听众会议地址
     */
    private String audienceJoinUri;

    /**
     * 听众密码
     */
    private String audiencePwd;

    /**
     * 会议状态
     */
    private ConfState confStateType;

    public String getConfId() {
        return confId;
    }

    /**
     * Returns this rather than void so calls chain. In a ConfDetail chain the value returned is
     * typed ConfBaseInfo, so ConfDetail's own setters must come before any setter declared here,
     * or the chain needs a cast.
     */
    public ConfBaseInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public ConfBaseInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public ConfBaseInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    /**
     * Returns 0 when never set. Nothing here checks that startTime is not after endTime, and the
     * time is kept as a long, unlike the String times in CreateConfResult.
     */
    public long getStartTime() {
        return startTime;
    }

    public ConfBaseInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public ConfBaseInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * The time zone is stored as a free string with no parsing, and startTime and endTime are not
     * adjusted by it here.
     */
    public ConfBaseInfo setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    /**
     * Stores the password string as given, null included; getHostPwd returns that same reference.
     */
    public ConfBaseInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ConfBaseInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public ConfBaseInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public ConfBaseInfo setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    /**
     * Host, guest and audience each have their own join link and password field; setting one never
     * fills or clears another.
     */
    public String getHostJoinUri() {
        return hostJoinUri;
    }

    public ConfBaseInfo setHostJoinUri(String hostJoinUri) {
        this.hostJoinUri = hostJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public ConfBaseInfo setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public ConfBaseInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public ConfRole getSelfConfRole() {
        return selfConfRole;
    }

    public ConfBaseInfo setSelfConfRole(ConfRole selfConfRole) {
        this.selfConfRole = selfConfRole;
        return this;
    }

    /**
     * Boolean getters here use getIs names. A false result can mean either that the flag was set
     * false or that it was never set.
     */
    public boolean getIsWebinar() {
        return isWebinar;
    }

    public ConfBaseInfo setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }

    public boolean getIsCreator() {
        return isCreator;
    }

    public ConfBaseInfo setIsCreator(boolean creator) {
        isCreator = creator;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfBaseInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public ConfBaseInfo setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
        return this;
    }

    public String getAudiencePwd() {
        return audiencePwd;
    }

    public ConfBaseInfo setAudiencePwd(String audiencePwd) {
        this.audiencePwd = audiencePwd;
        return this;
    }

    public ConfState getConfStateType() {
        return confStateType;
    }

    /**
     * Stores the ConfState reference as it is; null is accepted and later returned by
     * getConfStateType.
     */
    public ConfBaseInfo setConfStateType(ConfState confStateType) {
        this.confStateType = confStateType;
        return this;
    }
}
