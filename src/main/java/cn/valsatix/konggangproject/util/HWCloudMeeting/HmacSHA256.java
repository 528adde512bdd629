/*
 * Signs a string with HMAC-SHA256 and returns the MAC as lowercase hex. encode builds a UTF-8 key
 * and UTF-8 message, computes the 32-byte MAC and passes it to bytesToHex. A missing algorithm or
 * a rejected key makes encode return null instead of throwing, so a caller such as
 * AppIdAuthUtil.newSignature can hand back null as the signature.
 */
package cn.valsatix.konggangproject.util.HWCloudMeeting;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class HmacSHA256 {
    /**
     * Lowercase hex digit table indexed by a 4-bit nibble value, 0 to 15.
     */
    private static final char[] DIGEST_ARRAYS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 哈希算法
     * @param data 待签名的字符串
     * @param key  AppKey
     * @return String
     */
    static String encode(String data, String key) {
        String encryptedSignature = null;
        try {

            Mac shaHmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            shaHmac.init(keySpec);
            byte[] sourceBytes = shaHmac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // A 32-byte MAC becomes a 64-character hex string here.
            encryptedSignature = bytesToHex(sourceBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            return null;
        }
        return encryptedSignature;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer digestBuf = new StringBuffer();
        for (int j = 0; j < bytes.length; j++) {
            // The byte is widened to a sign-extended int before the shift, so the 0x0F mask is
            // what keeps only the high nibble: byte 0xAB (-85) gives 'a' here and 'b' on the next
            // line.
            digestBuf.append(DIGEST_ARRAYS[(bytes[j] >>> 4) & 0x0F]);
            digestBuf.append(DIGEST_ARRAYS[bytes[j] & 0x0F]);
        }
        return digestBuf.toString();
    }
}
