/*
 * End-to-end tests of the safety screens. Each test logs in through openSafety and walks the
 * screens as a user would, then checks what they show against the fake server's state. The helpers
 * read that state under its lock (counts, stored) or read view text (approverRow, text, texts).
 * Reports a test creates go into added, so that removeReports in SafetyTestBase deletes them after
 * the test.
 */
package cn.valsatix.konggangproject.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Carema.CameraActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityMangerTableFileActivity;
import cn.valsatix.konggangproject.activity.SafeManager.ResDetailsActivity;
import cn.valsatix.konggangproject.activity.SafeManager.ResVideoPlayActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SVideoManagerActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SafeElement_TypesActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyData2Activity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyDataActivity;
import com.android.lib.widget.NavigationBar;
import cn.valsatix.konggangproject.activity.SafeManager.SManagerActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SafeMainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;
import cn.valsatix.konggangproject.activity.SafeManager.Saftymanager_ByTypesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The safety jobs, each from the app's start. */
public class SafetyTest extends SafetyTestBase {

    /** "approved/in approval/rejected" of the project's reports of a category, as the server holds them. */
    private String counts(String catId) {
        // The array is indexed by approvalStatus: 0 counts in-approval, 1 approved and 2 rejected.
        // Any other status would throw ArrayIndexOutOfBoundsException.
        int[] n = new int[3];
        // The state is read under the same lock that reportAtStep and removeReports use when they
        // change it.
        synchronized (server.state) {
            for (State.SafetyReport r : server.state.safetyReports) {
                if (r.projectId.equals(PROJECT) && r.catId.equals(catId)) n[r.approvalStatus]++;
            }
        }
        // The order approved/in approval/rejected matches the hub's labels. For example, one
        // approved and one rejected report give "1/0/1".
        return n[1] + "/" + n[0] + "/" + n[2];
    }

    /** The person shown in a row of the approval steps. */
    static String approverRow(SaftyManager_ReportActivity report, int row) {
        android.view.ViewGroup rows = report.findViewById(R.id.menly);
        // Row 0 is the applicant, and t2 holds the person's name. A row index past the last child
        // gives null and so a NullPointerException.
        return ((android.widget.TextView) rows.getChildAt(row).findViewById(R.id.t2)).getText().toString();
    }

    @Test
    public void statisticsByCategoryAndStateOpenTheirReports() {
        SafeMainActivity safe = openSafety(CHEN);
        click(safe.findViewById(R.id.ly1));
        SManagerActivity hub = follow(SManagerActivity.class);
        // Comparing with counts keeps the expectation in step with whatever reports of the
        // category the server holds, seeded ones included.
        waitForText(hub, "检查井 | " + counts("4201"));
        assertTrue(texts(hub), texts(hub).contains("地下管廊 | " + counts("4202")));

        tap(hub.getWindow().getDecorView(), "检查井");
        Saftymanager_ByTypesActivity byCat = follow(Saftymanager_ByTypesActivity.class);
        waitForText(byCat, "北环路3号检查井管道清淤");
        // Each list row reads description | state | date | category; 驳回 is the rejected report and
        // 已审批 the approved one.
        assertTrue(texts(byCat), texts(byCat).contains("5号检查井内壁修补 | 驳回 | 2024-06-11 | 检查井"));
        assertTrue(texts(byCat), texts(byCat).contains("北环路3号检查井管道清淤 | 已审批 | 2024-06-03 | 检查井"));

        tap(byCat.getWindow().getDecorView(), "北环路3号检查井管道清淤");
        SaftyManager_ReportActivity report = follow(SaftyManager_ReportActivity.class);
        waitForNetwork();
        assertTrue(texts(report), texts(report).contains("受限空间分类 | 检查井 | 受限空间描述 | 北环路3号检查井管道清淤"));
        // An approved report lists all six steps and no longer offers the action button.
        assertEquals(6, ((android.widget.LinearLayout) report.findViewById(R.id.menly)).getChildCount());
        assertEquals(View.GONE, report.findViewById(R.id.nextbut).getVisibility());

        returnTo(hub);
        click(hub.findViewById(R.id.tab3));
        int all;
        // This counts the project's reports of every category; the 全部 row shows that total as
        // 100%.
        synchronized (server.state) {
            all = (int) server.state.safetyReports.stream().filter(r -> r.projectId.equals(PROJECT)).count();
        }
        waitForText(hub, "全部 | " + all + " | 100%");
        // The 重新审批 list holds the rejected 5号检查井内壁修补 but not the approved report.
        tap(hub.getWindow().getDecorView(), "重新审批");
        Saftymanager_ByTypesActivity byState = follow(Saftymanager_ByTypesActivity.class);
        waitForText(byState, "5号检查井内壁修补");
        assertTrue(texts(byState), !texts(byState).contains("北环路3号检查井管道清淤"));
    }

