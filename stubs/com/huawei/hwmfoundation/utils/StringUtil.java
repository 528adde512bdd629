// Plain stand-in for the Huawei cloud-meeting SDK: string helpers.
package com.huawei.hwmfoundation.utils;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * "+86", "86" or "0086".
     */
    public static boolean isChineseCountryCode(String countryCode) {
        return "+86".equals(countryCode) || "86".equals(countryCode) || "0086".equals(countryCode);
    }

    /**
     * A Chinese country code and an 11-digit mobile number starting with 1.
     */
    public static boolean isChinesePhoneNumber(String countryCode, String phoneNumber) {
        return isChineseCountryCode(countryCode) && phoneNumber != null && phoneNumber.matches("1\\d{10}");
    }

    /**
     * A name for the log: its first character, the rest masked.
     */
    public static String formatName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        return name.charAt(0) + "**";
    }
}
