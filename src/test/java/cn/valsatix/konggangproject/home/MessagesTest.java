/*
 * Robolectric tests of the message tab: approval messages for quality and safety forms counted per
 * state, listed, paged by ten and opened on their report screens; system notifications sorted,
 * opened, and marked read one at a time or all at once; the daily-check notification opening its
 * detail screen; and the unread badge and tab counts falling as things are read. Each test seeds
 * users, forms and notifications into the shared server state through HomeData, logs in with
 * openMessages, and reads the screen as one " | "-joined string from texts(). Writes to, and reads
 * of, server state made while the app is running go through data.locked.
 */
package cn.valsatix.konggangproject.home;

import static cn.valsatix.konggangproject.home.HomeData.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.MessageActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManager_ReportActivity;
import cn.valsatix.konggangproject.activity.SQDailyCheckActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;
import cn.valsatix.konggangproject.bean.QualityMessageBean;
import cn.valsatix.konggangproject.util.UserConfig;

import common.android.https.config.HttpConfig;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import server.State;

/** Message centre jobs: approval messages, system notifications and the daily-check notification. */
public class MessagesTest extends AppTestBase {

    /**
     * Seeds the same server.state the app's requests reach.
     */
    private final HomeData data = new HomeData(server.state);

    /**
     * Logs in and switches to the second bottom tab, the message centre; callers then wait for its
     * counts to load.
     */
    private MainActivity openMessages(String phone) {
        MainActivity main = loginAs(phone, HomeData.PASSWORD);
        click(main.findViewById(R.id.tab2));
        return main;
    }

    /**
     * Gives an empty string when the badge is hidden, so a cleared badge reads as empty whatever
     * text the view still holds.
     */
    private static String badge(MainActivity main) {
        TextView unread = main.findViewById(R.id.unread);
        return unread.isShown() ? unread.getText().toString() : "";
    }

    private static boolean unreadDot(MainActivity main, String title) {
        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the drawable
        // left of the title, the unread dot.
        return find(main.getWindow().getDecorView(), title).getCompoundDrawables()[0] != null;
    }

