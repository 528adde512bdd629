package cn.valsatix.konggangproject.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Calendar helpers for the attendance screens. Months are 0-based like Calendar.MONTH, dates are
 * "yyyy-MM-dd" strings, and weeks run from Sunday to Saturday, the same order as the month grid
 * (getDayOfMonthFormat / WhichDayInWeek).
 */
public class CalenderUtil {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 0-based: January is 0.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The seven dates, Sunday first, of the week holding date ("yyyy-MM-dd"); "" or null means the
     * current week.
     */
    public static List<String> getWeekDates(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            calendar.setTime(format.parse(date));
        }
        // back to the Sunday that starts this week
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * The week dir weeks away from the week holding firstDay: -1 the previous week, 1 the next.
     */
    public static List<String> getLastOrNextWeekDates(String firstDay, int dir) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(firstDay));
        calendar.add(Calendar.DAY_OF_MONTH, 7 * dir);
        return getWeekDates(format.format(calendar.getTime()));
    }

    /**
     * Number of days in the month (month 0-based).
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Day of the week of the date, 1 for Sunday to 7 for Saturday (month 0-based).
     */
    public static int WhichDayInWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The month as weeks of seven cells, Sunday first. Cells before the 1st and after the last
     * day hold 0. A month starting on a Wednesday has {0,0,0,1,2,3,4} as its first row.
     */
    public static int[][] getDayOfMonthFormat(int year, int month) {
        int offset = WhichDayInWeek(year, month, 1) - 1;
        int days = getDaysOfMonth(year, month);
        int rows = (offset + days + 6) / 7;
        int[][] grid = new int[rows][7];
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            grid[cell / 7][cell % 7] = day;
        }
        return grid;
    }
}
