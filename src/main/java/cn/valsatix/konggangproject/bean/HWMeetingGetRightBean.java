/*
 * Holds the three values of a signature answer (nonce, expiry and signature) as plain settable
 * fields, with no checks between them.
 */
package cn.valsatix.konggangproject.bean;

/**
 * Answer of userapi/create_signature: what loginByAppId needs to sign in to the meeting SDK.
 */
public class HWMeetingGetRightBean {
    private String nonce;
    /**
     * A primitive long, so it reads 0 until set; nothing here compares it with the clock.
     */
    private long expireTime;
    private String signature;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
