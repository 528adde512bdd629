/*
 * Robolectric tests of the 视频会议 tile against the meeting SDK's MeetingCloud and the app's server
 * state: signing in to meetings once and opening directly afterwards, the list following meetings
 * booked outside the app, admin-only creating and booking with a contact and a picked time,
 * joining, changing the guest password, cancelling, and refused joins. Helpers act as the
 * account's other devices by calling MeetingCloud directly, collecting results through into() and
 * letting callbacks run with idle(); lastStored() reads what the app reported to the server. The
 * default time zone is set to Asia/Shanghai before each test and restored after, because the
 * expected dates and times are computed with Calendar in the default zone.
 */
package cn.valsatix.konggangproject.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.Meetting.BookMeetingActivity;
import cn.valsatix.konggangproject.activity.Meetting.CreateMeetingActivity;
import cn.valsatix.konggangproject.activity.Meetting.JoinMeetingActivity;
import cn.valsatix.konggangproject.activity.Meetting.MeetingActivity;

import com.huawei.hwmbiz.MeetingCloud;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmfoundation.callback.HwmCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Video meetings from the home page's 视频会议 tile, and the refusals they rest on. */
public class MeetingsTest extends MeetingsTestBase {
    /**
     * The default zone in force before the test, put back by restoreTime.
     */
    private TimeZone zone;

    /** The phone's clock runs in China's time, as the booking screen assumes. */
    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    /** The meetings the app reported to the server, newest last. */
    private static State.Meeting lastStored() {
        // Locks server.state while reading the list; returns null when the app has reported no
        // meeting yet.
        synchronized (server.state) {
            List<State.Meeting> all = server.state.meetings;
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }
    }

    /** Picks the contact from the folder in the contacts screens that the attendee row opens. */
    private void pickAttendee(android.app.Activity form, String folder, String name) {
        // The attendee row reads 0人 while nobody is chosen and 1人 after one pick, which is what
        // the last wait checks.
        tap(form.getWindow().getDecorView(), "0人");
        ConnectListActivity list = follow(ConnectListActivity.class);
        waitForText(list, folder);
        // The folder label includes its member count, as in 监理单位(1人).
        tap(list.getWindow().getDecorView(), folder);
        ConnectMansActivity mans = follow(ConnectMansActivity.class);
        waitForText(mans, name);
        tap(mans.getWindow().getDecorView(), name);
        tap(mans.getWindow().getDecorView(), "确定");
        waitForText(form, "1人");
    }

