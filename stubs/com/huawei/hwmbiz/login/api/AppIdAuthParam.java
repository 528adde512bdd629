// Plain stand-in for the Huawei cloud-meeting SDK: sign-in by appId with a server-made signature.
package com.huawei.hwmbiz.login.api;

public class AppIdAuthParam {
    private long expireTime;
    private String nonce;
    private String corpId;
    private String thirdUserId;
    private String signature;
    private String userName;
    private String userEmail;
    private String userPhone;

    /**
     * When the signature expires, as a UTC timestamp in seconds; 0 means it never expires.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * The app's own user id; the SDK keeps meetings and rooms per such account.
     */
    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
