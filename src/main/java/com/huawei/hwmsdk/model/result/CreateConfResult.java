/*
 * Holds what conference creation returns: ids, host and guest passwords, media and server type,
 * access number, guest join link, the creator's role, subject, start and end time, and the
 * scheduler's name. Every setter stores its argument as it is and returns this, so results are
 * built in one chain in any order, and every getter hands back the stored value. Unlike
 * ConfBaseInfo, start and end times are Strings here and the name field is schedUserName, so
 * copying times between the two types needs a conversion.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * 会议创建返回结构体
 */
public class CreateConfResult {

    /**
     * 会议ID
     */
    private String confId;

    /**
     * VMR会议ID
     */
    private String vmrConfId;

    /**
     * 主持人密码
     */
    private String hostPwd;

    /**
     * 与会者密码
     */
    private String guestPwd;

    /**
     * 会议媒体类型
     */
    private ConfMediaType confMediaType;

    /**
     * 会议服务器类型
     */
    private ConfServerType confServerType;

    /**
     * 通用会议接入码
     */
    private String accessNumber;

    /**
     * 会议邀请链接
     */
    private String guestJoinUri;

    /**
     * 创建会议用户的会议角色
     */
    private ConfRole confRole;

    /**
     * 会议主题
     */
    private String confSubject;

    /**
     * 会议开始时间
     */
    private String startTime;

    /**
     * 会议结束时间
     */
    private String endTime;

    /**
     * 预约人姓名
     */
    private String schedUserName;

    public String getConfId() {
        return confId;
    }

    public CreateConfResult setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public CreateConfResult setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    /**
     * Passwords are stored as given, null included; nothing here masks or checks them.
     */
    public CreateConfResult setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public CreateConfResult setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public CreateConfResult setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public CreateConfResult setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public CreateConfResult setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    /**
     * The guest link is the only join link this class holds.
     */
    public CreateConfResult setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public ConfRole getConfRole() {
        return confRole;
    }

    /**
     * Records the role as a ConfRole reference; null is accepted.
     */
    public CreateConfResult setConfRole(ConfRole confRole) {
        this.confRole = confRole;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public CreateConfResult setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Start and end times are kept as unparsed Strings. No format, and no ordering against
     * endTime, is checked, so an empty or null value is stored and returned unchanged.
     */
    public CreateConfResult setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public CreateConfResult setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getSchedUserName() {
        return schedUserName;
    }

    /**
     * The field and accessors are spelled schedUserName, with a capital U, unlike scheduserName in
     * ConfBaseInfo.
     */
    public CreateConfResult setSchedUserName(String schedUserName) {
        this.schedUserName = schedUserName;
        return this;
    }
}
