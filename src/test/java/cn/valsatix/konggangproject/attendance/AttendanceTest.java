/*
 * Drives the attendance screen against the test server's punch records, which each test seeds
 * through punched, reads through stored, or both. Each test logs in through openAttendance as one
 * of the site project's three people, switches tabs or opens follow-up screens, and waits for text
 * that only appears after the server has answered. Clock-in tests call standOnSite before opening
 * the screen. Statistics are checked through the screen text: days worked, average hours and the
 * people present or absent today.
 */
package cn.valsatix.konggangproject.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.kaoqin.CalenderActivity;
import cn.valsatix.konggangproject.activity.kaoqin.KQRuleActivity;
import cn.valsatix.konggangproject.activity.kaoqin.KQTongJiActivity;
import cn.valsatix.konggangproject.activity.kaoqin.KaoqinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import server.AttendanceRoutes;

/** The attendance jobs from the app's start. */
public class AttendanceTest extends AttendanceTestBase {

    /** The attendance screen pages between clock-in, my statistics and the project's attendance. */
    @Test
    public void attendanceScreenPagesBetweenItsThreeTabs() {
        // The project has three people; this login is the one whose punches the clock-in tests
        // store.
        KaoqinActivity k = openAttendance("13800000061", "kq6101");
        waitForText(k, "已打卡：0/2");
        assertEquals("考勤", title(k));
        assertTrue(texts(k), texts(k).contains("综合保障区工程"));

        click(k.findViewById(R.id.tab2));
        waitForText(k, "出勤天数");
        assertEquals("考勤统计", title(k));

        click(k.findViewById(R.id.tab3));
        // The project attendance tab counts the project's three people.
        waitForText(k, "3人 | 项目总人数");
        assertEquals("实名考勤", title(k));

        click(k.findViewById(R.id.tab1));
        assertTrue(texts(k), texts(k).contains("已打卡：0/2"));
    }

