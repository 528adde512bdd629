package cn.valsatix.konggangproject.util.HWCloudMeeting;

import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

import java.util.Random;

public class AppIdAuthUtil {
    private static final String TAG = AppIdAuthUtil.class.getSimpleName();

    /**
     * 随机数
     *
     * @param length 长度
     * @return String
     */
    private static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 62 is the length of str, so every index is in range.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 随机数
     *
     * @return String
     */
    public static String newNonce() {
        // 32 characters drawn from the 62-symbol alphabet.
        return getRandomString(32);
    }

    /**
     * 签名signature
     *
     * @param appId     appId
     * @param corpId    组织id
     * @param nonce     随机数
     * @param expire    过期时间
     * @param userID    用户id
     * @param appSecret appKey
     * @return String
     */
    public static String newSignature(String appId, String corpId, String nonce, long expire, String userID, String appSecret) {
        String signature = "";
        String source = ""; //签名参数
        // An empty or null corpId drops that field and its colon. For example, appId a, nonce n,
        // expire 60 and userID u give a:n:60:u; with corpId c the result is a:c:n:60:u.
        if (TextUtils.isEmpty(corpId)) {
            source = appId + ":" + nonce + ":" + expire + ":" + userID; //拼接字符串
        } else {
            source = appId + ":" + corpId + ":" + nonce + ":" + expire + ":" + userID; //拼接字符串
        }

        // Returns "" if encode throws, and null if encode itself returns null, so callers must
        // handle both.
        try {
            signature = HmacSHA256.encode(source, appSecret); //签名
        } catch (Exception ex) {
            HCLog.e(TAG, ex.toString());
        }

        return signature;
    }
}
