/*
 * Static helpers that convert between date strings, Date, Calendar and epoch milliseconds, move
 * dates by whole days, compare two dates and compute differences. Several day-level methods share
 * one yyyy-MM-dd formatter kept in a static field, while the others build a new SimpleDateFormat
 * on each call for their own pattern. Methods that catch parse failures print the stack trace and
 * return a fallback such as null, an empty string, -1, 0 or false. The difference methods first
 * pass their inputs through make_string_format, so a date-only string parses as midnight.
 */
package cn.valsatix.konggangproject.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Used by formatDate, parseDate, getYesterday, getTomorrow and getLaterDay. The other methods
     * use formats with the default locale.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 获取SHA1
     *
     * @param context
     *
     * @return
     */
    public static String sHA1(Context context) {
        // Hashes the first signing certificate of this app's own package with SHA-1 and writes
        // each byte as two uppercase hex digits joined by colons. Returns null when the package or
        // the algorithm cannot be found.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values, so byte 0x0A becomes "A" and then "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon appended after the last byte.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;

    }
    public static String getTimeIntervalStr(String startTime,String endTime){
        Date s_d = parseDate(startTime);
        Date o_d = parseDate(endTime);
        if(s_d !=null && o_d !=null){
            // Each timestamp is cut to whole seconds, then integer-divided by 86400. Times 36
            // hours apart give 1, and a later start gives a negative count. The number is suffixed
            // with 天.
            long days = (o_d.getTime()/1000 - s_d.getTime()/1000)/3600/24;
            return  days + "" +
                    "天";
        }else{
            // If either string fails to parse, the result is an empty string.
            return "";
        }

    }

    /**
     * 格式化日期
     *
     * @param date
     *
     * @return
     */
    public static String formatDate(Object date) {
        // Accepts a Date or a Number of epoch milliseconds, as DateFormat.format(Object) does. Any
        // other type throws IllegalArgumentException.
        return simpleDateFormat.format(date);
    }

    /**
     * 解析日期字符串
     *
     * @param dateStr
     *
     * @return
     */
    public static Date parseDate(String dateStr) {
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取前一天日期
     *
     * @param dateStr
     *
     * @return
     */
    public static String getYesterday(String dateStr) {
        String yesterday = null;
        try {
            Date date = simpleDateFormat.parse(dateStr);
            // 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an int. A string that fails to
            // parse leaves the result null.
            date.setTime(date.getTime() - 24 * 60 * 60 * 1000);
            yesterday = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return yesterday;
    }

    /**
     * 获取明天日期
     *
     * @param dateStr
     *
     * @return
     */
    public static String getTomorrow(String dateStr) {
        String tomorrow = null;
        try {
            Date date = simpleDateFormat.parse(dateStr);
            date.setTime(date.getTime() + 24 * 60 * 60 * 1000);
            tomorrow = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tomorrow;
    }


    /**
     * 获取后一天days日期
     *
     * @param dateStr
     *
     * @return
     */
    public static String getLaterDay(String dateStr, int days) {
        String later_days = null;
        try {
            Date date = simpleDateFormat.parse(dateStr);
            // The 24L forces long arithmetic: 30 days is 2,592,000,000 ms, beyond int's maximum of
            // 2,147,483,647. A negative days value moves backwards.
            date.setTime(date.getTime() + days * 24L * 60 * 60 * 1000);
            later_days = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return later_days;
    }

    public static Calendar getS_C(String date) {
        Calendar mCalendar = Calendar.getInstance();
        // The string is parsed by getS_D with the yyyy-MM-dd pattern.
        mCalendar.setTime(getS_D(date));
        return mCalendar;
    }

    public static String getDateTimeFromMillisecond(Long msec) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat1.format(new Date(msec));
        return date;

    }

    public static Long timeStrToSecond(String timeStr) {

        // The value returned is epoch milliseconds, not seconds. It stays -1 when parsing or
        // anything else throws.
        Long timeStamp = -1L;
        try {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat1.parse(timeStr);
            timeStamp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
    public static Long timeStrToSecond2(String timeStr) {

        Long timeStamp = -1L;
        try {

            // A single H still accepts two-digit hours when parsing. Dates here are separated by
            // slashes, and the result follows the same millisecond and -1 rules as
            // timeStrToSecond.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                    "yyyy/MM/dd H:mm:ss");
            Date date = simpleDateFormat1.parse(timeStr);
            timeStamp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static String getTimeFromMillisecond(Long msec) {
        // Formats the clock time in the device's default time zone.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        String date = simpleDateFormat1.format(new Date(msec));
        return date;

    }
    public static String getTime2FromMillisecond(Long msec) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("mm:ss");
        String date = simpleDateFormat1.format(new Date(msec));
        return date;
    }

    public static String getC_S(Calendar mCalendar) {
        //获取当前时间
        Calendar mCalendar2 = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the calendar passed in, not the current time.
        return format.format(mCalendar.getTime());

    }

    public static Date getS_D(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date mDate=null;
        try {
            mDate=format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDate;
    }

    public static String getD_S(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static boolean isDate2Bigger(String date1, String date2) {
        LogUtils.e("比较时间大小——前者"+date1+"——后者"+date2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dat1 = null;
        Date dat2 = null;
        try {
            dat1 = sdf.parse(date1);
            dat2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // True when date1 is at or before date2, equal included. False when either string fails to
        // parse.
        if (dat1.getTime() <= dat2.getTime()  && dat1.getTime() <= dat2.getTime()){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isDate2Bigger(String date1, String date2, SimpleDateFormat sdf) {
        LogUtils.e("比较时间大小——前者"+date1+"——后者"+date2);
        Date dat1 = null;
        Date dat2 = null;
        try {
            dat1 = sdf.parse(date1);
            dat2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Same rule as the two-argument version, but with the caller's format, so any pattern can
        // be compared.
        if (dat1.getTime() <= dat2.getTime()  && dat1.getTime() <= dat2.getTime()){
            return true;
        }else {
            return false;
        }
    }

 public static boolean isDate2Bigger_HHMM(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dat1 = null;
        Date dat2 = null;
        try {
            dat1 = sdf.parse(date1);
            dat2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // Same comparison, down to the second, with full timestamps.
        if (dat1.getTime() <= dat2.getTime()  && dat1.getTime() <= dat2.getTime()){
            return true;
        }else {
            return false;
        }
    }


    /**
     * 时间相减得到相差的总小时数和分钟数，格式为 小时:分钟
     *
     * @param endDateStr
     * @param startDateStr
     * @return String
     */
    public static String getTime_Cha(String endDateStr,
                                                 String startDateStr) {
        String s = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date endDate = format.parse(make_string_format(endDateStr));
            Date startDate = format.parse(make_string_format(startDateStr));
            // The difference is second argument minus first, so it is positive when startDateStr
            // is later.
            long diff = startDate.getTime() - endDate.getTime();
            long day = diff / (1000 * 60 * 60 * 24);
            long hour = diff / (1000 * 60 * 60)-24*day;
            long minutes = diff / (1000 * 60)-(24*day*60)-hour*60;
            long second = diff / (1000)-(24*day*60*60)-(hour*60*60)-(minutes*60);

            // Days are folded back into hours and minutes are not padded. For example, 26 h 5 min
            // gives day=1, hour=2, so the result is "26:5". A failed parse returns "".
            s = 24 * day + hour +":"+minutes;
        } catch (ParseException ex) {

            ex.printStackTrace();
        }
        return s;
    }

    public static String fromLongToDate(String patten, Long date) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        String string = sdf.format(new Date(date));
        return string;
    }
    public static String getnowdate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static Long getnowdate_msecends() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns the same value as System.currentTimeMillis().
        return new Date(System.currentTimeMillis()).getTime();
    }

    public static String getnowdate(SimpleDateFormat format) {
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 时间相减，type 为 1 返回秒数，2 返回分钟数，3 返回天数，其他返回 0
     *
     * @param endDateStr
     * @param startDateStr
     * @return long
     */
    public static long getTime_Cha_type(String endDateStr,
                                  String startDateStr,int type) {
        long tt =0;
        // A null endDateStr returns 0 early. A null startDateStr throws NullPointerException from
        // make_string_format, because only ParseException is caught.
        if (endDateStr == null) {
            return tt;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = format.parse(make_string_format(endDateStr));
            Date startDate = format.parse(make_string_format(startDateStr));
            LogUtils.e("看什么看！",make_string_format(endDateStr)+"|||"+make_string_format(startDateStr));
            long diff = startDate.getTime() - endDate.getTime();
            long day = diff / (1000 * 60 * 60 * 24);
            long hours = diff / (1000 * 60 * 60)-24*day;
            long minutes = diff / (1000 * 60)-(24*day*60)-hours*60;
            long second = diff / (1000)-(24*day*60*60)-(hours*60*60)-(minutes*60);

            LogUtils.e("kule","^^^^^^^^^^^^^"+day+"天"+hours+"小时"+minutes+"分"+second+"秒");

            // For a difference of 90,061,000 ms (1d 1h 1m 1s), type 1 gives 90061, type 2 gives
            // 1501 and type 3 gives 1. Long division truncates toward zero, including for negative
            // differences.
            if(type==1){
                tt=diff/1000;
            }else if(type ==2){
                tt=  diff / (1000 * 60 );
            }else if(type ==3){
                tt=  diff / (1000 * 60 * 60 * 24);

            }



        } catch (ParseException ex) {

            ex.printStackTrace();
        }
        return tt;
    }

    /**
     * 将日期或不带秒的时间补全为 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param startTime
     * @return
     */
    public static String make_string_format(String startTime) {
        // Length 10 (date only) gets " 00:00:00" and length 15 gets ":00". Any other length is
        // returned unchanged, and null throws NullPointerException.
        if (startTime.length() == 10)
            startTime += " 00:00:00";
        if(startTime.length()==15){
            startTime+=":00";
        }
        return startTime;

    }
    //获取当前时间
    public String getTimeNow() {
        // The only instance method here, so calling it needs a TimeUtils object.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long time = System.currentTimeMillis();
        Date date = new Date(time);

        String hehe = format.format(date);


        return hehe;
    }
}
