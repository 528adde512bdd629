/*
 * Checks the quality workflow's rules against the server's reports and plan, as reached through
 * QualityData. A report is put at a stage with reportAt and opened in the report screen by a
 * chosen user. The server state is then read through data.locked to see what the screen's action
 * did. The plan tests open the plan screen from the quality home and compare the server's plan map
 * before and after. They rest on the starting count of 4 for 钢筋原材 and on STAGE_PHONES mapping
 * stage numbers to users.
 */
package cn.valsatix.konggangproject.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.QualityManager.QMakePlaneActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityMainActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManager_ReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.State;

/** The rules the quality jobs rest on: whose turn it is, rejection, the lab step's required fields, the plan's roles. */
public class QualityRulesTest extends QualityTestBase {

    /**
     * reportAt(2) leaves the report waiting for stage 3's person, so the stage-4 user is not next.
     * The pass and reject buttons and the approval area are hidden, the remark field ed14 stays
     * empty, and the report stays at setup 2.
     */
    @Test
    public void onlyTheNextStagesPersonMayReviewOthersSeeItReadOnly() {
        State.QualityReport r = data.reportAt(2);
        // 何静 signs stage 4; the report waits for stage 3.
        QualityManager_ReportActivity report = openReport(QualityData.STAGE_PHONES[4], "混凝土", "混凝土试块");
        assertEquals(View.GONE, report.findViewById(R.id.nextbut).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.nobut).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.shenpily).getVisibility());
        assertEquals("", ((TextView) report.findViewById(R.id.ed14)).getText().toString());
        assertEquals(2, r.setup);
    }

    @Test
    public void aRejectionStopsTheReportWithTheRemark() {
        // The stage-3 user, whose turn it is, rejects with a remark; the rejected count is taken
        // first so the last check is relative to what was already there.
        State.QualityReport r = data.reportAt(2);
        int rejected = data.byState()[2];
        QualityManager_ReportActivity report = openReport(QualityData.STAGE_PHONES[3], "混凝土", "混凝土试块");
        ((EditText) report.findViewById(R.id.edt2)).setText("试块数量不足，请补充后重新报验");
        click(report.findViewById(R.id.nobut));
        // The screen finishes only after the server has answered, so the report and its last step
        // are read after this wait, under the state's lock.
        waitUntil("the rejection", report::isFinishing);

        State.QualityStep step = data.locked(() -> r.steps.get(r.steps.size() - 1));
        // A rejection sets status 2 on the report and on its new step, records stage 3 as the
        // report's setup and leaves no next user.
        assertEquals(2, r.approvalStatus);
        assertEquals(3, r.setup);
        assertNull(r.nextUser);
        assertEquals(2, step.approvalStatus);
        assertEquals("试块数量不足，请补充后重新报验", step.remark);
        assertEquals(rejected + 1, data.byState()[2]);
    }

    /** The cells of the results table's row (the header is row 0). */
    static RelativeLayout row(QualityManager_ReportActivity report, int i) {
        // Row 0 is the header. Each later row holds five cells, children 0 to 4: position, design
        // value, detected value, number and the pass toggle, in the order the lab test fills them
        // and the JSON lists them.
        return (RelativeLayout) ((LinearLayout) report.findViewById(R.id.third_tab_rootly)).getChildAt(i);
    }

    @Test
    public void theLabNeedsReportNumberPartyAAndWholeRowsBeforeItsVerdict() {
        // reportAt(7) carries stage 7's approval and waits for the stage-8 lab. The first tap on
        // nextbut only accepts the job, showing the results tab and relabelling the button 材料合格;
        // later taps give the verdict.
        State.QualityReport r = data.reportAt(7);
        QualityManager_ReportActivity report = openReport(QualityData.STAGE_PHONES[8], "混凝土", "混凝土试块");
        TextView accept = report.findViewById(R.id.nextbut);
        assertEquals("受理事项", accept.getText().toString());
        click(accept);
        assertEquals(View.VISIBLE, report.findViewById(R.id.third_tab_ly).getVisibility());
        assertEquals("材料合格", accept.getText().toString());

        // The checks run in a fixed order: report number, then contract party A, then whole rows.
        // Each toast names only the first missing field, so the fields are filled one at a time
        // between taps.
        click(accept);
        assertEquals("您还未输入报告编号！", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.ttab_t3)).setText("JC-2024-0611");
        click(accept);
        assertEquals("您还未选择施工合同甲方！", ShadowToast.getTextOfLatestToast());
        click(report.findViewById(R.id.ttab_t4));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绿化公司");
        assertEquals("绿化公司", ((TextView) report.findViewById(R.id.ttab_t4)).getText().toString());

        // A partly filled row is refused.
        RelativeLayout cells = row(report, 1);
        ((EditText) cells.getChildAt(0)).setText("主体结构柱");
        // A row with only its position filled brings up a warning dialog and sends nothing, so
        // setup stays 7; 确定 closes the dialog before the row is completed.
        click(accept);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(QualityData.shown(warning.getWindow().getDecorView()).contains("只填充了部分数据"));
        assertEquals(7, r.setup);
        tap(warning.getWindow().getDecorView(), "确定");

        ((EditText) cells.getChildAt(1)).setText("30");
        ((EditText) cells.getChildAt(2)).setText("34.6");
        ((EditText) cells.getChildAt(3)).setText("12");
        // Clicking the fifth cell toggles it to 合格, which is sent as qualified "1".
        click(cells.getChildAt(4));
        assertEquals("合格", ((TextView) cells.getChildAt(4)).getText().toString());
        click(accept);
        waitUntil("the verdict", report::isFinishing);

        // The verdict makes setup 8 and status 1, sets inspectionReport and clears the next user.
        // It also stores the report number and party A as lab fields, with the row serialized as
        // JSON in thirdPartyTestResults.
        assertEquals(8, r.setup);
        assertEquals(1, r.approvalStatus);
        assertEquals(1, r.inspectionReport);
        assertNull(r.nextUser);
        assertEquals("JC-2024-0611", r.lab.get("reportCode"));
        assertEquals("绿化公司", r.lab.get("partyAOfConstructionContract"));
        assertTrue(r.lab.get("thirdPartyTestResults"), r.lab.get("thirdPartyTestResults").contains(
                "\"position\":\"主体结构柱\",\"designValue\":\"30\",\"detectionValue\":\"34.6\",\"num\":\"12\",\"qualified\":\"1\""));
    }

    /**
     * Opens the plan from the quality home's ly2 tile and waits for 钢绞线, so the counts are loaded
     * before any test reads or presses them.
     */
    private QMakePlaneActivity openPlan(String phone) {
        QualityMainActivity home = openQuality(phone);
        click(home.findViewById(R.id.ly2));
        QMakePlaneActivity plan = follow(QMakePlaneActivity.class);
        waitShown(plan, "钢绞线");
        return plan;
    }

    @Test
    public void aUserOutsideRoles1_2_11CannotChangeThePlan() {
        // The plan is copied under the lock before the attempt, so it can be compared whole
        // afterwards.
        Map<String, Integer> before = new LinkedHashMap<>(data.locked(() -> data.routes().plans.get(QualityData.PROJECT)));
        QMakePlaneActivity plan = openPlan(QualityData.STAGE_PHONES[5]);
        press(plan, "钢筋原材", R.id.add);
        assertEquals("你无权制定计划！", ShadowToast.getTextOfLatestToast());
        assertEquals("4", count(plan, "钢筋原材").getText().toString());
        // Clearing the toasts makes the next check prove that the save button raises its own
        // refusal, not find the earlier one.
        ShadowToast.reset();
        click(plan.findViewById(R.id.makeplane));
        assertEquals("你无权制定计划！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, data.locked(() -> data.routes().plans.get(QualityData.PROJECT)));
    }

    @Test
    public void theProjectLeaderIsToldToAskTheAdministrator() {
        // For the leader, remove opens a dialog pointing to the super administrator instead of
        // changing anything, and the count stays 4.
        QMakePlaneActivity plan = openPlan(QualityData.LEADER);
        press(plan, "钢筋原材", R.id.remove);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(QualityData.shown(notice.getWindow().getDecorView())
                .contains("如果您要修改已制定的计划，请联系超级管理员进行修改！"));
        assertEquals("4", count(plan, "钢筋原材").getText().toString());
    }

    @Test
    public void resetClearsTheCountsAndAnEmptyPlanIsNotSent() {
        // The applicant may change the plan, so reset zeroes the shown counts. Saving with every
        // count at zero is refused with a toast, and no loading dialog is left open.
        QMakePlaneActivity plan = openPlan(QualityData.APPLICANT);
        click(plan.findViewById(R.id.resetplane));
        assertEquals("0", count(plan, "钢筋原材").getText().toString());
        click(plan.findViewById(R.id.makeplane));
        assertEquals("您尚未给任何材料设置计划次数", ShadowToast.getTextOfLatestToast());
        // no loading dialog stays over the screen
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The server still holds 4 for q7111, 钢筋原材, so the reset changed only the screen.
        assertEquals(Integer.valueOf(4), data.locked(() -> data.routes().plans.get(QualityData.PROJECT).get("q7111")));
    }
}
