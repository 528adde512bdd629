// Stand-in of the app's REST server: the safety endpoints (confined-space reports and their six approval steps,
// safety documents, teaching videos and who watched them), seeded from seed-safety.json beside this file.
// The reports live in State.safetyReports, where the message centre and the daily check read them too.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SafetyRoutes {

    /** The role that acts at each step (1-based): the applicant, then the five approvers. */
    static final int[] STEP_ROLES = {1, 2, 3, 4, 6, 7};
    /** Roles that may apply (SManagerActivity's rule). */
    static final List<Integer> APPLY_ROLES = Arrays.asList(1, 2, 5, 6, 7, 9, 11);

    /** A category of the confined-space tree (queryCat type 4) or of the documents and videos. */
    static class Cat {
        String id;
        String label;
        List<Cat> children = new ArrayList<>();
    }

    /** A safety document (type "1") or teaching video (type "2"); content is the served file's text. */
    static class Teach {
        String id;
        String catID;
        String type;
        String title;
        String fileType;
        String filePath;
        String originalFileName;
        String lastModifyTime;
        String content;
    }

    static class Watch {
        String userId;
        String videoId;
    }

    static class Seed {
        List<Cat> spaceCats = new ArrayList<>();
        List<Cat> documentCats = new ArrayList<>();
        List<Cat> videoCats = new ArrayList<>();
        List<Teach> teach = new ArrayList<>();
        List<Watch> watched = new ArrayList<>();
        List<State.SafetyReport> reports = new ArrayList<>();
    }

    private final State state;
    private final Seed seed;

    private SafetyRoutes(State state, Seed seed) {
        this.state = state;
        this.seed = seed;
    }

    static void register(Server s) {
        SafetyRoutes r = new SafetyRoutes(s.state, load());
        s.state.safetyReports.addAll(r.seed.reports);
        for (Teach t : r.seed.teach) {
            String type = URLConnection.guessContentTypeFromName(t.filePath);
            s.state.files.put("/" + t.filePath, new State.StoredFile(t.originalFileName,
                    type == null ? "application/octet-stream" : type, t.content.getBytes(StandardCharsets.UTF_8)));
        }
        s.route("projectapi/queryCat", true, r::categoryTree);
        s.route("projectapi/statisticsSecurity", true, r::statistics);
        s.route("projectapi/querySecurityCheckMessageParentID", true, r::reportsBy);
        s.route("projectapi/query_security_user", true, r::stepMen);
        s.route("projectapi/queryLastSecurity", true, r::report);
        s.route("projectapi/addSecurity", true, r::add);
        s.route("projectapi/updateSeurity", true, r::update);
        s.route("projectapi/statisticsCatByType", true, r::documentCats);
        s.route("projectapi/querySecurityTeachList", true, r::teachList);
        s.route("projectapi/statisticsSecurityTeachVideoFromMobile", true, r::videoStats);
        s.route("projectapi/recordUserWatchVideo", true, r::watch);
    }

    /** Reads seed-safety.json from the class path (/server/seed-safety.json), or from stubs/server. */
    private static Seed load() {
        InputStream in = SafetyRoutes.class.getResourceAsStream("/server/seed-safety.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed-safety.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("safety seed not readable", e);
        }
    }

    // ---- categories and statistics

    private Object categoryTree(Http.Request q) {
        return "4".equals(q.param("type")) ? seed.spaceCats : new ArrayList<>();
    }

    private Object statistics(Http.Request q) throws Http.Fail {
        String project = q.need("projectID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Cat top : seed.spaceCats) {
            for (Cat cat : top.children) {
                int[] counts = new int[3];
                for (State.SafetyReport r : state.safetyReports) {
                    if (project.equals(r.projectId) && cat.id.equals(r.catId)) {
                        counts[r.approvalStatus]++;
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("catID", cat.id);
                row.put("name", cat.label);
                row.put("approvalded", counts[1]);
                row.put("approvaling", counts[0]);
                row.put("reapproval", counts[2]);
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("groupByCatForApprovalStatusCount", rows);
        return data;
    }

    /** A project's reports of one state or of one category (or its parent), newest first. */
    private Object reportsBy(Http.Request q) throws Http.Fail {
        String project = q.need("projectID");
        String st = q.param("state");
        String cat = q.param("catID");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.safetyReports.size() - 1; i >= 0; i--) {
            State.SafetyReport r = state.safetyReports.get(i);
            if (project.equals(r.projectId) && (st == null || st.equals(String.valueOf(r.approvalStatus)))
                    && (cat == null || cat.equals(r.catId) || cat.equals(parentOf(r.catId)))) {
                rows.add(message(r, q.user));
            }
        }
        return q.page(rows);
    }

    /** A report as the message lists show it (QualityMessageBean). */
    private static Map<String, Object> message(State.SafetyReport r, State.User reader) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("projectId", r.projectId);
        m.put("catID", r.catId);
        m.put("readIs", String.valueOf(reader != null && r.readBy.contains(reader.id)));
        m.put("name", r.desc);
        m.put("applicantDate", r.applicantDate);
        m.put("projectCatName", r.catName);
        m.put("approvalStatus", r.approvalStatus);
        m.put("inspectionReport", r.inspectionReport);
        return m;
    }

    // ---- reports

    /** The default person of steps 2..6: the project's first member with the step's role (empty when none). */
    private Object stepMen(Http.Request q) throws Http.Fail {
        State.Project p = project(q.need("projectId"));
        List<Map<String, Object>> men = new ArrayList<>();
        for (int i = 1; i < STEP_ROLES.length; i++) {
            State.User found = null;
            for (String id : p.members) {
                State.User u = state.userById(id);
                if (u != null && u.role == STEP_ROLES[i]) {
                    found = u;
                    break;
                }
            }
            Map<String, Object> man = new LinkedHashMap<>();
            man.put("id", found == null ? "" : found.id);
            man.put("user_name", found == null ? "" : found.username);
            man.put("phone", found == null ? "" : found.phone);
            men.add(man);
        }
        return men;
    }

    /** The stored report with its steps (QualityReport_Bean). */
    private Object report(Http.Request q) throws Http.Fail {
        State.SafetyReport r = find(q.need("id"));
        State.Project p = state.projects.stream().filter(x -> x.id.equals(r.projectId)).findFirst().orElse(new State.Project());
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", r.id);
        b.put("name", r.desc);
        b.put("projcetCatName", r.catName);
        b.put("applicantDate", r.applicantDate);
        b.put("projectID", r.projectId);
        b.put("projectName", p.name);
        b.put("constructionUnit", p.construction);
        b.put("supervisionUnit", p.supervisor);
        b.put("createTime", r.createTime);
        b.put("applicantName", name(r.applicant));
        b.put("location", r.location);
        b.put("latitude", r.latitude);
        b.put("longitude", r.longitude);
        b.put("startTime", r.startTime);
        b.put("endTime", r.endTime);
        b.put("num", r.num);
        b.put("length", r.length);
        b.put("remark", r.desc);
        b.put("attachmentDescription", r.attachmentDescription);
        b.put("approvalStatus", r.approvalStatus);
        b.put("inspectionReport", r.inspectionReport);
        b.put("setup", r.steps.size());
        List<Map<String, Object>> persons = new ArrayList<>();
        for (State.SafetyStep s : r.steps) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userName", name(s.userId));
            m.put("createTime", s.createTime);
            m.put("remark", s.remark);
            m.put("signature", s.signature);
            m.put("nextUserName", name(s.nextUser));
            m.put("approvalStatus", s.approvalStatus);
            m.put("inspectionReport", s.inspectionReport);
            m.put("attachments", s.attachments);
            persons.add(m);
        }
        b.put("checkPersons", persons);
        List<Map<String, String>> sendTo = new ArrayList<>();
        for (String id : r.sendToUsers) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("0", id);
            m.put("1", name(id));
            sendTo.add(m);
        }
        b.put("sendToUsers", sendTo);
        return b;
    }

    /** A new report: step 1 is the applicant's, the next user is whose turn it is. */
    private Object add(Http.Request q) throws Http.Fail {
        if (!APPLY_ROLES.contains(q.user.role)) {
            throw new Http.Fail("您当前无权限申请任务");
        }
        State.Project p = project(q.need("projectID"));
        if (!p.members.contains(q.user.id)) {
            throw new Http.Fail("您不是该项目成员");
        }
        Cat cat = leaf(q.need("catID"));
        if (cat == null) {
            throw new Http.Fail("受限空间分类不存在");
        }
        State.User next = member(p, q.need("nextUser"));
        State.SafetyReport r = new State.SafetyReport();
        int id = 8000;
        for (State.SafetyReport x : state.safetyReports) {
            id = Math.max(id, Integer.parseInt(x.id));
        }
        r.id = String.valueOf(id + 1);
        r.projectId = p.id;
        r.catId = cat.id;
        r.catName = cat.label;
        r.applicant = q.user.id;
        r.applicantDate = q.need("applicantDate");
        r.createTime = now();
        r.desc = q.need("desc");
        r.attachmentDescription = q.param("attachmentDescription");
        r.startTime = q.need("startTime");
        r.endTime = q.need("endTime");
        r.num = q.need("num");
        r.length = q.need("length");
        r.location = q.need("location");
        r.latitude = q.param("latitude");
        r.longitude = q.param("longitude");
        r.nextUser = next.id;
        r.readBy.add(q.user.id);
        for (String to : q.need("sendToUsers").split(",")) {
            r.sendToUsers.add(member(p, to.trim()).id);
        }
        State.SafetyStep s = new State.SafetyStep();
        s.userId = q.user.id;
        s.createTime = r.createTime;
        s.remark = "";
        s.nextUser = next.id;
        s.attachments.addAll(files(q.param("attachments"), 2));
        s.attachments.addAll(files(q.param("attachmentFiles"), 1));
        r.steps.add(s);
        state.safetyReports.add(r);
        state.addNotification(next.id, p.id, 2, r.id, q.user.username + "提交了" + r.catName + "受限空间作业申请，请您审批");
        return r.id;
    }

    /**
     * One approval step: only the user whose turn it is, at the report's current step, while it is in approval.
     * Passing needs the signature and, before the last step, the next user; the last step agrees or not.
     */
    private Object update(Http.Request q) throws Http.Fail {
        State.SafetyReport r = find(q.need("id"));
        int step = r.steps.size() + 1;
        if (r.approvalStatus != 0 || step > STEP_ROLES.length) {
            throw new Http.Fail("该申请已结束审批");
        }
        if (q.intParam("setup", 0) != step) {
            throw new Http.Fail("审批步骤已变化，请刷新后重试");
        }
        if (!q.user.id.equals(r.nextUser) || q.user.role != STEP_ROLES[step - 1]) {
            throw new Http.Fail("当前不是您的审批步骤");
        }
        int status = q.intParam("approvalStatus", -1);
        boolean last = step == STEP_ROLES.length;
        boolean pass = last ? status == 1 : status == 0;
        if (!pass && status != 2) {
            throw new Http.Fail("审批状态有误");
        }
        String signature = stored(q.param("signature"));
        if (pass && signature == null) {
            throw new Http.Fail("您还未签名");
        }
        State.SafetyStep s = new State.SafetyStep();
        if (pass && !last) {
            s.nextUser = member(project(r.projectId), q.need("nextUser")).id;
        }
        s.userId = q.user.id;
        s.createTime = now();
        s.remark = q.param("remark") == null ? "" : q.param("remark");
        s.signature = signature;
        s.approvalStatus = status;
        s.inspectionReport = last && pass ? 1 : 0;
        s.attachments.addAll(files(q.param("attachments"), 2));
        r.steps.add(s);
        r.nextUser = s.nextUser;
        r.readBy.clear();
        r.readBy.add(q.user.id);
        if (last || !pass) {
            r.approvalStatus = status;
            r.inspectionReport = s.inspectionReport;
            state.addNotification(r.applicant, r.projectId, 2, r.id, "您的" + r.catName + "受限空间作业申请"
                    + (pass ? "已审批通过" : last ? "未获同意" : "已被驳回"));
        } else {
            state.addNotification(r.nextUser, r.projectId, 2, r.id, q.user.username + "已审批" + r.catName
                    + "受限空间作业申请，请您审批");
        }
        return null;
    }

    // ---- documents and videos

    private Object documentCats(Http.Request q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("5".equals(q.param("type"))) {
            for (Cat c : seed.documentCats) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("catID", c.id);
                row.put("name", c.label);
                row.put("count", teach("1", c.id).size());
                rows.add(row);
            }
        }
        return rows;
    }

    private Object teachList(Http.Request q) throws Http.Fail {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Teach t : teach(q.need("type"), q.need("catID"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", t.id);
            row.put("catID", t.catID);
            row.put("title", t.title);
            row.put("fileType", t.fileType);
            row.put("filePath", t.filePath);
            row.put("originalFileName", t.originalFileName);
            row.put("lastModifyTime", t.lastModifyTime);
            rows.add(row);
        }
        rows.sort((a, b) -> ((String) b.get("lastModifyTime")).compareTo((String) a.get("lastModifyTime")));
        return q.page(rows);
    }

    /** Per video category, how many of its videos the user has watched and not watched. */
    private Object videoStats(Http.Request q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Cat c : seed.videoCats) {
            int watched = 0;
            List<Teach> videos = teach("2", c.id);
            for (Teach t : videos) {
                if (watched(q.user.id, t.id)) {
                    watched++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("catID", c.id);
            row.put("catName", c.label);
            row.put("watched", String.valueOf(watched));
            row.put("notWatched", String.valueOf(videos.size() - watched));
            rows.add(row);
        }
        return rows;
    }

    private Object watch(Http.Request q) throws Http.Fail {
        String id = q.need("id");
        if (seed.teach.stream().noneMatch(t -> t.id.equals(id) && t.type.equals("2"))) {
            throw new Http.Fail("视频不存在");
        }
        if (!watched(q.user.id, id)) {
            Watch w = new Watch();
            w.userId = q.user.id;
            w.videoId = id;
            seed.watched.add(w);
        }
        return null;
    }

    // ---- helpers

    private List<Teach> teach(String type, String catId) {
        List<Teach> list = new ArrayList<>();
        for (Teach t : seed.teach) {
            if (t.type.equals(type) && t.catID.equals(catId)) {
                list.add(t);
            }
        }
        return list;
    }

    private boolean watched(String userId, String videoId) {
        return seed.watched.stream().anyMatch(w -> w.userId.equals(userId) && w.videoId.equals(videoId));
    }

    private State.SafetyReport find(String id) throws Http.Fail {
        for (State.SafetyReport r : state.safetyReports) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        throw new Http.Fail("该申请不存在");
    }

    private State.Project project(String id) throws Http.Fail {
        for (State.Project p : state.projects) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Http.Fail("项目不存在");
    }

    private State.User member(State.Project p, String id) throws Http.Fail {
        State.User u = state.userById(id);
        if (u == null || !p.members.contains(u.id)) {
            throw new Http.Fail("人员不是该项目成员");
        }
        return u;
    }

    private Cat leaf(String id) {
        for (Cat top : seed.spaceCats) {
            for (Cat c : top.children) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    private String parentOf(String catId) {
        for (Cat top : seed.spaceCats) {
            for (Cat c : top.children) {
                if (c.id.equals(catId)) {
                    return top.id;
                }
            }
        }
        return null;
    }

    private String name(String userId) {
        State.User u = userId == null ? null : state.userById(userId);
        return u == null ? "" : u.username;
    }

    /** The attachments sent as JSON [{fileName, fileSize, originalFileName}], each named by its served path. */
    private List<Map<String, Object>> files(String json, int type) throws Http.Fail {
        List<Map<String, Object>> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        List<Map<String, Object>> sent = new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        for (Map<String, Object> f : sent) {
            String path = stored((String) f.get("fileName"));
            if (path == null) {
                throw new Http.Fail("附件不存在");
            }
            Map<String, Object> a = new LinkedHashMap<>(f);
            a.put("fileName", path);
            a.put("type", type);
            list.add(a);
        }
        return list;
    }

    /**
     * The served path of an uploaded file named by its saved name, its path, or the tail of its path (the app
     * sends the upload's saveFileName, or the part of the signature template's path from its last "/"); null
     * when no such file was uploaded.
     */
    private String stored(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return state.pathOf(name);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