    /** The screen the app asked for last, not started. */
    private static Intent started(Class<?> expected) {
        // getNextStartedActivity also removes the intent from Robolectric's queue, so a second
        // call sees the next request, not this one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void qualityMessagesCountPerStateListAndOpenTheReport() {
        State.Project p = data.project("h4a", "质量消息工程");
        State.User u = data.user("13700000411", "郑六", p);
        // Clearing readBy leaves 钢筋原材 unread by anyone, while 水泥 keeps the readers HomeData gives
        // it; the dot checks below rely on that difference.
        data.quality(u, p, "h4q1", "钢筋原材", 0).readBy.clear();
        data.quality(u, p, "h4q2", "水泥", 0);
        // State 1 is approved; with inspectionReport set to 1 the row shows 已审批（合格）.
        data.quality(u, p, "h4q3", "砂石", 1).inspectionReport = 1;
        data.quality(u, p, "h4q4", "混凝土试块", 2);

        MainActivity main = openMessages("13700000411");
        // The two forms in state 0 give 审批中(2); state 1 and state 2 count one each, as 已审批(1) and
        // 已驳回(1).
        waitForText(main, "审批中(2)");
        String shown = texts(main);
        // A row reads title, state, date, then type; the date and type come from HomeData, not
        // from this test.
        for (String s : new String[]{"质量检测(1)", "已审批(1)", "已驳回(1)", "钢筋原材", "水泥 | 审批中 | 2024-05-20 | 原材料"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertTrue(unreadDot(main, "钢筋原材"));
        assertFalse(unreadDot(main, "水泥"));

        // tabbar2 is the approved list, looked up with shown() rather than findViewById on the
        // activity.
        click(shown(main.getWindow().getDecorView(), R.id.tabbar2));
        waitForText(main, "砂石 | 已审批（合格）");
        tap(main.getWindow().getDecorView(), "砂石");
        // The report screen receives the whole message bean as a Serializable extra named
        // FormMessageBean; started() only checks the request, the screen is not run.
        QualityMessageBean opened = (QualityMessageBean) started(QualityManager_ReportActivity.class)
                .getSerializableExtra("FormMessageBean");
        assertEquals("h4q3", opened.getId());
    }

    @Test
    public void safetyMessagesCountPerStateListAndOpenTheReport() {
        State.Project p = data.project("h5a", "安全消息工程");
        State.User u = data.user("13700000412", "王七", p);
        State.User other = data.user("13700000413", "陈八", p);
        // The forms are by another user and reach u in two ways: h5s1 names u as the next approver
        // and h5s2 lists u among its recipients.
        data.safety(other, p, "h5s1", "1号检查井", 0).nextUser = u.id;
        data.safety(other, p, "h5s2", "2号检查井", 2).sendToUsers.add(u.id);
        // h5s3 names u in neither way, so it is left out and 安全管理 counts 2.
        data.safety(other, p, "h5s3", "不相关检查井", 0);

        MainActivity main = openMessages("13700000412");
        // msg_tab2 is the safety tab.
        click(main.findViewById(R.id.msg_tab2));
        waitForText(main, "已驳回(1)");
        String shown = texts(main);
        // 审批中(1) is h5s1 and 已驳回(1) is h5s2 in state 2; no form is in state 1.
        assertTrue(shown, shown.contains("审批中(1)") && shown.contains("已审批(0)") && shown.contains("安全管理(2)"));
        assertTrue(shown, shown.contains("1号检查井 | 审批中 | 2024-05-21 | 1号检查井作业"));

        tap(main.getWindow().getDecorView(), "1号检查井");
        QualityMessageBean opened = (QualityMessageBean) started(SaftyManager_ReportActivity.class)
                .getSerializableExtra("FormMessageBean");
        assertEquals("h5s1", opened.getId());
    }

    @Test
    public void notificationsOpenMarkReadAndOneKeyReadClearsTheCounts() {
        State.Project p = data.project("h6a", "通知工程");
        State.User u = data.user("13700000414", "褚九", p);
        // The number is the notification type; type 3 below carries the sensor's serial number as
        // its related id, the others an empty one.
        State.Notification n1 = data.notice(u, p, 1, "", "请审批钢筋原材检测任务", "2024-05-20 09:12:00");
        data.notice(u, p, 3, "h6-sn", "PM2.5超标提醒", "2024-05-21 10:00:00");
        // Already read, so only the other two count towards 系统通知(2) and the badge.
        data.notice(u, p, 2, "", "受限空间申请已通过", "2024-05-19 08:00:00").readIs = true;

        MainActivity main = openMessages("13700000414");
        click(main.findViewById(R.id.msg_tab3));
        waitForText(main, "系统通知(2)");
        assertEquals("2", badge(main));
        String shown = texts(main);
        // The list runs newest first: 05-21, then 05-20, then 05-19.
        assertTrue(shown, shown.indexOf("PM2.5超标提醒") < shown.indexOf("请审批钢筋原材检测任务")
                && shown.indexOf("请审批钢筋原材检测任务") < shown.indexOf("受限空间申请已通过"));

        tap(main.getWindow().getDecorView(), "请审批钢筋原材检测任务");
        MessageActivity message = follow(MessageActivity.class);
        // Type 1 is shown as 质量检测, and the time is shown without its seconds.
        waitForText(message, "质量检测 | 2024-05-20 09:12 | 请审批钢筋原材检测任务");
        // Opening the message marks it read on the server; the flag is read under the lock while
        // the app may still be writing it.
        waitUntil("the notification read", () -> data.locked(() -> n1.readIs));
        returnTo(main);
        // Back on the list, the tab count and badge drop from 2 to 1.
        waitForText(main, "系统通知(1)");
        assertEquals("1", badge(main));

        tap(main.getWindow().getDecorView(), "一键已读");
        // Once nothing is unread, the tab drops its count completely instead of showing (0).
        waitUntil("the counts cleared", () -> badge(main).isEmpty()
                && ((TextView) main.findViewById(R.id.msg_tab3)).getText().toString().equals("系统通知"));
        // All of u's notifications must be read in server state, not only on screen.
        assertTrue(data.locked(() -> server.state.notifications.stream()
                .filter(n -> n.userId.equals(u.id)).allMatch(n -> n.readIs)));
    }

    @Test
    public void dailyCheckNotificationOpensTheCheckAndMarksItRead() {
        State.Project p = data.project("h7a", "每日检查工程");
        State.User u = data.user("13700000415", "卫十", p);
        State.User inspector = data.user("13700000416", "冯检查", p);
        // The daily check is built field by field and added inside data.locked, as the other
        // writes to server state are.
        State.DailyCheck c = new State.DailyCheck();
        c.id = "h7c1";
        c.projectId = p.id;
        c.securityName = "5号污水井";
        c.desc = "污水井疏通作业";
        // The inspector's id as checkUnit is what the screen shows as 检查人 冯检查.
        c.checkUnit = inspector.id;
        // Result 0 is shown as the failed-check sentence asserted below.
        c.result = 0;
        // Both users as recipients give the names 卫十、冯检查 and the two rows of men_recy.
        c.sendToUsers.addAll(Arrays.asList(u.id, inspector.id));
        // Eight photos give eight rows in img_recy and the viewer counter 1/8.
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("fileName", "/upload/seed/check" + i + ".png");
            c.attachments.add(photo);
        }
        c.createTime = "2024-05-23 07:30:00";
        c.lastModifyTime = c.createTime;
        data.locked(() -> server.state.dailyChecks.add(c));
        // Type 5 with the check's id as related id is what opens the daily-check screen.
        State.Notification n = data.notice(u, p, 5, c.id, "冯检查提交了今日受限空间检查", c.createTime);

        MainActivity main = openMessages("13700000415");
        click(main.findViewById(R.id.msg_tab3));
        waitForText(main, "冯检查提交了今日受限空间检查");
        tap(main.getWindow().getDecorView(), "冯检查提交了今日受限空间检查");
        SQDailyCheckActivity check = follow(SQDailyCheckActivity.class);
        waitForText(check, "5号污水井");
        String shown = texts(check);
        // The check time is createTime shown as MM-dd HH:mm:ss, 2024-05-23 07:30:00 giving 05-23
        // 07:30:00.
        for (String s : new String[]{"安全检测详情", "检查人： | 冯检查 | 检查时间： | 05-23 07:30:00", "检查项目 | 5号污水井",
                "情况描述 | 污水井疏通作业 | 现场照片"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // Below the photos.
        assertEquals("卫十、冯检查", ((TextView) check.findViewById(R.id.t2)).getText().toString());
        assertEquals("检查结果与申报备案情况不一致，检查不合格", ((TextView) check.findViewById(R.id.t3)).getText().toString());
        RecyclerView photos = check.findViewById(R.id.img_recy);
        assertEquals(8, photos.getAdapter().getItemCount());
        // Clicking the first photo opens the viewer, whose counter reads position over total.
        click(photos.getChildAt(0).findViewById(R.id.picimg));
        assertEquals("1/8", ((TextView) check.findViewById(R.id.showimgcount)).getText().toString());
        assertEquals(2, ((RecyclerView) check.findViewById(R.id.men_recy)).getAdapter().getItemCount());
        waitUntil("the notification read", () -> data.locked(() -> n.readIs));
    }

    @Test
    public void approvalMessagesPageByTen() {
        State.Project p = data.project("h4p", "分页消息工程");
        State.User u = data.user("13700000417", "蒋页", p);
        // Twenty-five reports created at 10:01 to 10:25, so 分页报告25 is the newest and comes first,
        // and 分页报告01 comes last.
        for (int i = 1; i <= 25; i++) {
            data.quality(u, p, "h4p" + i, String.format("分页报告%02d", i), 0).createTime =
                    String.format("2024-05-01 10:%02d:00", i);
        }

        MainActivity main = openMessages("13700000417");
        waitForText(main, "审批中(25)");
        RecyclerView list = shown(main.getWindow().getDecorView(), R.id.recy);
        assertTrue(texts(main), texts(main).contains("分页报告25"));
        // Ten rows and the footer, then the next pages as the list is scrolled to its end.
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        waitUntil("page 3", () -> list.getAdapter().getItemCount() == 26);
        // A scroll past the last page must load nothing more: the count stays 26 once the network
        // has settled.
        list.scrollBy(0, 100000);
        waitForNetwork();
        assertEquals(26, list.getAdapter().getItemCount());
        assertTrue(texts(main), texts(main).contains("分页报告01"));
    }

    @Test
    public void readingAReportLowersTheUnreadCountsOnTheTabsAndBadge() throws Exception {
        State.Project p = data.project("h4r", "已读工程");
        State.User u = data.user("13700000418", "沈读", p);
        data.quality(u, p, "h4r1", "钢管", 0).readBy.clear();
        data.safety(u, p, "h4r2", "6号检查井", 0).readBy.clear();

        MainActivity main = openMessages("13700000418");
        waitForText(main, "质量检测(1)");
        waitForText(main, "安全管理(1)");
        assertEquals("2", badge(main));

        // What the report screen sends when it opens the report.
        FormBody read = new FormBody.Builder().add("projectID", p.id).add("type", "1").add("id", "h4r1").build();
        new OkHttpClient().newCall(new Request.Builder().url(HttpConfig.Qmessage_read).post(read)
                .header("token", UserConfig.getInstance().getToken()).header("userid", u.id).build()).execute().close();
        // Away and back to the first tab: its list and the counts are loaded again.
        click(shown(main.getWindow().getDecorView(), R.id.tabbar2));
        waitForNetwork();
        click(shown(main.getWindow().getDecorView(), R.id.tabbar1));
        waitForNetwork();
        // The quality tab has dropped its count completely once nothing in it is unread, while
        // safety still shows (1).
        assertTrue(texts(main), texts(main).contains("质量检测 | 安全管理(1)"));
        assertEquals("1", badge(main));
        assertFalse(unreadDot(main, "钢管"));
    }
}
