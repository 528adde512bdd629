/*
 * Holds the app credentials, organisation id and expiry passed to AppIdAuthUtil.newSignature;
 * NONCE is built once, when this class loads, so every read returns the same 32-character value.
 */
package cn.valsatix.konggangproject.util.HWCloudMeeting;

public class AppIdContants {
    /**
     * 您的 AppID
     * 实际开发中请使用您自己的AppID
     */
    public static final  String APP_ID = "YOUR_APP_ID";

    /**
     * 您的 Appsecret
     * 实际开发中请使用您自己的Appsecret
     */
    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     *  随机数NONCE，由AppIdAuthUtil.java的newNonce()生成
     */
    public static final String NONCE = AppIdAuthUtil.newNonce();

    public static final String CORP_ID = "";

    /**
     * 过期时间
     */
    public static final long EXPIRE_TIME = 0;
}
