/*
 * Carries the data of a conference once connected: ids, subject, server and media type, and flags
 * for SVC and call-to-conference transfer. Fields are set through chained setters that return
 * this, with no checks, and are read back through getters. Unset strings and enums read null and
 * unset flags read false. It shares confId, vmrConfId, subject and server type with ConfBaseInfo,
 * but its media type field and accessors are named confMediaType here rather than mediaType.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * 会议接续信息
 */
public class ConfConnectedInfo {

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
     * 会议服务器类型
     */
    private ConfServerType confServerType;

    /**
     * 会议媒体类型
     */
    private ConfMediaType confMediaType;

    /**
     * 是否是SVC会议
     */
    private boolean isSvc;

    /**
     * 是否是呼叫转会议
     */
    private boolean isCallTransConf;

    public String getConfId() {
        return confId;
    }

    public ConfConnectedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public ConfConnectedInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public ConfConnectedInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfConnectedInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfConnectedInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public boolean getIsSvc() {
        return isSvc;
    }

    /**
     * Flag setters take a name without the is prefix and assign the field directly. Both flags are
     * independent, and neither changes the media type.
     */
    public ConfConnectedInfo setIsSvc(boolean svc) {
        isSvc = svc;
        return this;
    }

    public boolean getIsCallTransConf() {
        return isCallTransConf;
    }

    public ConfConnectedInfo setIsCallTransConf(boolean callTransConf) {
        isCallTransConf = callTransConf;
        return this;
    }
}
