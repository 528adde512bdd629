// Stand-in of the app's REST server: the quality endpoints (category tree with test plans, check positions, the
// people of each approval stage, inspection reports and their approval, statistics, report lists) and the operation
// log of every module, seeded from seed-quality.json beside this file. Reports and the log live in State
// (qualityReports, actionRecords) so the message centre and the safety screens read the same data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QualityRoutes {

    /** A node of a project's category tree: parents are material classes, their children the tested items. */
    public static class Cat {
        public String id;
        public String label;
        public List<Cat> children = new ArrayList<>();
    }

    public static class Position {
        public String id;
        public String checkPosition;
    }

    /** Roles that may apply for an inspection (QualityManagerActivity), and that may make the test plan. */
    static final List<Integer> APPLICANT_ROLES = java.util.Arrays.asList(1, 2, 5, 6, 7, 9, 11);
    static final List<Integer> PLAN_ROLES = java.util.Arrays.asList(1, 2, 11);

    private static final Map<Server, QualityRoutes> BY_SERVER = new IdentityHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Project id → its category tree. */
    public Map<String, List<Cat>> trees = new LinkedHashMap<>();
    /** Project id → tested item id → planned number of inspections. */
    public Map<String, Map<String, Integer>> plans = new LinkedHashMap<>();
    public List<Position> positions = new ArrayList<>();
    /** Seeded reports, moved into State.qualityReports. */
    private List<State.QualityReport> reports = new ArrayList<>();
    private transient State state;
    private final transient Gson gson = new Gson();

    static void register(Server s) {
        QualityRoutes a = load();
        a.state = s.state;
        s.state.qualityReports.addAll(a.reports);
        a.reports = null;
        BY_SERVER.put(s, a);
        s.route("projectapi/queryCatWithNumber", true, a::tree);
        s.route("projectapi/addTestPlan", true, a::makePlan);
        s.route("projectapi/queryCheckPositionData", true, q -> a.positions);
        s.route("projectapi/query_quality_user", true, a::stepMen);
        s.route("projectapi/addQuality", true, a::addReport);
        s.route("projectapi/queryLastQuality", true, a::report);
        s.route("projectapi/updateQuality", true, a::approve);
        s.route("projectapi/statisticsQuality", true, a::statistics);
        s.route("projectapi/queryCheckMessageParentCatID", true, a::reportList);
        s.route("projectapi/addUserActionRecord", true, a::addAction);
        s.route("projectapi/queryUserActionRecordList", true, a::actionList);
    }

    /** The quality data a server answers from (the tests read it). */
    public static QualityRoutes of(Server s) {
        return BY_SERVER.get(s);
    }

    /** Reads seed-quality.json from the class path (/server/), or from stubs/server/. */
    private static QualityRoutes load() {
        InputStream in = QualityRoutes.class.getResourceAsStream("/server/seed-quality.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed-quality.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, QualityRoutes.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("quality seed not readable", e);
        }
    }

    // ---- people and projects

    /** The approval stage a user signs: the role, with role 9 (建设单位代表) signing as 4. */
    public static int stageOf(State.User u) {
        return u.role == 9 ? 4 : u.role;
    }

    private State.Project memberProject(Http.Request q, String projectId) throws Http.Fail {
        for (State.Project p : state.projectsOf(q.user)) {
            if (p.id.equals(projectId)) {
                return p;
            }
        }
        throw new Http.Fail("您不是该项目的成员");
    }

    /** The project's member who signs the stage, or null. */
    private State.User stageMan(State.Project p, int stage) {
        for (String id : p.members) {
            State.User u = state.userById(id);
            if (u != null && stageOf(u) == stage) {
                return u;
            }
        }
        return null;
    }

    private String nameOf(String userId) {
        State.User u = userId == null ? null : state.userById(userId);
        return u == null ? "" : u.username;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- category tree and test plan

    private List<Map<String, Object>> tree(Http.Request q) throws Http.Fail {
        String projectId = q.need("projectID");
        memberProject(q, projectId);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!"1".equals(q.param("type"))) {
            return rows;
        }
        Map<String, Integer> plan = plans.getOrDefault(projectId, Collections.emptyMap());
        for (Cat parent : trees.getOrDefault(projectId, Collections.emptyList())) {
            List<Map<String, Object>> children = new ArrayList<>();
            int sum = 0;
            for (Cat child : parent.children) {
                int value = plan.getOrDefault(child.id, 0);
                sum += value;
                children.add(node(child, value, new ArrayList<>()));
            }
            rows.add(node(parent, sum, children));
        }
        return rows;
    }

    private static Map<String, Object> node(Cat c, int value, List<Map<String, Object>> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("label", c.label);
        m.put("value", value);
        m.put("children", children);
        return m;
    }

    private Cat child(String projectId, String catId) {
        for (Cat parent : trees.getOrDefault(projectId, Collections.emptyList())) {
            for (Cat c : parent.children) {
                if (c.id.equals(catId)) {
                    return c;
                }
            }
        }
        return null;
    }

    private Cat parentOf(String projectId, String catId) {
        for (Cat parent : trees.getOrDefault(projectId, Collections.emptyList())) {
            for (Cat c : parent.children) {
                if (c.id.equals(catId)) {
                    return parent;
                }
            }
        }
        return null;
    }

    /** Replaces the project's plan by the items sent ([{catID, value}]); items left out plan nothing. */
    private Object makePlan(Http.Request q) throws Http.Fail {
        String projectId = q.need("projectID");
        memberProject(q, projectId);
        if (!PLAN_ROLES.contains(q.user.role)) {
            throw new Http.Fail("你无权制定计划！");
        }
        List<Map<String, String>> items;
        try {
            items = gson.fromJson(q.need("value"), new TypeToken<List<Map<String, String>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            throw new Http.Fail("计划格式不正确");
        }
        Map<String, Integer> plan = new LinkedHashMap<>();
        for (Map<String, String> item : items == null ? Collections.<Map<String, String>>emptyList() : items) {
            String catId = item.get("catID");
            int value;
            try {
                value = Integer.parseInt(String.valueOf(item.get("value")).trim());
            } catch (NumberFormatException e) {
                throw new Http.Fail("计划次数不正确");
            }
            if (child(projectId, catId) == null || value < 0) {
                throw new Http.Fail("检测项目不存在：" + catId);
            }
            if (value > 0) {
                plan.put(catId, value);
            }
        }
        if (plan.isEmpty()) {
            throw new Http.Fail("您尚未给任何材料设置计划次数");
        }
        plans.put(projectId, plan);
        return plan;
    }

    // ---- the people of each stage

    /** One person for each stage 2..8 (index = stage − 2); a stage nobody signs answers an empty entry. */
    private List<Map<String, Object>> stepMen(Http.Request q) throws Http.Fail {
        String projectId = q.param("projectId") != null ? q.param("projectId") : q.need("projectID");
        State.Project p = memberProject(q, projectId);
        List<Map<String, Object>> men = new ArrayList<>();
        for (int stage = 2; stage <= 8; stage++) {
            State.User u = stageMan(p, stage);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u == null ? "" : u.id);
            m.put("user_name", u == null ? "" : u.username);
            m.put("phone", u == null ? "" : u.phone);
            men.add(m);
        }
        return men;
    }

    // ---- reports

    public State.QualityReport find(String id) {
        for (State.QualityReport r : state.qualityReports) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    private String nextId() {
        int max = 7100;
        for (State.QualityReport r : state.qualityReports) {
            try {
                max = Math.max(max, Integer.parseInt(r.id));
            } catch (NumberFormatException ignored) {
                // a seeded id that is not a number
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * The served path of an uploaded file, from what the app sends: the saved name, "/name", or the path itself
     * (the signature template and hand-drawn signatures come as names, attachments as saved names).
     */
    String servedPath(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        String path = state.pathOf(name);
        return path == null ? name : path;
    }

    /** The files sent as JSON [{fileName, fileSize, originalFileName}], with fileName made a served path. */
    private List<Map<String, Object>> attachments(String json) throws Http.Fail {
        List<Map<String, Object>> files;
        try {
            files = json == null ? null : gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            throw new Http.Fail("附件格式不正确");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : files == null ? Collections.<Map<String, Object>>emptyList() : files) {
            Map<String, Object> m = new LinkedHashMap<>(f);
            m.put("fileName", servedPath(String.valueOf(f.get("fileName"))));
            list.add(m);
        }
        return list;
    }

    private static final String[] FORM = {"applicantUnit", "constructionUnit", "supervisionUnit", "detectionSite",
            "testItems", "startEnd", "planCheckDate", "desc", "representativeOfA", "headOfEngineeringDepartment",
            "safetyEngineer", "headOfSafetyAndQualityDepartment"};

    private Object addReport(Http.Request q) throws Http.Fail {
        String projectId = q.need("projectID");
        State.Project p = memberProject(q, projectId);
        if (!APPLICANT_ROLES.contains(q.user.role)) {
            throw new Http.Fail("您当前无权限申请任务");
        }
        String catId = q.need("catID");
        Cat item = child(projectId, catId);
        if (item == null) {
            throw new Http.Fail("检测项目不存在");
        }
        if (plans.getOrDefault(projectId, Collections.emptyMap()).getOrDefault(catId, 0) <= 0) {
            throw new Http.Fail("该检测项目尚未制定检测计划");
        }
        for (String field : new String[]{"desc", "detectionSite", "testItems", "startEnd", "planCheckDate"}) {
            q.need(field);
        }
        State.User next = state.userById(q.need("nextUser"));
        if (next == null || !p.members.contains(next.id) || stageOf(next) != 2) {
            throw new Http.Fail("您还未选择项目经理！");
        }
        List<String> copies = new ArrayList<>();
        for (String id : q.need("sendToUsers").split(",")) {
            if (state.userById(id.trim()) == null) {
                throw new Http.Fail("抄送人不存在：" + id);
            }
            copies.add(id.trim());
        }
        State.QualityReport r = new State.QualityReport();
        r.id = nextId();
        r.projectId = projectId;
        r.catId = catId;
        r.catName = item.label;
        Cat parent = parentOf(projectId, catId);
        r.parentCatId = parent.id;
        r.parentCatName = parent.label;
        r.applicant = q.user.id;
        r.createTime = now();
        r.applicantDate = r.createTime.substring(0, 10);
        r.setup = 1;
        r.approvalStatus = 0;
        r.nextUser = next.id;
        r.sendToUsers = copies;
        r.readBy.add(q.user.id);
        for (String field : FORM) {
            if (q.param(field) != null) {
                r.form.put(field, q.param(field));
            }
        }
        State.QualityStep step = new State.QualityStep();
        step.setup = 1;
        step.userId = q.user.id;
        step.createTime = r.createTime;
        step.nextUser = next.id;
        step.attachments = attachments(q.param("attachments"));
        r.steps.add(step);
        state.qualityReports.add(r);
        return Collections.singletonMap("id", r.id);
    }

    /** The report with its steps, as QualityReport_Bean. */
    private Map<String, Object> report(Http.Request q) throws Http.Fail {
        State.QualityReport r = find(q.need("id"));
        if (r == null) {
            throw new Http.Fail("报验单不存在");
        }
        memberProject(q, r.projectId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("name", r.catName + "报验申请");
        m.put("remark", r.form.get("desc"));
        m.put("projcetCatName", r.catName);
        m.put("applicantDate", r.applicantDate);
        m.put("projectID", r.projectId);
        State.Project p = null;
        for (State.Project each : state.projects) {
            if (each.id.equals(r.projectId)) {
                p = each;
            }
        }
        m.put("projectName", p == null ? "" : p.name);
        m.put("constructionUnit", r.form.get("constructionUnit"));
        m.put("supervisionUnit", r.form.get("supervisionUnit"));
        m.put("createTime", r.createTime);
        m.put("applicantName", nameOf(r.applicant));
        m.put("planCheckDate", r.form.get("planCheckDate"));
        m.put("startEnd", r.form.get("startEnd"));
        String site = r.form.get("detectionSite");
        String siteName = site;
        for (Position pos : positions) {
            if (pos.id.equals(site)) {
                siteName = pos.checkPosition;
            }
        }
        m.put("detectionSiteName", siteName);
        m.put("detectionSite", site);
        m.put("testItems", r.form.get("testItems"));
        m.put("setup", r.setup);
        m.put("approvalStatus", r.approvalStatus);
        m.put("inspectionReport", r.inspectionReport);
        List<Map<String, Object>> persons = new ArrayList<>();
        for (State.QualityStep s : r.steps) {
            Map<String, Object> c = new LinkedHashMap<>();
            State.User u = state.userById(s.userId);
            c.put("setup", s.setup);
            c.put("approvalStatus", s.approvalStatus);
            c.put("inspectionReport", s.inspectionReport);
            c.put("userName", u == null ? "" : u.username);
            c.put("nextUserName", nameOf(s.nextUser));
            c.put("createTime", s.createTime);
            c.put("remark", s.remark);
            c.put("signature", s.signature);
            c.put("currUserPhone", u == null ? "" : u.phone);
            c.put("attachments", s.attachments);
            persons.add(c);
        }
        m.put("checkPersons", persons);
        List<Map<String, String>> copies = new ArrayList<>();
        for (String id : r.sendToUsers) {
            Map<String, String> c = new LinkedHashMap<>();
            c.put("0", id);
            c.put("1", nameOf(id));
            copies.add(c);
        }
        m.put("sendToUsers", copies);
        return m;
    }

    /**
     * One review of a report. It must be the user's turn: the report is neither rejected nor finished, the user
     * signs the stage after the last one, and is the person the last stage chose. Stages 2..7 pass (with their
     * signature, stage 2..6 naming the next person, stage 6 the third-party person) or reject; stage 7's pass
     * approves the report and hands it to the lab; the lab (8) gives the verdict with its results.
     */
    private Object approve(Http.Request q) throws Http.Fail {
        State.QualityReport r = find(q.need("id"));
        if (r == null) {
            throw new Http.Fail("报验单不存在");
        }
        State.Project p = memberProject(q, r.projectId);
        int stage = stageOf(q.user);
        if (r.approvalStatus == 2) {
            throw new Http.Fail("该报验单已被驳回");
        }
        if (r.setup >= 8) {
            throw new Http.Fail("该报验单已完成检测");
        }
        if (stage != r.setup + 1 || !q.user.id.equals(r.nextUser) || q.intParam("stage", stage) != stage) {
            throw new Http.Fail("当前不是您的审批环节");
        }
        State.QualityStep step = new State.QualityStep();
        step.setup = stage;
        step.userId = q.user.id;
        step.createTime = now();
        step.remark = q.param("remark");
        step.attachments = attachments(q.param("attachments"));
        int status = q.intParam("approvalStatus", -1);
        if (stage <= 7 && status == 2) {
            step.approvalStatus = 2;
            r.approvalStatus = 2;
            r.nextUser = null;
        } else if (stage <= 7) {
            if (status != (stage == 7 ? 1 : 0)) {
                throw new Http.Fail("审批状态不正确");
            }
            if (q.param("signature") == null) {
                throw new Http.Fail("您还未在文件页签名");
            }
            step.signature = servedPath(q.param("signature"));
            if (stage == 6) {
                State.User third = state.userById(q.need("third"));
                if (third == null) {
                    throw new Http.Fail("您还未选择第三方检测负责人");
                }
                r.lab.put("third", third.id);
            }
            State.User next = state.userById(q.need("nextUser"));
            if (next == null || !p.members.contains(next.id) || stageOf(next) != stage + 1) {
                throw new Http.Fail("您还未选择" + (stage == 7 ? "第三方检测" : "下一环节审批人"));
            }
            step.approvalStatus = status;
            step.nextUser = next.id;
            r.approvalStatus = status;
            r.nextUser = next.id;
        } else {
            int verdict = q.intParam("inspectionReport", -1);
            if (status != 1 || verdict != 0 && verdict != 1) {
                throw new Http.Fail("检测结论不正确");
            }
            if (verdict == 1 && q.param("reportCode") == null) {
                throw new Http.Fail("您还未输入报告编号！");
            }
            if (verdict == 1 && q.param("partyAOfConstructionContract") == null) {
                throw new Http.Fail("您还未选择施工合同甲方！");
            }
            List<Map<String, String>> rows;
            try {
                rows = q.param("thirdPartyTestResults") == null ? null
                        : gson.fromJson(q.param("thirdPartyTestResults"), new TypeToken<List<Map<String, String>>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                throw new Http.Fail("检测结果格式不正确");
            }
            for (Map<String, String> row : rows == null ? Collections.<Map<String, String>>emptyList() : rows) {
                for (String key : new String[]{"position", "designValue", "detectionValue", "num"}) {
                    if (row.get(key) == null || row.get(key).trim().isEmpty()) {
                        throw new Http.Fail("检测结果有未填完整的行");
                    }
                }
            }
            for (String key : new String[]{"reportCode", "partyAOfConstructionContract", "issueAReport",
                    "thirdPartyTestResults"}) {
                if (q.param(key) != null) {
                    r.lab.put(key, q.param(key));
                }
            }
            step.approvalStatus = 1;
            step.inspectionReport = verdict;
            r.approvalStatus = 1;
            r.inspectionReport = verdict;
            r.nextUser = null;
        }
        r.setup = stage;
        r.steps.add(step);
        r.readBy.clear();
        r.readBy.add(q.user.id);
        return Collections.singletonMap("id", r.id);
    }

    /** Per material class of the project: approved / in approval / rejected reports. */
    private Map<String, Object> statistics(Http.Request q) throws Http.Fail {
        String projectId = q.need("projectID");
        memberProject(q, projectId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Cat parent : trees.getOrDefault(projectId, Collections.emptyList())) {
            int[] counts = new int[3];
            for (State.QualityReport r : state.qualityReports) {
                if (r.projectId.equals(projectId) && parent.id.equals(r.parentCatId)) {
                    counts[r.approvalStatus == 1 ? 0 : r.approvalStatus == 2 ? 2 : 1]++;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("catID", parent.id);
            m.put("name", parent.label);
            m.put("approvalded", counts[0]);
            m.put("approvaling", counts[1]);
            m.put("reapproval", counts[2]);
            rows.add(m);
        }
        return Collections.singletonMap("groupByCatForApprovalStatusCount", rows);
    }

    /** The project's reports, newest first, of one approval state or of one category (class or item). */
    private Object reportList(Http.Request q) throws Http.Fail {
        String projectId = q.need("projectID");
        memberProject(q, projectId);
        String stateFilter = q.param("state");
        String cat = q.param("catID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.qualityReports.size() - 1; i >= 0; i--) {
            State.QualityReport r = state.qualityReports.get(i);
            if (!r.projectId.equals(projectId)
                    || stateFilter != null && !stateFilter.equals(String.valueOf(r.approvalStatus))
                    || cat != null && !cat.equals(r.catId) && !cat.equals(r.parentCatId)) {
                continue;
            }
            rows.add(message(r, q.user));
        }
        return q.page(rows);
    }

    /** A report as a row of a report list (QualityMessageBean), read or not by the viewer, as the message centre lists it. */
    private static Map<String, Object> message(State.QualityReport r, State.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("projectId", r.projectId);
        m.put("catID", r.catId);
        m.put("readIs", String.valueOf(r.readBy.contains(viewer.id)));
        m.put("name", r.catName);
        m.put("applicantDate", r.applicantDate);
        m.put("projectCatName", r.parentCatName);
        m.put("approvalStatus", r.approvalStatus);
        m.put("inspectionReport", r.inspectionReport);
        return m;
    }

    // ---- operation log (every module: type 1 quality, 2 safety, 3 safety videos)

    private Object addAction(Http.Request q) throws Http.Fail {
        String projectId = q.need("projectID");
        memberProject(q, projectId);
        State.ActionRecord a = new State.ActionRecord();
        a.projectId = projectId;
        a.userId = q.user.id;
        a.type = q.need("type");
        a.comment = q.user.username + q.need("comment");
        a.lastModifyTime = now();
        state.actionRecords.add(a);
        return Collections.singletonMap("comment", a.comment);
    }

    /** The project's log of one type, newest first, between start and end (yyyy-MM-dd, both included). */
    private Object actionList(Http.Request q) throws Http.Fail {
        String projectId = q.need("projectID");
        memberProject(q, projectId);
        String type = q.need("type");
        String start = q.param("start");
        String end = q.param("end");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.actionRecords.size() - 1; i >= 0; i--) {
            State.ActionRecord a = state.actionRecords.get(i);
            String day = a.lastModifyTime.substring(0, 10);
            if (!a.projectId.equals(projectId) || !a.type.equals(type)
                    || start != null && day.compareTo(start) < 0 || end != null && day.compareTo(end) > 0) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lastModifyTime", a.lastModifyTime);
            m.put("comment", a.comment);
            rows.add(m);
        }
        return q.page(rows);
    }
}
