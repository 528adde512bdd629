// Plain stand-in for the Huawei cloud-meeting SDK: date helpers used when booking a meeting.
package com.huawei.hwmconf.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BaseDateUtil {
    /**
     * Reads the text as a time in zone from and writes it in zone to, both with the pattern;
     * "" when the text does not match the pattern.
     */
    public static String transTimeZone(String date, TimeZone from, TimeZone to, String pattern) {
        SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
        in.setTimeZone(from);
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.US);
        out.setTimeZone(to);
        try {
            return out.format(in.parse(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * The next whole half hour from now.
     */
    public static Date getDefaultStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, 30 - calendar.get(Calendar.MINUTE) % 30);
        return calendar.getTime();
    }

    /**
     * Reads the text as a UTC time with the pattern and gives it as a UTC timestamp in seconds;
     * 0 when the text does not match.
     */
    public static long dateToTimeStamp(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
