package cn.valsatix.konggangproject.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.kaoqin.KaoqinActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * The rules the statistics rest on, under the site project's rule (08:30 to 17:30, late after
 * 5 minutes), and the clock-in tab's limit of two punches a day.
 */
public class AttendanceRulesTest extends AttendanceTestBase {

    /**
     * Late is a clock-in after the allowed minutes, early a clock-out before the close time, lack a
     * past day with one punch; the average divides the hours of full days by all days worked.
     */
    @Test
    public void lateEarlyLackAndAverageHoursOfAMonth() {
        LocalDate month = LocalDate.now().minusMonths(1);
        punched(ZHOU, month.withDayOfMonth(1), "08:00:00", "18:00:00"); // 10 h
        punched(ZHOU, month.withDayOfMonth(2), "08:40:00", "17:40:00"); // 9 h, late
        punched(ZHOU, month.withDayOfMonth(3), "08:30:00", "16:30:00"); // 8 h, early
        punched(ZHOU, month.withDayOfMonth(4), "08:20:00", null);       // lack
        punched(ZHOU, month.withDayOfMonth(5), "08:35:00", "17:35:00"); // 9 h, on time to the second
        KaoqinActivity k = openAttendance("13800000063", "kq6103");
        click(k.findViewById(R.id.tab2));
        waitForText(k, "出勤天数");
        click(k.findViewById(R.id.last_month));
        waitForText(k, "出勤天数 | 5天");
        String t = texts(k);
        assertTrue(t, t.contains("缺卡次数 | 1次 | 平均工时 | 7.2小时 | 出勤天数 | 5天 | 早退次数 | 1次 | 迟到次数 | 1次"));

        tap(k.getWindow().getDecorView(), "迟到次数");
        tap(k.getWindow().getDecorView(), "早退次数");
        tap(k.getWindow().getDecorView(), "缺卡次数");
        scrollDown(k);
        t = texts(k);
        assertTrue(t, t.contains("缺卡次数 | 1次 | " + month.withDayOfMonth(4)));
        assertTrue(t, t.contains("早退次数 | 1次 | 16:30"));
        assertTrue(t, t.contains("迟到次数 | 1次 | 08:40"));
    }

    /** Today's single punch is no lack yet: the day is not over. */
    @Test
    public void todaysSinglePunchIsNoLackYet() {
        punched(ZHOU, LocalDate.now(), "08:31:00", null);
        KaoqinActivity k = openAttendance("13800000063", "kq6103");
        click(k.findViewById(R.id.tab2));
        waitForText(k, "出勤天数 | 1天");
        assertTrue(texts(k), texts(k).contains("缺卡次数 | 0次 | 平均工时 | 0.0小时"));
    }

    /** After clocking in and out, the button opens no camera and the server keeps the two punches. */
    @Test
    public void clockInTabOffersNoThirdPunch() {
        punched(SUN, LocalDate.now(), "08:25:00", "17:35:00");
        standOnSite();
        KaoqinActivity k = openAttendance("13800000062", "kq6102");
        waitForText(k, "已打卡：2/2");
        assertTrue(texts(k), texts(k).contains("已下班"));

        click(k.findViewById(R.id.daka_but));
        waitUntil("the refusal", () -> "您今天已打满两次卡".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("17:35:00", stored(SUN, LocalDate.now()).clockOut);
    }
}
