// Plain stand-in for the Huawei cloud-meeting SDK: phone number helpers.
package com.huawei.hwmfoundation.utils;

public class PhoneNumUtil {
    /**
     * Digits only, 6 to 14 of them.
     */
    public static boolean checkFormat(String phoneNumber) {
        return phoneNumber != null && phoneNumber.matches("\\d{6,14}");
    }
}