    /** Located on the site, two photos clock the user in and out; the server keeps both punches. */
    @Test
    public void clockInAndOutWithPhotoAndLocation() {
        // The location is set before the screen opens, so the clock-in tab starts out on the site.
        standOnSite();
        KaoqinActivity k = openAttendance("13800000061", "kq6101");
        // The rule's close time arrives from the server, so waiting for it means the tab has
        // loaded.
        waitForText(k, "17:30");
        assertTrue(texts(k), texts(k).contains("08:30") && texts(k).contains("已打卡：0/2"));

        punch(k, "已上班");
        assertEquals("打卡成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(k), texts(k).contains("已打卡：1/2"));
        // The punch is read back from the server, not from the screen, together with the photo
        // file it points to.
        AttendanceRoutes.Punch p = stored(ZHAO, LocalDate.now());
        assertNotNull(p.clockIn);
        assertEquals(null, p.clockOut);
        assertTrue(server.state.files.containsKey(p.clockInImage));
        // The stored longitude is the one given to standOnSite, kept as text.
        assertEquals("116.5983", p.lng);

        punch(k, "已下班");
        assertTrue(texts(k), texts(k).contains("已打卡：2/2"));
        assertNotNull(stored(ZHAO, LocalDate.now()).clockOut);
    }

    /** My statistics by month, a day under 出勤天数, the previous month, then the week. */
    @Test
    public void myStatisticsByMonthAndWeek() {
        LocalDate today = LocalDate.now();
        // 08:20 to 17:50 is 9 hours 30 minutes, the 9.5 hours expected for this month.
        punched(ZHOU, today, "08:20:00", "17:50:00");
        // 08:25 to 17:40 is 9 hours 15 minutes, which shows as 9.25 for last month.
        punched(ZHOU, today.minusMonths(1).withDayOfMonth(3), "08:25:00", "17:40:00");
        KaoqinActivity k = openAttendance("13800000063", "kq6103");
        click(k.findViewById(R.id.tab2));
        waitForText(k, "出勤天数 | 1天");
        assertTrue(texts(k), texts(k).contains(today.format(DateTimeFormatter.ofPattern("yyyy-MM"))));
        assertTrue(texts(k), texts(k).contains("平均工时 | 9.5小时"));

        tap(k.getWindow().getDecorView(), "出勤天数");
        assertTrue(texts(k), texts(k).contains(today + " | 9.5小时"));

        click(k.findViewById(R.id.last_month));
        waitForText(k, today.minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM")));
        waitForText(k, "平均工时 | 9.25小时");
        // A pull to refresh goes back to this month.
        pull(k.findViewById(R.id.last_month));
        // The refresh is given time to settle before the month label is checked.
        idleFor(600);
        waitForText(k, today.format(DateTimeFormatter.ofPattern("yyyy-MM")));
        waitForText(k, "平均工时 | 9.5小时");

        click(k.findViewById(R.id.zhou_txt));
        waitForText(k, "平均工时 | 9.5小时");
        // The week view shows a date range joined by this character.
        assertTrue(texts(k), texts(k).contains("至"));
    }

    /** Pulls down the refresh layout that holds the view. */
    private static void pull(View inside) {
        View swipe = inside;
        while (!(swipe instanceof SwipeRefreshLayout)) swipe = (View) swipe.getParent();
        // The finger goes down at y 10 and moves to 300 and then 600, far enough to trigger the
        // refresh; x stays at 100 and event times step by 10.
        float[] ys = {10, 300, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], 100, ys[i], 0));
        }
    }

    /** Today's real-name attendance of the project; a person opens their own statistics. */
    @Test
    public void projectAttendanceShowsWhoClockedInToday() {
        // One of the three people has clocked in today, leaving two absent.
        punched(SUN, LocalDate.now(), "08:10:00", null);
        KaoqinActivity k = openAttendance("13800000061", "kq6101");
        click(k.findViewById(R.id.tab3));
        waitForText(k, "3人 | 项目总人数");
        String t = texts(k);
        assertTrue(t, t.contains("3人 | 项目总人数 | 1人 | 今日出勤 | 2人 | 今日缺勤"));
        assertTrue(t, t.contains("缺勤人员 | 2人 | 赵敏 | 周涛 | 出勤人员 | 1人 | 孙浩"));

        tap(k.getWindow().getDecorView(), "孙浩");
        KQTongJiActivity person = follow(KQTongJiActivity.class);
        waitForText(person, "出勤天数 | 1天");
        // The statistics page opened from the list belongs to the tapped person, not to the
        // logged-in user.
        assertEquals("孙浩", ((TextView) person.findViewById(R.id.name)).getText().toString());
    }

    /** The project's rules: working hours, the late rule and the place, each opened. */
    @Test
    public void rulesOfTheProject() {
        KaoqinActivity k = openAttendance("13800000061", "kq6101");
        click(k.findViewById(R.id.rule));
        KQRuleActivity rules = follow(KQRuleActivity.class);
        waitForText(rules, "签到地址");
        tap(rules.getWindow().getDecorView(), "上班时间说明");
        tap(rules.getWindow().getDecorView(), "迟到规则");
        tap(rules.getWindow().getDecorView(), "签到地址");
        String t = texts(rules);
        // each rule's text, with no value after it
        assertTrue(t, t.contains("上班时间说明 | 上班时间08:30，下班时间17:30，每天打上班卡和下班卡各一次 | 迟到规则 | "
                + "晚于上班时间5分钟以上打上班卡记为迟到，早于下班时间打下班卡记为早退，只打一次卡记为缺卡 | "
                + "签到地址 | 空港新区机场南路8号 综合保障区工程项目部 | "));
    }

    /** The calendar opened from another person's statistics shows that person's punches. */
    @Test
    public void calendarOfAnotherPersonShowsTheirPunches() {
        // 08:10 to 17:20 is 9 hours 10 minutes, which shows as 9.17 hours.
        punched(SUN, LocalDate.now(), "08:10:00", "17:20:00");
        // A punch by the logged-in user on the same day checks that the calendar shows only the
        // tapped person's punches.
        punched(ZHAO, LocalDate.now(), "08:45:00", null);
        KaoqinActivity k = openAttendance("13800000061", "kq6101");
        click(k.findViewById(R.id.tab3));
        waitForText(k, "孙浩");
        tap(k.getWindow().getDecorView(), "孙浩");
        KQTongJiActivity person = follow(KQTongJiActivity.class);
        waitForNetwork();
        click(person.findViewById(R.id.tt2));
        CalenderActivity calendar = follow(CalenderActivity.class);
        waitForText(calendar, "上班08:10");
        String t = texts(calendar);
        assertTrue(t, t.contains("下班17:20"));
        assertTrue(t, t.contains("平均工时(小时) | 9.17 | 迟到次数 | 0 | 缺卡次数 | 0"));

        click(calendar.findViewById(R.id.arrow));
        // The arrow switches to the month summary, headed by the current year and month.
        waitForText(calendar, LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")) + "总汇");
        waitForNetwork();
        scrollDown(calendar);
        assertTrue(texts(calendar), texts(calendar).contains("上班08:10 | 空港打卡-新 | 下班17:20"));
    }
}
