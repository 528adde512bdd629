/*
 * Holds one daily check: the checked item's id, a description, the checking unit, a last-modified
 * time, a result code, recipients (both as one string and as a list of id/name pairs) and attached
 * files. The recipient pairs use @SerializedName because the JSON keys "0" and "1" are not valid
 * Java field names.
 */
package cn.valsatix.konggangproject.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A daily confined-space check.
 */
public class SQCheckDetailBean {
    private String securityID;
    private String desc;
    private String checkUnit;
    private String lastModifyTime;
    /**
     * This single string and the sendToUsers list are stored independently; nothing here derives
     * one from the other or keeps them in agreement.
     */
    private String sendToUser;
    // 1 = passed
    private int result;
    private List<SendToUsersBean> sendToUsers;
    private List<AttachmentsBean> attachments;

    public String getSecurityID() {
        return securityID;
    }

    public void setSecurityID(String securityID) {
        this.securityID = securityID;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCheckUnit() {
        return checkUnit;
    }

    public void setCheckUnit(String checkUnit) {
        this.checkUnit = checkUnit;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getSendToUser() {
        return sendToUser;
    }

    public void setSendToUser(String sendToUser) {
        this.sendToUser = sendToUser;
    }

    /**
     * A primitive int, so an unset result reads 0, which is not the passed value 1.
     */
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<SendToUsersBean> getSendToUsers() {
        return sendToUsers;
    }

    public void setSendToUsers(List<SendToUsersBean> sendToUsers) {
        this.sendToUsers = sendToUsers;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * A recipient, sent as {"0": id, "1": name}.
     */
    public static class SendToUsersBean {
        // id
        @SerializedName("0")
        private String _$0;
        // name
        @SerializedName("1")
        private String _$1;

        /**
         * The accessors mirror the field names; Gson fills the fields directly through the
         * annotations, not through these methods.
         */
        public String get_$0() {
            return _$0;
        }

        public void set_$0(String _$0) {
            this._$0 = _$0;
        }

        public String get_$1() {
            return _$1;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }
    }
}
