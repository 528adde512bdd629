package cn.valsatix.konggangproject.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.State;

/** The approval rules of the six steps: whose turn it is, rejection, the last step's verdict. */
public class SafetyApprovalRulesTest extends SafetyTestBase {

    @Test
    public void theLastStepAgreesAndTheReportIsApproved() {
        standOnSite();
        reportAtStep("9201", "4301", "料仓", 6);
        SaftyManager_ReportActivity report = openReport(openSafety(WU), "正在审批", "测试作业9201");
        assertEquals("同意", text(report, R.id.nextbut));
        assertEquals("不同意", text(report, R.id.nobut));

        sign(report, R.id.ed13ly, R.id.ed13);
        ((EditText) report.findViewById(R.id.ed12)).setText("准予作业");
        click(report.findViewById(R.id.nextbut));
        waitUntil("the approval to be sent", report::isFinishing);
        State.SafetyReport r = stored("9201");
        assertEquals(1, r.approvalStatus);
        assertEquals(1, r.inspectionReport);
        assertEquals("准予作业", r.steps.get(5).remark);
        assertNull(r.nextUser);
    }

    @Test
    public void aRejectionEndsTheApprovalWithTheOpinion() {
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
        reportAtStep("9203", "4103", "密闭管道", 2);
        SaftyManager_ReportActivity report = openReport(openSafety(ZHENG), "正在审批", "测试作业9203");
        assertEquals(View.GONE, report.findViewById(R.id.nextbut).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.shenpily).getVisibility());
        // Only the finished step is listed: no row for a step to act on.
        assertEquals(1, ((android.view.ViewGroup) report.findViewById(R.id.menly)).getChildCount());

        returnTo(hub);
        tap(hub.getWindow().getDecorView(), "申请任务");
        assertEquals("您当前无权限申请任务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The server takes a step only from whose turn it is, at the step due, signed, while in approval. */
    @Test
    public void theServerTakesOnlyTheStepDueFromItsApprover() throws IOException {
        reportAtStep("9204", "4203", "污水池", 2);
        synchronized (server.state) {
            server.state.files.put("/upload/sign/9204.png", new State.StoredFile("9204.png", "image/png", new byte[]{1}));
        }
        String chen = token(CHEN), zhao = token(ZHAO), zheng = token(ZHENG);
        assertEquals("当前不是您的审批步骤", update(chen, "2", "sign/9204.png", "1083").get("msg").getAsString());
        assertEquals("审批步骤已变化，请刷新后重试", update(zhao, "3", "9204.png", "1083").get("msg").getAsString());
        assertEquals("您还未签名", update(zhao, "2", null, "1083").get("msg").getAsString());
        assertEquals("人员不是该项目成员", update(zhao, "2", "9204.png", "1001").get("msg").getAsString());
        assertEquals(0, update(zhao, "2", "9204.png", "1083").get("code").getAsInt());
        assertEquals("/upload/sign/9204.png", stored("9204").steps.get(1).signature);
        assertEquals("当前不是您的审批步骤", update(zhao, "3", "9204.png", "1084").get("msg").getAsString());
        assertEquals("您当前无权限申请任务", post("projectapi/addSecurity", zheng, "projectID", PROJECT).get("msg").getAsString());
    }

    private JsonObject update(String token, String step, String signature, String next) throws IOException {
        return post("projectapi/updateSeurity", token, "id", "9204", "setup", step, "approvalStatus", "0",
                "signature", signature, "nextUser", next);
    }

    private String token(String phone) throws IOException {
        return post("userapi/appLogin", null, "username", phone, "password", "123456")
                .getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject post(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (token != null) request.header("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
