/*
 * Tests the six-step approval of a safety report against the fake server. Each test seeds a report
 * with reportAtStep, logs in as the user whose turn it is (or as an outsider), acts on the report
 * screen, then reads the stored report back with stored. In the stored report, approvalStatus 0
 * means in approval, 1 approved and 2 rejected.
 */
package cn.valsatix.konggangproject.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The approval rules of the six steps: whose turn it is, rejection, the last step's verdict. */
public class SafetyApprovalRulesTest extends SafetyTestBase {

    @Test
    public void theLastStepAgreesAndTheReportIsApproved() {
        standOnSite();
        // Step 6 leaves five passed steps and makes ids[5], 1086, the next user, so WU is due. At
        // this last step the buttons read 同意/不同意.
        reportAtStep("9201", "4301", "料仓", 6);
        SaftyManager_ReportActivity report = openReport(openSafety(WU), "正在审批", "测试作业9201");
        assertEquals("同意", text(report, R.id.nextbut));
        assertEquals("不同意", text(report, R.id.nobut));

        sign(report, R.id.ed13ly, R.id.ed13);
        ((EditText) report.findViewById(R.id.ed12)).setText("准予作业");
        click(report.findViewById(R.id.nextbut));
        waitUntil("the approval to be sent", report::isFinishing);
        // The verdict is appended as the sixth step (index 5), so its remark is at steps.get(5),
        // and the report ends with no next user.
        State.SafetyReport r = stored("9201");
        assertEquals(1, r.approvalStatus);
        assertEquals(1, r.inspectionReport);
        assertEquals("准予作业", r.steps.get(5).remark);
        assertNull(r.nextUser);
    }

    @Test
    public void aRejectionEndsTheApprovalWithTheOpinion() {
        // At step 3 the passed steps are indexes 0 and 1 and 1083 (QIAN) is due, so the rejection
        // is recorded on step index 2; no signature is drawn before rejecting.
        reportAtStep("9202", "4302", "冷却塔", 3);
        SaftyManager_ReportActivity report = openReport(openSafety(QIAN), "正在审批", "测试作业9202");
        ((EditText) report.findViewById(R.id.ed6)).setText("通风方案不完整");
        click(report.findViewById(R.id.nobut));
        waitUntil("the rejection to be sent", report::isFinishing);
        State.SafetyReport r = stored("9202");
        assertEquals(2, r.approvalStatus);
        assertEquals(2, r.steps.get(2).approvalStatus);
        assertEquals("通风方案不完整", r.steps.get(2).remark);
        assertNull(r.nextUser);
    }

    /** A user of another role sees the report read-only, and may not apply for a task. */
    @Test
    public void othersSeeTheReportReadOnlyAndMayNotApply() {
        // At step 2 user 1082 is due, so ZHENG (role 10) only looks on and gets no action buttons.
        reportAtStep("9203", "4103", "密闭管道", 2);
        SaftyManager_ReportActivity report = openReport(openSafety(ZHENG), "正在审批", "测试作业9203");
        assertEquals(View.GONE, report.findViewById(R.id.nextbut).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.shenpily).getVisibility());
        // Only the finished step is listed: no row for a step to act on.
        assertEquals(1, ((android.view.ViewGroup) report.findViewById(R.id.menly)).getChildCount());

        // hub is the field openReport set. The tap must start no activity, so no next started
        // intent is left.
        returnTo(hub);
        tap(hub.getWindow().getDecorView(), "申请任务");
        assertEquals("您当前无权限申请任务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
