package cn.valsatix.konggangproject.quality;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import server.QualityRoutes;
import server.Server;
import server.State;

/**
 * The quality tests' people (project 71 of the seed, password 123456: one user a stage) and their data in the
 * server stand-in: reports put at a stage, the plan and the log saved and put back after each test.
 */
final class QualityData {
    static final String PASSWORD = "123456";
    static final String PROJECT = "71";
    /** Applicant (施工单位, role 11) and the people of stages 2..8, then 项目领导 (role 12). */
    static final String APPLICANT = "13800000079";
    static final String[] STAGE_PHONES = {null, null, "13800000071", "13800000072", "13800000073", "13800000074",
            "13800000075", "13800000076", "13800000077"};
    static final String LEADER = "13800000078";

    private final Server server;
    private final State state;
    private final int reportCount;
    private final int actionCount;
    private final Map<String, Integer> plan;

    QualityData(Server server) {
        this.server = server;
        this.state = server.state;
        synchronized (state) {
            reportCount = state.qualityReports.size();
            actionCount = state.actionRecords.size();
            plan = new LinkedHashMap<>(routes().plans.get(PROJECT));
        }
    }

    QualityRoutes routes() {
        return QualityRoutes.of(server);
    }

    /** Leaves the reports, the log and the plan as the test found them. */
    void restore() {
        synchronized (state) {
            while (state.qualityReports.size() > reportCount) {
                state.qualityReports.remove(state.qualityReports.size() - 1);
            }
            while (state.actionRecords.size() > actionCount) {
                state.actionRecords.remove(state.actionRecords.size() - 1);
            }
            routes().plans.put(PROJECT, new LinkedHashMap<>(plan));
        }
    }

    <T> T locked(Supplier<T> read) {
        synchronized (state) {
            return read.get();
        }
    }

    State.User user(String phone) {
        return locked(() -> state.userByAccount(phone));
    }

    State.QualityReport lastReport() {
        return locked(() -> state.qualityReports.get(state.qualityReports.size() - 1));
    }

    /**
     * A report of 冯涛 on 混凝土试块 that stages 2..setup have passed (stage 7 approving it), now waiting for the
     * next stage's person.
     */
    State.QualityReport reportAt(int setup) {
        State.QualityReport r = new State.QualityReport();
        r.projectId = PROJECT;
        r.catId = "q7123";
        r.catName = "混凝土试块";
        r.parentCatId = "q712";
        r.parentCatName = "混凝土";
        r.applicant = user(APPLICANT).id;
        r.applicantDate = "2024-06-03";
        r.createTime = "2024-06-03 09:00:00";
        r.form.put("desc", "C30 混凝土标准养护试块，共12组");
        r.form.put("detectionSite", "p3");
        r.form.put("testItems", "混凝土试块");
        r.form.put("startEnd", "K0+300~K0+420");
        r.form.put("planCheckDate", "2024-06-10");
        r.form.put("constructionUnit", "中建八局第三建设有限公司");
        r.form.put("supervisionUnit", "华信工程监理有限公司");
        r.sendToUsers.add(user(LEADER).id);
        for (int stage = 1; stage <= setup; stage++) {
            State.QualityStep s = new State.QualityStep();
            s.setup = stage;
            s.userId = user(stage == 1 ? APPLICANT : STAGE_PHONES[stage]).id;
            s.createTime = "2024-06-0" + Math.min(9, 2 + stage) + " 10:00:00";
            s.nextUser = user(STAGE_PHONES[stage + 1]).id;
            s.approvalStatus = stage == 7 ? 1 : 0;
            r.steps.add(s);
        }
        r.setup = setup;
        r.approvalStatus = setup == 7 ? 1 : 0;
        r.nextUser = user(STAGE_PHONES[setup + 1]).id;
        synchronized (state) {
            r.id = String.valueOf(7600 + state.qualityReports.size());
            state.qualityReports.add(r);
        }
        return r;
    }

    /** The log entry, of the project and type, on the day. */
    void action(String type, String day, String comment) {
        State.ActionRecord a = new State.ActionRecord();
        a.projectId = PROJECT;
        a.userId = user(APPLICANT).id;
        a.type = type;
        a.comment = comment;
        a.lastModifyTime = day + " 09:30:00";
        synchronized (state) {
            state.actionRecords.add(a);
        }
    }

    /** Counts of the project's reports of the class: approved, in approval, rejected (the screen's a/b/c). */
    String counts(String parentCatId) {
        return locked(() -> {
            int[] n = new int[3];
            for (State.QualityReport r : state.qualityReports) {
                if (PROJECT.equals(r.projectId) && parentCatId.equals(r.parentCatId)) {
                    n[r.approvalStatus == 1 ? 0 : r.approvalStatus == 2 ? 2 : 1]++;
                }
            }
            return n[0] + "/" + n[1] + "/" + n[2];
        });
    }

    /** Counts of the project's reports by approvalStatus 1, 0, 2. */
    int[] byState() {
        return locked(() -> {
            int[] n = new int[3];
            for (State.QualityReport r : state.qualityReports) {
                if (PROJECT.equals(r.projectId)) {
                    n[r.approvalStatus == 1 ? 0 : r.approvalStatus == 2 ? 2 : 1]++;
                }
            }
            return n;
        });
    }

    List<String> actions(String type) {
        return locked(() -> {
            List<String> list = new ArrayList<>();
            for (State.ActionRecord a : state.actionRecords) {
                if (PROJECT.equals(a.projectId) && type.equals(a.type)) {
                    list.add(a.comment);
                }
            }
            return list;
        });
    }

    // ---- the screen

    /** The texts of every shown text view, on screen or scrolled away, in tree order. */
    static String shown(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

}
