// Stand-in of the app's REST server: the contact book (folders per project with sub-folders and people, a person's
// details), the approved confined spaces for the daily check, and the daily checks with a notification for each
// recipient. The contact book is seeded from seed-contacts.json beside this file.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactsRoutes {

    /** A folder of a project's contact book; parentId null for the top level. */
    static class Folder {
        String id;
        String projectId;
        String parentId;
        String name;
    }

    /** A person in a folder: a user of the app (id = user id) with the folder's job title and level. */
    static class Person {
        String id;
        String folderId;
        String remark;
        String spare4;
    }

    static class Seed {
        List<Folder> folders = new ArrayList<>();
        List<Person> people = new ArrayList<>();
    }

    private final State state;
    private final Seed book;

    private ContactsRoutes(State state, Seed book) {
        this.state = state;
        this.book = book;
    }

    static void register(Server s) {
        ContactsRoutes r = new ContactsRoutes(s.state, load());
        s.route("userapi/app_query_mail", true, r::folders);
        s.route("userapi/query_mail_user", true, r::people);
        s.route("userapi/query_user_by_id", true, r::person);
        s.route("projectapi/queryApprovedSecurity", true, r::approvedSpaces);
        s.route("projectapi/addSecurityCheckOnWorkAttendance", true, r::addCheck);
    }

    /** Reads seed-contacts.json from the class path (/server/seed-contacts.json), or from stubs/server/. */
    private static Seed load() {
        InputStream in = ContactsRoutes.class.getResourceAsStream("/server/seed-contacts.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed-contacts.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("contacts seed not readable", e);
        }
    }

    // ---- contact book

    /** Folders under parentCuid (the top level without it); a name searches the whole branch. */
    private Object folders(Http.Request q) {
        String project = q.param("projectId");
        String parent = q.param("parentCuid");
        String name = q.param("name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Folder f : book.folders) {
            if (!f.projectId.equals(project)) {
                continue;
            }
            boolean match = name == null ? same(f.parentId, parent) : f.name.contains(name) && below(f, parent);
            if (match) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", f.id);
                row.put("name", f.name);
                row.put("spare5", String.valueOf(peopleIn(f).size()));
                row.put("spare6", children(f).isEmpty() ? 0 : 1);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The people of one folder (groupCuid), optionally those whose name holds the text. */
    private Object people(Http.Request q) throws Http.Fail {
        String folderId = q.need("groupCuid");
        String name = q.param("name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Person p : book.people) {
            if (!p.folderId.equals(folderId)) {
                continue;
            }
            Map<String, Object> row = man(p);
            if (row != null && (name == null || String.valueOf(row.get("user_name")).contains(name))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Object person(Http.Request q) throws Http.Fail {
        String id = q.need("id");
        for (Person p : book.people) {
            if (p.id.equals(id)) {
                Map<String, Object> row = man(p);
                if (row != null) {
                    return row;
                }
            }
        }
        throw new Http.Fail("该联系人不存在");
    }

    /** A person as ConnectManBean reads it; null once the user is gone. */
    private Map<String, Object> man(Person p) {
        State.User u = state.userById(p.id);
        if (u == null) {
            return null;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", u.id);
        row.put("user_name", u.username);
        row.put("phone", u.phone);
        row.put("email", u.email);
        row.put("remark", p.remark);
        row.put("spare4", p.spare4);
        return row;
    }

    private List<Folder> children(Folder f) {
        List<Folder> list = new ArrayList<>();
        for (Folder c : book.folders) {
            if (f.id.equals(c.parentId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Distinct people of the folder and its sub-folders. */
    private Set<String> peopleIn(Folder f) {
        Set<String> ids = new LinkedHashSet<>();
        for (Person p : book.people) {
            if (p.folderId.equals(f.id) && state.userById(p.id) != null) {
                ids.add(p.id);
            }
        }
        for (Folder c : children(f)) {
            ids.addAll(peopleIn(c));
        }
        return ids;
    }

    /** Whether f lies anywhere below the folder parent (below the top when parent is null). */
    private boolean below(Folder f, String parent) {
        String up = f.parentId;
        while (up != null) {
            if (up.equals(parent)) {
                return true;
            }
            up = folder(up).parentId;
        }
        return parent == null;
    }

    private Folder folder(String id) {
        for (Folder f : book.folders) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        throw new IllegalStateException("no folder " + id);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---- daily confined-space check

    /** The project's confined-space reports that went through approval and were agreed. */
    private Object approvedSpaces(Http.Request q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.SafetyReport r : state.safetyReports) {
            if (r.projectId.equals(q.param("projectID")) && approved(r)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", r.id);
                row.put("name", spaceName(r));
                row.put("remark", r.desc);
                row.put("location", r.location);
                row.put("startTime", r.startTime);
                row.put("endTime", r.endTime);
                rows.add(row);
            }
        }
        return rows;
    }

    private State.DailyCheck checkById(String id) {
        for (State.DailyCheck c : state.dailyChecks) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static boolean approved(State.SafetyReport r) {
        return r.approvalStatus == 1 && r.inspectionReport == 1;
    }

    private static String spaceName(State.SafetyReport r) {
        return r.location == null || r.location.isEmpty() ? r.catName : r.catName + "（" + r.location + "）";
    }

    /** Stores the check of an approved space by the calling user and notifies each recipient. */
    private Object addCheck(Http.Request q) throws Http.Fail {
        State.SafetyReport space = null;
        for (State.SafetyReport r : state.safetyReports) {
            if (r.id.equals(q.need("securityID")) && approved(r)) {
                space = r;
            }
        }
        if (space == null) {
            throw new Http.Fail("该受限空间项目不存在或未审批");
        }
        List<String> recipients = new ArrayList<>();
        for (String id : q.need("sendUser").split(",")) {
            if (state.userById(id.trim()) == null) {
                throw new Http.Fail("抄送人不存在");
            }
            recipients.add(id.trim());
        }
        List<Map<String, Object>> photos = new Gson().fromJson(q.need("attachments"),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        if (photos.size() != 8) {
            throw new Http.Fail("检查照片须为8张");
        }
        String result = q.need("result");
        State.DailyCheck c = new State.DailyCheck();
        int n = state.dailyChecks.size();
        do {
            c.id = "DC" + (++n);
        } while (checkById(c.id) != null);
        c.projectId = space.projectId;
        c.securityID = space.id;
        c.securityName = spaceName(space);
        c.desc = space.desc;
        c.checkUnit = q.user.id;
        c.result = "1".equals(result) ? 1 : 0;
        c.finshIs = "1".equals(q.param("finshIs")) ? 1 : 0;
        c.sendToUsers = recipients;
        c.attachments = photos;
        c.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        c.lastModifyTime = c.createTime;
        state.dailyChecks.add(c);
        String comment = q.user.username + "提交了受限空间每日检查：" + c.securityName + "，"
                + (c.result == 1 ? "检查合格" : "检查不合格");
        for (String to : recipients) {
            state.addNotification(to, c.projectId, 5, c.id, comment);
        }
        return null;
    }
}
