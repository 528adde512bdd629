/*
 * Holds the changes to apply to a scheduled conference picked by confId: a new start time and
 * length, shared scheduling settings in a ConfCommonParam, and three flags that choose which
 * notices (email, SMS, calendar) to send. Setters return this, so a request is built by chaining,
 * for example new ModifyConfParam().setConfId(id).setConfLen(60).setIsSendSms(true).
 */
package com.huawei.hwmsdk.model.param;

public class ModifyConfParam {

    /**
     * 会议ID
     */
    private String confId;

    /**
     * 预约会议开始时间
     */
    private long startTime;

    /**
     * 会议时长
     */
    private int confLen;

    /**
     * 预约会议公共参数
     */
    private ConfCommonParam confCommonParam;

    /**
     * 是否发送邮件，true表示发送, false表示不发送
     */
    private boolean isSendEmail;

    /**
     * 是否发送短信，true表示发送, false表示不发送
     */
    private boolean isSendSms;

    /**
     * 是否发送日历提醒，true表示发送, false表示不发送
     */
    private boolean isSendCalendarNotify;

    public String getConfId() {
        return confId;
    }

    public ModifyConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The start time is kept as a raw long with no unit conversion or range check; left unset it
     * is 0.
     */
    public ModifyConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getConfLen() {
        return confLen;
    }

    public ModifyConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    /**
     * The reference is stored, not copied, so later changes made to the same ConfCommonParam
     * through another reference show up here too.
     */
    public ModifyConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public boolean getIsSendEmail() {
        return isSendEmail;
    }

    /**
     * All three notice flags start false, so no notice is requested unless its setter is called
     * with true.
     */
    public ModifyConfParam setIsSendEmail(boolean isSendEmail) {
        this.isSendEmail = isSendEmail;
        return this;
    }

    public boolean getIsSendSms() {
        return isSendSms;
    }

    public ModifyConfParam setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
        return this;
    }

    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }

    public ModifyConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }
}