    @Test
    public void newReportIsSubmittedWithPhotoRecipientsAndLocation() {
        // The GPS fix and the camera and storage permissions are needed later for the photo and
        // the location button.
        standOnSite();
        SafeMainActivity safe = openSafety(CHEN);
        click(safe.findViewById(R.id.ly1));
        SManagerActivity hub = follow(SManagerActivity.class);
        tap(hub.getWindow().getDecorView(), "申请任务");
        SaftyManager_ReportActivity report = follow(SaftyManager_ReportActivity.class);
        waitForNetwork();
        // The applicant's row, then the project's project manager as the next approver.
        assertEquals("赵建国", approverRow(report, 1));

        click(beside(report, "受限空间分类"));
        SafeElement_TypesActivity types = follow(SafeElement_TypesActivity.class);
        waitForText(types, "储罐");
        tap(types.getWindow().getDecorView(), "储罐");
        returnTo(report);
        assertEquals("储罐", ((android.widget.TextView) beside(report, "受限空间分类")).getText().toString());

        ((android.widget.EditText) report.findViewById(R.id.edt1)).setText("1号储罐内壁除锈");
        // Months are 1-based here: pickDateTime passes month - 1 to the 0-based DatePicker. So 8
        // means August, stored as 2024-08-01 08:30.
        pickDateTime(report.findViewById(R.id.t1_new), 2024, 8, 1, 8, 30);
        pickDateTime(report.findViewById(R.id.t2_new), 2024, 8, 2, 17, 0);
        ((android.widget.EditText) report.findViewById(R.id.et1_new)).setText("1");
        ((android.widget.EditText) report.findViewById(R.id.et2_new)).setText("12");
        ((android.widget.EditText) report.findViewById(R.id.ed3)).setText("申请进入1号储罐除锈作业，请予以审批。");

        // The table page opens from its icon and hands the project back when it closes.
        click(report.findViewById(R.id.img1));
        // The table page shows the project name before it is finished by hand, which returns
        // control to the report.
        QualityMangerTableFileActivity table = follow(QualityMangerTableFileActivity.class);
        assertTrue(texts(table), texts(table).contains("地下综合管廊工程"));
        table.finish();
        returnTo(report);

        click(report.findViewById(R.id.addmen));
        ConnectListActivity book = follow(ConnectListActivity.class);
        waitForNetwork();
        // The department's label carries its member count.
        tap(book.getWindow().getDecorView(), "安质部(3人)");
        ConnectMansActivity people = follow(ConnectMansActivity.class);
        waitForText(people, "郑小龙");
        tap(people.getWindow().getDecorView(), "郑小龙");
        tap(people.getWindow().getDecorView(), "确定");
        returnTo(report);
        // The chosen person's id, 1087, is what ends up in sendToUsers.
        assertEquals("郑小龙", ((android.widget.TextView) beside(report, "抄送人")).getText().toString());

        click(report.findViewById(R.id.tt4));
        click(report.findViewById(R.id.go_camera));
        CameraActivity camera = follow(CameraActivity.class);
        click(camera.findViewById(R.id.shoot));
        click(camera.findViewById(R.id.preview_save));
        returnTo(report);
        android.view.View photos = report.findViewById(R.id.pic_recy);
        // The wait polls the adapter until it holds the one uploaded photo.
        waitUntil("the photo to be uploaded", () -> ((androidx.recyclerview.widget.RecyclerView) photos).getAdapter().getItemCount() == 1);

        click(report.findViewById(R.id.locationimg));
        // The shown address must equal SITE, the siteAddress that standOnTheSite sets before each
        // test.
        waitUntil("the location", () -> SITE.equals(text(report, R.id.location_addres)));

        click(report.findViewById(R.id.nextbut));
        waitUntil("the report to be submitted", report::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        State.SafetyReport r;
        synchronized (server.state) {
            // The new report is the last in the server's list. Adding it to added lets
            // removeReports delete it after the test.
            r = server.state.safetyReports.get(server.state.safetyReports.size() - 1);
        }
        added.add(r);
        assertEquals("储罐", r.catName);
        assertEquals("1号储罐内壁除锈", r.desc);
        assertEquals("2024-08-01 08:30", r.startTime);
        assertEquals("2024-08-02 17:00", r.endTime);
        assertEquals(SITE, r.location);
        // 1082 is 赵建国, the approver shown in row 1. The photo is stored on step 0, the applicant's
        // step.
        assertEquals("1082", r.nextUser);
        assertEquals(java.util.Collections.singletonList("1087"), r.sendToUsers);
        assertEquals(1, r.steps.get(0).attachments.size());

        // The operation log (tab 2) tells of the submission.
        returnTo(hub);
        click(hub.findViewById(R.id.tab2));
        // The log entry names the chosen category, 储罐.
        waitForText(hub, "提交储罐的安全管理任务申请");
    }

    @Test
    public void theApproverDueSignsAndPassesTheReportOn() {
        standOnSite();
        // At step 2 only 陈静's step has passed and 1082 (ZHAO) is due. Before the last step the
        // buttons read 通过审核/驳回, not 同意/不同意.
        reportAtStep("9101", "4102", "反应釜", 2);
        SaftyManager_ReportActivity report = openReport(openSafety(ZHAO), "正在审批", "测试作业9101");
        assertEquals("通过审核", text(report, R.id.nextbut));
        assertEquals("驳回", text(report, R.id.nobut));
        // The applicant's row, the approver due (this user) and the default next one.
        assertEquals("陈静", approverRow(report, 0));
        assertEquals("钱立新", approverRow(report, 2));

        sign(report, R.id.ed4ly, R.id.ed4);
        ((android.widget.EditText) report.findViewById(R.id.edt2)).setText("同意作业");
        click(report.findViewById(R.id.nextbut));
        waitUntil("the approval to be sent", report::isFinishing);
        assertEquals("审批完成！", ShadowToast.getTextOfLatestToast());
        State.SafetyReport r = stored("9101");
        // Approving appends step index 1 for 1082, with the remark and the key of the uploaded
        // signature file. It hands the report to 1083 and keeps status 0, in approval.
        assertEquals(2, r.steps.size());
        assertEquals("1082", r.steps.get(1).userId);
        assertEquals("同意作业", r.steps.get(1).remark);
        assertTrue(server.state.files.containsKey(r.steps.get(1).signature));
        assertEquals("1083", r.nextUser);
        assertEquals(0, r.approvalStatus);
    }

    @Test
    public void documentsByCategoryAreDownloadedAndShown() {
        standOnSite();
        SafeMainActivity safe = openSafety(CHEN);
        click(safe.findViewById(R.id.ly2));
        SaftyDataActivity cats = follow(SaftyDataActivity.class);
        // Each category shows its document count: 12, 2 and 1.
        waitForText(cats, "安全管理制度 | 数量:12 | 安全操作规程 | 数量:2 | 应急预案 | 数量:1");

        tap(cats.getWindow().getDecorView(), "安全操作规程");
        SaftyData2Activity list = follow(SaftyData2Activity.class);
        // Documents are listed newest first, so 04-02 comes before 04-01.
        waitForText(list, "受限空间作业安全操作规程 | 2024-04-02 10:00:00 | 有限空间作业安全指南 | 2024-04-01 10:00:00");

        tap(list.getWindow().getDecorView(), "受限空间作业安全操作规程");
        ResDetailsActivity doc = follow(ResDetailsActivity.class);
        assertEquals("受限空间作业安全操作规程",
                ((NavigationBar) doc.findViewById(R.id.navigationBar)).mTitleTextView.getText().toString());
        // This document's content is shown as text. The other one loads a server URL into the
        // WebView instead, checked through the shadow's last loaded URL.
        waitForText(doc, "二、坚持先通风、再检测、后作业。");

        returnTo(list);
        tap(list.getWindow().getDecorView(), "有限空间作业安全指南");
        ResDetailsActivity page = follow(ResDetailsActivity.class);
        assertEquals(server.baseUrl() + "file/teach/D202.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.xwebview)).getLastLoadedUrl());
    }

    @Test
    public void aVideoWatchedCountsAsWatched() {
        SafeMainActivity safe = openSafety(QIAN);
        click(safe.findViewById(R.id.ly3));
        SVideoManagerActivity edu = follow(SVideoManagerActivity.class);
        // Each row reads watched/unwatched: 受限空间作业 has three videos and 消防安全 two, none of them
        // watched by QIAN yet.
        waitForText(edu, "受限空间作业 | 0/3 | 消防安全 | 0/2");

        tap(edu.getWindow().getDecorView(), "受限空间作业");
        SaftyData2Activity videos = follow(SaftyData2Activity.class);
        waitForText(videos, "受限空间救援演练");
        tap(videos.getWindow().getDecorView(), "气体检测仪使用方法");
        ResVideoPlayActivity play = follow(ResVideoPlayActivity.class);
        waitForNetwork();
        // A created player shows the play screen set up its video before the back button finishes
        // it.
        assertTrue(play.mPlayer != null);
        click(play.findViewById(R.id.btn_play_back));
        assertTrue(play.isFinishing());

        // Back on the safety page, the education screen counts the video as watched.
        videos.finish();
        edu.finish();
        returnTo(safe);
        click(safe.findViewById(R.id.ly3));
        SVideoManagerActivity again = follow(SVideoManagerActivity.class);
        // One of three watched gives 1/2. Over all five videos that is 1/5 = 20% on the statistics
        // tab.
        waitForText(again, "受限空间作业 | 1/2");
        click(again.findViewById(R.id.tab3));
        waitForText(again, "已观看 | 1 | 20%");
        click(again.findViewById(R.id.tab2));
        // The operation log names the watched video.
        waitForText(again, "观看气体检测仪使用方法的安全教育视频");
    }
}
