/*
 * Runs each quality job from login as a project-71 user: the hub's category, state and log pages,
 * the plan screen, a new report with a contact copy and a photo, a reviewer's approval, and the
 * report's table page. Expected totals and shares are computed from QualityData's view of the
 * server rather than written in. After each action the server state is read through data.locked,
 * the same lock QualityData takes when it writes reports, the log and the plan.
 */
package cn.valsatix.konggangproject.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.activity.QualityManager.ElementTypes_TypesActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QMakePlaneActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityMainActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManagerActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManager_ReportActivity;
import cn.valsatix.konggangproject.activity.QualityManager.Qmanager_ByTypesActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityMangerTableFileActivity;

import com.android.lib.widget.NavigationBar;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import server.State;

/** The quality jobs, each from the app's start, logged in as a user of project 71 whose role allows it. */
public class QualityTest extends QualityTestBase {

    /**
     * The category page shows each class's name followed by QualityData.counts, approved/in
     * approval/rejected. With 2 approved, 1 in approval and none rejected, the text holds "钢材 |
     * 2/1/0". Tapping 钢材 then lists only that class's items.
     */
    @Test
    public void statisticsByCategoryOpenTheCategorysReports() {
        QualityManagerActivity hub = openHub(QualityData.APPLICANT);
        waitShown(hub, "防水材料");
        String shown = shown(hub);
        assertTrue(shown, shown.contains("钢材 | " + data.counts("q711")));
        assertTrue(shown, shown.contains("混凝土 | " + data.counts("q712")));

        tap(hub.findViewById(R.id.view_pager), "钢材");
        Qmanager_ByTypesActivity list = follow(Qmanager_ByTypesActivity.class);
        waitShown(list, "钢筋焊接接头");
        assertTrue(shown(list), shown(list).contains("钢筋原材"));
        assertFalse(shown(list), shown(list).contains("水泥"));

        // Another category, from the filter.
        click(list.findViewById(R.id.typetxt));
        // The filter is the latest dialog. Tapping 混凝土 reloads the list, so the test waits for 水泥
        // before checking that 钢筋原材 is gone.
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.getWindow().getDecorView(), "混凝土");
        waitShown(list, "水泥");
        assertFalse(shown(list), shown(list).contains("钢筋原材"));

