package com.android.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The current time in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The current date and time, "yyyy-MM-dd HH:mm:ss".
     */
    public static String currentDateAll() {
        return getNow("yyyy-MM-dd HH:mm:ss");
    }
}