    /** An SDK callback that keeps the result in the array and fails the test on an error. */
    private static <T> HwmCallback<T> into(Object[] result) {
        // result[0] stays null until onSuccess runs, so callers must call idle() before reading
        // it; any SDK error fails the test with the SDK's message.
        return new HwmCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value;
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    /** A meeting of the signed-in account booked elsewhere (another of its devices), days ahead at the hour. */
    private void bookedElsewhere(String subject, int days, int hour) {
        // Uses the default zone, Asia/Shanghai during these tests; for example days 1 and hour 14
        // gives tomorrow at 14:00.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // The start is passed in seconds since the epoch with a 60-minute length, which is why the
        // list later shows 14:00 to 15:00.
        MeetingCloud.schedule(subject, c.getTimeInMillis() / 1000, 60, true, null, true, null, into(new Object[1]));
        idle();
    }

    /** The id of the signed-in account's cloud meeting room. */
    @SuppressWarnings("unchecked")
    private String roomId() {
        Object[] rooms = new Object[1];
        MeetingCloud.vmrList(into(rooms));
        idle();
        // Takes the first of the account's rooms; an empty list fails with an index error.
        return ((List<VmrInfoModel>) rooms[0]).get(0).getVmrId();
    }

    /** A meeting starting now in the signed-in account's cloud room, with the room's guest password. */
    private ConfBaseInfo roomMeetingElsewhere(String subject) {
        // Books in the account's room through the SDK, then finds the conference by subject so its
        // id and guest password can be checked.
        MeetingCloud.scheduleNow(subject, true, roomId(), true, null, into(new Object[1]));
        idle();
        for (ConfBaseInfo conf : MeetingCloud.confList()) {
            if (conf.getConfSubject().equals(subject)) return conf;
        }
        throw new AssertionError(subject + " not booked");
    }

    /**
     * The date n days from today as yyyy-MM-dd in the default zone, matching the dates the list
     * shows.
     */
    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void theTileSignsInToMeetingsOnceThenOpensThemDirectly() {
        MainActivity main = home(ADMIN, ADMIN_PWD);
        MeetingActivity meetings = meetings(main);
        assertTrue(MeetingCloud.isSignedIn());
        // The first open of the tile signs in to meetings and keeps the result on the application
        // object.
        assertNotNull(main.appl.loginResult);
        waitForText(meetings, "暂无会议");
        assertTrue(texts(meetings), texts(meetings).startsWith("会议 | 发起会议 | 参加会议 | 预约会议"));

        meetings.finish();
        returnTo(main);
        clickable(main.getWindow().getDecorView(), "视频会议").performClick();
        // opened at once: no second signature request
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MeetingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void listShowsTheAccountsMeetingsByStartTimeAndFollowsChanges() {
        MeetingActivity meetings = meetings(home(ADMIN, ADMIN_PWD));
        waitForText(meetings, "暂无会议");

        // Booked out of order, day 2 before day 1, so the expected text shows the list sorting by
        // start time.
        bookedElsewhere("项目周例会", 2, 9);
        bookedElsewhere("安全技术交底会", 1, 14);
        waitForText(meetings, "项目周例会");
        String shown = texts(meetings);
        // The meeting id is nine digits and both passwords six; the organiser is the admin
        // account, 张伟.
        assertTrue(shown, shown.matches(".*" + day(1) + " \\| 14:00 \\| 15:00 \\| 安全技术交底会 \\| 会议ID:\\d{9} \\| "
                + "主席密码：\\d{6} \\| 来宾密码：\\d{6} \\| 会议发起人：张伟 \\| "
                + day(2) + " \\| 09:00 \\| .*项目周例会 \\| .*"));
        assertFalse(shown.contains("暂无会议"));
    }

    @Test
    public void onlyAdminsMayCreateOrBookMeetings() {
        MeetingActivity meetings = meetings(home(MEMBER, MEMBER_PWD));
        tap(meetings.getWindow().getDecorView(), "发起会议");
        // A member is refused both actions by a toast, and no screen is requested.
        assertEquals("您没有权限创建会议", ShadowToast.getTextOfLatestToast());
        tap(meetings.getWindow().getDecorView(), "预约会议");
        assertEquals("您没有权限预约会议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void adminCreatesAMeetingWithAnAttendeeFromContacts() {
        MeetingActivity meetings = meetings(home(ADMIN, ADMIN_PWD));
        tap(meetings.getWindow().getDecorView(), "发起会议");
        CreateMeetingActivity create = follow(CreateMeetingActivity.class);
        waitForText(create, "张伟的云会议室");
        ((EditText) create.findViewById(R.id.subject)).setText("钢结构吊装协调会");
        // Turns on the need-password switch, which is why the stored meeting has a six-digit
        // password.
        click(create.findViewById(R.id.switch_need_password));
        // Picks 李娜 from 监理单位(1人) through the contacts screens.
        pickAttendee(create, "监理单位(1人)", "李娜");

        click(create.findViewById(R.id.create_but));
        waitUntil("the create screen to close", create::isFinishing);
        assertEquals("创建会议成功", ShadowToast.getTextOfLatestToast());
        State.Meeting stored = lastStored();
        assertEquals("钢结构吊装协调会", stored.name);
        assertEquals("1001", stored.userId);
        // The created meeting is stored under the account's cloud room id.
        assertEquals(roomId(), stored.meetNum);
        assertTrue(stored.password, stored.password.matches("\\d{6}"));

        returnTo(meetings);
        waitForText(meetings, "钢结构吊装协调会");
        assertTrue(texts(meetings), texts(meetings).contains("来宾密码：" + stored.password + " | 会议发起人：张伟"));
    }

    @Test
    public void adminBooksAMeetingAtAPickedTime() {
        MeetingActivity meetings = meetings(home(ADMIN, ADMIN_PWD));
        tap(meetings.getWindow().getDecorView(), "预约会议");
        BookMeetingActivity book = follow(BookMeetingActivity.class);
        waitForText(book, "张伟的云会议室");
        ((EditText) book.findViewById(R.id.subject)).setText("月度质量分析会");
        ((EditText) book.findViewById(R.id.t_time)).setText("45");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 3);
        // Clicking the start time opens a date picker, then a time picker once the date is
        // confirmed.
        click(book.findViewById(R.id.t_starttime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        String start = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 15:30";
        assertTrue(texts(book), texts(book).contains(start));

        click(book.findViewById(R.id.create_but));
        waitUntil("the book screen to close", book::isFinishing);
        assertEquals("预约会议成功", ShadowToast.getTextOfLatestToast());
        assertEquals("月度质量分析会", lastStored().name);
        // The stored time is the picked start with seconds added.
        assertEquals(start + ":00", lastStored().meetTime);

        returnTo(meetings);
        waitForText(meetings, "月度质量分析会");
        assertTrue(texts(meetings), texts(meetings).contains(start.substring(0, 10) + " | 15:30 | 16:15 | 月度质量分析会"));
    }

    @Test
    public void aMeetingIsJoinedGetsANewGuestPasswordAndIsCancelled() {
        MeetingActivity meetings = meetings(home(ADMIN, ADMIN_PWD));
        // Booked directly with the SDK, so the app only learns of it through its list.
        ConfBaseInfo conf = roomMeetingElsewhere("塔吊安全例会");
        waitForText(meetings, "塔吊安全例会");

        tap(meetings.getWindow().getDecorView(), "塔吊安全例会");
        tap(meetings.getWindow().getDecorView(), "加入会议");
        JoinMeetingActivity join = follow(JoinMeetingActivity.class);
        // The join screen comes filled with the meeting's id and its guest password.
        assertTrue(texts(join), texts(join).contains("会议ID | " + conf.getConfId() + " | 会议密码 | " + conf.getGuestPwd()));
        ((EditText) join.findViewById(R.id.nicnameedit)).setText("张工");
        // The toast count before joining; a successful join must show no toast.
        int toasts = ShadowToast.shownToastCount();
        click(join.findViewById(R.id.join_but));
        // joined: the SDK's own meeting screen takes over, the app only closes its loading dialog
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        join.finish();
        returnTo(meetings);

        tap(meetings.getWindow().getDecorView(), "塔吊安全例会");
        // Tapping the row again shows the password field filled with the current guest password.
        EditText pwd = meetings.findViewById(R.id.pwdedit);
        assertEquals(conf.getGuestPwd(), pwd.getText().toString());
        pwd.setText("246810");
        tap(meetings.getWindow().getDecorView(), "修改");
        assertEquals("修改来宾密码成功。", ShadowToast.getTextOfLatestToast());
        waitForText(meetings, "来宾密码：246810");

        tap(meetings.getWindow().getDecorView(), "塔吊安全例会");
        tap(meetings.getWindow().getDecorView(), "取消会议");
        assertEquals("取消会议成功。", ShadowToast.getTextOfLatestToast());
        waitForText(meetings, "暂无会议");
        // Cancelling in the app removes the meeting from the SDK's own list too.
        assertTrue(MeetingCloud.confList().isEmpty());
    }

    @Test
    public void joiningRefusesAnEmptyMeetingIdAndAWrongPassword() {
        MeetingActivity meetings = meetings(home(MEMBER, MEMBER_PWD));
        ConfBaseInfo conf = roomMeetingElsewhere("监理例会");
        tap(meetings.getWindow().getDecorView(), "参加会议");
        JoinMeetingActivity join = follow(JoinMeetingActivity.class);
        // Joining with an empty meeting id is refused before anything is sent.
        click(join.findViewById(R.id.join_but));
        assertEquals("会议ID不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) join.findViewById(R.id.subject)).setText(conf.getConfId());
        ((EditText) join.findViewById(R.id.pwdedit)).setText("0" + conf.getGuestPwd());
        click(join.findViewById(R.id.join_but));
        assertEquals("加入会议失败: 会议密码错误", ShadowToast.getTextOfLatestToast());
    }
}