        // Tapping the 水泥 row opens its report, and its description and test item prove that the
        // right report was loaded.
        tap(list.findViewById(R.id.recy), "水泥");
        QualityManager_ReportActivity report = follow(QualityManager_ReportActivity.class);
        waitShown(report, "P.O 42.5 普通硅酸盐水泥，共200吨");
        assertTrue(shown(report), shown(report).contains("检测项目 | 水泥"));
    }

    /**
     * The state page shows integer percentages, and the expected strings use the same integer
     * division. With n = {3, 2, 2} the total is 7 and the rows read 42%, 28% and 28%, since 300 /
     * 7 is cut to 42.
     */
    @Test
    public void statisticsByStateShowTotalsSharesAndPieAndOpenTheStatesReports() {
        QualityManagerActivity hub = openHub(QualityData.APPLICANT);
        click(hub.findViewById(R.id.tab3));
        waitShown(hub, "全部 | ");
        int[] n = data.byState();
        int all = n[0] + n[1] + n[2];
        String shown = shown(hub);
        assertTrue(shown, shown.contains("全部 | " + all + " | 100%"));
        assertTrue(shown, shown.contains("已审批 | " + n[0] + " | " + n[0] * 100 / all + "%"));
        assertTrue(shown, shown.contains("正在审批 | " + n[1] + " | " + n[1] * 100 / all + "%"));
        assertTrue(shown, shown.contains("重新审批 | " + n[2] + " | " + n[2] * 100 / all + "%"));
        // The pie is on the pager page that shows 重新审批; its third slice carries n[2], so the
        // slices run approved, in approval, rejected.
        PieChart pie = pageOf(hub.findViewById(R.id.view_pager), "重新审批").findViewById(R.id.pieview);
        assertEquals(n[2], (int) pie.getData().getDataSet().getValues().get(2).getValue());

        // Tapping 重新审批 lists only rejected reports: 驳回 appears and the 水泥 report does not.
        tap(hub.findViewById(R.id.view_pager), "重新审批");
        Qmanager_ByTypesActivity list = follow(Qmanager_ByTypesActivity.class);
        waitShown(list, "钢筋焊接接头");
        assertTrue(shown(list), shown(list).contains("驳回"));
        assertFalse(shown(list), shown(list).contains("水泥"));
    }

    @Test
    public void operationLogPagesAndIsFilteredBetweenTwoDates() {
        // Adds 25 type-1 log entries dated 2024-03-01 to 2024-03-25, so the log needs more than
        // one page.
        for (int d = 1; d <= 25; d++) {
            data.action("1", String.format("2024-03-%02d", d), "冯涛提交第" + d + "次质量管理任务申请");
        }
        QualityManagerActivity hub = openHub(QualityData.APPLICANT);
        click(hub.findViewById(R.id.tab2));
        waitShown(hub, "冯涛提交第25次质量管理任务申请");
        // The log's page is found as the pager page holding the 开始时间 picker, and its list and
        // pickers are looked up inside it.
        View page = pageOf(hub.findViewById(R.id.view_pager), "开始时间");
        RecyclerView log = page.findViewById(R.id.recy);
        // 20 entries and the footer, then the second page.
        assertEquals(21, log.getAdapter().getItemCount());
        // Scrolling far down reaches the footer, which loads the rest: the 25 entries plus the
        // footer make 26.
        log.scrollBy(0, 100000);
        waitUntil("the second page", () -> log.getAdapter().getItemCount() == 26);

        // The dates 03-10 to 03-20 inclusive keep 11 entries; with the footer that is 12.
        // Scrolling to the top lets entry 20 be drawn and shows that entry 21 is filtered out.
        pickDate(page.findViewById(R.id.t1), 2024, 3, 10);
        pickDate(page.findViewById(R.id.t2), 2024, 3, 20);
        waitUntil("the entries of 03-10..03-20", () -> log.getAdapter().getItemCount() == 12);
        log.scrollToPosition(0);
        idle();
        assertTrue(shown(hub), shown(hub).contains("冯涛提交第20次质量管理任务申请"));
        assertFalse(shown(hub), shown(hub).contains("冯涛提交第21次质量管理任务申请"));

        // An end before the start is refused.
        pickDate(page.findViewById(R.id.t2), 2024, 3, 5);
        // An end of 03-05, before the 03-10 start, gives this toast and leaves the end picker at
        // its 结束时间 label.
        assertEquals("结束时间要晚于开始时间！", ShadowToast.getTextOfLatestToast());
        assertEquals("结束时间", ((TextView) page.findViewById(R.id.t2)).getText().toString());
    }

    /**
     * The stage-2 user edits the plan. 钢筋原材 is typed from 4 to 7, 钢绞线 is stepped from 0 to 1, and
     * after the left list switches to 混凝土, 水泥 is stepped down to 2. The saved map then holds
     * q7111=7, q7113=1 and q7121=2; QualityData keeps the plan it found so it can be put back.
     */
    @Test
    public void planCountsAreSetSavedAndShownAgain() {
        QualityMainActivity home = openQuality(QualityData.STAGE_PHONES[2]);
        click(home.findViewById(R.id.ly2));
        QMakePlaneActivity plan = follow(QMakePlaneActivity.class);
        waitShown(plan, "钢绞线");
        assertEquals("4", count(plan, "钢筋原材").getText().toString());
        // A count can be typed as well as stepped.
        count(plan, "钢筋原材").setText("7");
        press(plan, "钢绞线", R.id.add);
        assertEquals("1", count(plan, "钢绞线").getText().toString());
        tap(plan.findViewById(R.id.recy_left), "混凝土");
        press(plan, "水泥", R.id.remove);
        assertEquals("2", count(plan, "水泥").getText().toString());

        click(plan.findViewById(R.id.makeplane));
        // The screen finishes only after the save, so the toast and map checks come after the
        // request.
        waitUntil("the plan to be saved", plan::isFinishing);
        assertEquals("制定计划成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Integer> saved = data.locked(() -> data.routes().plans.get(QualityData.PROJECT));
        assertEquals(Integer.valueOf(1), saved.get("q7113"));
        assertEquals(Integer.valueOf(2), saved.get("q7121"));
        assertEquals(Integer.valueOf(7), saved.get("q7111"));

        // Opening the plan again shows the saved 1 for 钢绞线, which proves that the counts are read
        // back from the server.
        returnTo(home);
        click(home.findViewById(R.id.ly2));
        QMakePlaneActivity again = follow(QMakePlaneActivity.class);
        waitShown(again, "钢绞线");
        assertEquals("1", count(again, "钢绞线").getText().toString());
    }

    /**
     * A new report from the applicant. The item, description, check position, range and date are
     * filled, the leader is copied in from the contacts, a photo is added and the report is sent.
     * The sent report is taken as the last one in the server's list.
     */
    @Test
    public void newReportIsFilledPhotographedSentAndLogged() throws IOException {
        QualityManagerActivity hub = openHub(QualityData.APPLICANT);
        tap(hub.navigationBar, "申请任务");
        QualityManager_ReportActivity report = follow(QualityManager_ReportActivity.class);
        View screen = report.getWindow().getDecorView();
        // 陈刚, the stage-2 reviewer the new report will go to, is shown once the screen has loaded
        // its data.
        waitShown(report, "陈刚");

        // The tested item: only items with a plan are offered.
        click(nextTo(screen, "检测项目"));
        // Only items with a planned count are offered, which is why 钢绞线 is absent.
        ElementTypes_TypesActivity items = follow(ElementTypes_TypesActivity.class);
        waitShown(items, "混凝土试块");
        assertFalse(shown(items), shown(items).contains("钢绞线"));
        tap(items.findViewById(R.id.root_ly), "混凝土试块");
        // Returning to the report delivers the picked item, and the class field ed8 then reads
        // 混凝土.
        returnTo(report);
        assertEquals("混凝土", ((TextView) report.findViewById(R.id.ed8)).getText().toString());

        ((EditText) report.findViewById(R.id.edt1)).setText("C30 混凝土标准养护试块，共12组");
        // The check positions load after the tap, so the wait needs both a dialog and 地下室底板 inside
        // it.
        click(report.findViewById(R.id.ed8));
        waitUntil("the check positions", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "地下室底板") != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "地下室底板");
        ((EditText) report.findViewById(R.id.ed10)).setText("K1+000~K1+200");
        pickDate(report.findViewById(R.id.ed11), 2024, 6, 18);

        // The copy goes to 唐伟, picked in the contacts.
        click(report.findViewById(R.id.addmen));
        // The copy goes through the contacts folders, and 唐伟 must come back as the first
        // sendToUsers entry, the LEADER account.
        ConnectListActivity folders = follow(ConnectListActivity.class);
        waitShown(folders, "建设单位(2人)");
        tap(folders.getWindow().getDecorView(), "建设单位(2人)");
        ConnectMansActivity people = follow(ConnectMansActivity.class);
        waitShown(people, "唐伟");
        tap(people.findViewById(R.id.recy), "唐伟");
        tap(people.getWindow().getDecorView(), "确定");
        returnTo(report);
        assertEquals("唐伟", ((TextView) report.findViewById(R.id.nextmanly).findViewById(R.id.t2)).getText().toString());

        // A photo from the album; tapping it opens the viewer.
        click(report.findViewById(R.id.tt4));
        click(report.findViewById(R.id.go_album));
        // The album is not opened: the started intent is taken from the shadow and answered with
        // RESULT_OK and a file Uri of the sample JPEG.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("sample.jpg"))));
        RecyclerView photos = report.findViewById(R.id.pic_recy);
        // The photo counts as added only once the adapter holds it, after its upload.
        waitUntil("the uploaded photo", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
        // Tapping the thumbnail opens the in-screen viewer. The navigation bar's back button
        // closes the viewer, not the screen, and the photo stays.
        photos.findViewById(R.id.picimg).performClick();
        idle();
        assertEquals(View.VISIBLE, report.findViewById(R.id.photoviewly).getVisibility());
        assertEquals(1, photos.getAdapter().getItemCount());
        click(((NavigationBar) report.findViewById(R.id.navigationBar)).mBackButton);
        assertEquals(View.GONE, report.findViewById(R.id.photoviewly).getVisibility());

        // The sent report is checked for its category id, the position's id p2, the date and the
        // stage-2 next user. The checks also cover the copy to the leader, the photo file named in
        // the first step's attachments and stored on the server, and a type-1 log entry for 冯涛's
        // request.
        click(report.findViewById(R.id.nextbut));
        waitUntil("the report to be sent", report::isFinishing);
        State.QualityReport sent = data.lastReport();
        assertEquals("q7123", sent.catId);
        assertEquals("p2", sent.form.get("detectionSite"));
        assertEquals("2024-06-18", sent.form.get("planCheckDate"));
        assertEquals(data.user(QualityData.STAGE_PHONES[2]).id, sent.nextUser);
        assertEquals(data.user(QualityData.LEADER).id, sent.sendToUsers.get(0));
        String photo = String.valueOf(sent.steps.get(0).attachments.get(0).get("fileName"));
        assertTrue(photo, data.locked(() -> server.state.files.containsKey(photo)));
        assertTrue(data.actions("1").contains("冯涛提交混凝土试块的质量管理任务申请"));
    }

    /**
     * reportAt(1) leaves a report waiting for stage 2, so the stage-2 user sees the signing slot
     * and 通过审核. Signing uploads the pad's drawing, and the slot then shows a date containing 年,
     * which the wait watches. The approval moves the report to setup 2 with stage 3 next, keeps
     * the remark and the stored signature on its last step, and logs 陈刚's update.
     */
    @Test
    public void reviewerWhoseTurnItIsSignsAndPassesTheReport() {
        State.QualityReport r = data.reportAt(1);
        QualityManager_ReportActivity report = openReport(QualityData.STAGE_PHONES[2], "混凝土", "混凝土试块");
        TextView slot = report.findViewById(R.id.ed12);
        assertEquals("请在此处签名", slot.getText().toString());
        assertEquals("通过审核", ((TextView) report.findViewById(R.id.nextbut)).getText().toString());

        click(slot);
        Dialog pad = ShadowDialog.getLatestDialog();
        sign(pad);
        waitUntil("the signature upload", () -> !pad.isShowing() && slot.getText().toString().contains("年"));
        ((EditText) report.findViewById(R.id.edt2)).setText("同意报验");
        click(report.findViewById(R.id.nextbut));
        waitUntil("the approval", report::isFinishing);

        State.QualityStep step = data.locked(() -> r.steps.get(r.steps.size() - 1));
        assertEquals(2, r.setup);
        assertEquals(data.user(QualityData.STAGE_PHONES[3]).id, r.nextUser);
        assertEquals("同意报验", step.remark);
        assertTrue(step.signature, data.locked(() -> server.state.files.containsKey(step.signature)));
        assertTrue(data.actions("1").contains("陈刚更新混凝土试块的质量管理任务申请"));
    }

    @Test
    public void reportsTablePageKeepsItsEditsAndBothSignaturesWhenOpenedAgain() throws IOException {
        // The applicant has a signature template.
        State.User applicant = data.user(QualityData.APPLICANT);
        // Gives the applicant a signature template, a 60×30 black PNG stored in the server's
        // files. The finally block puts back the old signature and removes the file.
        String template = "/upload/sign/q7-template.png";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap sign = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        sign.eraseColor(0xFF000000);
        sign.compress(Bitmap.CompressFormat.PNG, 100, png);
        String before = data.locked(() -> applicant.signature);
        data.locked(() -> {
            server.state.files.put(template, new State.StoredFile("q7-template.png", "image/png", png.toByteArray()));
            applicant.signature = template;
            return null;
        });
        try {
            QualityManagerActivity hub = openHub(QualityData.APPLICANT);
            tap(hub.navigationBar, "申请任务");
            QualityManager_ReportActivity report = follow(QualityManager_ReportActivity.class);
            waitShown(report, "陈刚");

            click(report.findViewById(R.id.img1));
            // The table page is started under this test's controller, so it can later be paused,
            // stopped and destroyed like a closed screen.
            ActivityController<QualityMangerTableFileActivity> opened = followControlled(QualityMangerTableFileActivity.class);
            QualityMangerTableFileActivity table = opened.get();
            pickDate(table.findViewById(R.id.ed11), 2024, 7, 1);
            // Both signatures are dated today in yyyy-MM-dd, so the waits compare against the
            // current date.
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            TextView drawn = table.findViewById(R.id.ed12);
            // ed12 is signed by hand on the pad; ed13 takes the template through 使用签名模板.
            click(drawn);
            Dialog pad = ShadowDialog.getLatestDialog();
            sign(pad);
            waitUntil("the hand-drawn signature", () -> !pad.isShowing() && today.equals(drawn.getText().toString()));
            TextView templated = table.findViewById(R.id.ed13);
            click(templated);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "使用签名模板");
            waitUntil("the template", () -> today.equals(templated.getText().toString()));

            // Closing the page hands the project back; the report opens the table with it again.
            opened.pause().stop().destroy();
            // After the page is destroyed, the report opens it again. The picked date and both
            // signatures must come back, each signature drawn as the top compound drawable, index
            // 1.
            returnTo(report);
            click(report.findViewById(R.id.img1));
            QualityMangerTableFileActivity again = follow(QualityMangerTableFileActivity.class);
            assertEquals("2024-07-01", ((TextView) again.findViewById(R.id.ed11)).getText().toString());
            for (int slot : new int[]{R.id.ed12, R.id.ed13}) {
                TextView shown = again.findViewById(slot);
                waitUntil("the signature drawn again", () -> shown.getCompoundDrawables()[1] != null);
            }
        } finally {
            // Runs even when an assert fails, so the changed signature and the template file never
            // outlast this test.
            data.locked(() -> {
                applicant.signature = before;
                return server.state.files.remove(template);
            });
        }
    }

    /** Starts the screen the app asked for last under this test's own control (to close it as the user would). */
    <T extends Activity> ActivityController<T> followControlled(Class<T> expected) {
        // The first idle lets the click's startActivity run. The intent is taken from the
        // application's shadow and must name the expected class, then setup creates, starts and
        // resumes the screen with it. The second idle lets the screen's first posted work settle.
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        idle();
        return c;
    }
}
