// Stand-in of the app's REST server: the home page (the user's projects, dust devices and readings), the
// approval messages and the system notifications with their read state; seeded from seed-home.json beside this file.
//
// Data read here (State):
// - projects (shared): a user's projects are those that list the user among their members.
// - devices: {projectId, type 1 camera / 2 dust sensor, deviceSn, name}; dustReadings: {deviceSn, time, temp..}.
// - qualityReports (type 1) and safetyReports (type 2), stored and moved by QualityRoutes / SafetyRoutes: a report
//   is in the messages of its applicant, of nextUser, of its sendToUsers and of each step's user; approvalStatus is
//   the message state (0 in approval, 1 approved, 2 rejected); it is unread for a user until readBy holds the id
//   (addReadRecord with type 1 / 2 and the report's id adds it; clear readBy to make a changed report unread).
// - notifications: one per recipient, added with State.addNotification(userId, projectId, type, fid, comment) by
//   whatever stores the thing it tells of (a daily check: type 5, fid = the DailyCheck's id); addReadRecord with
//   its id, or one_key_read, marks it read.
// - dailyChecks, stored by ContactsRoutes (addSecurityCheckOnWorkAttendance), answered by
//   queryQuerySecurityCheckWorkAttendance with names in place of ids.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class HomeRoutes {

    /** What seed-home.json holds; each list is added to the State's list of the same name. */
    private static class Seed {
        List<State.Device> devices = new ArrayList<>();
        List<State.DustReading> dustReadings = new ArrayList<>();
        List<State.DailyCheck> dailyChecks = new ArrayList<>();
        List<State.Notification> notifications = new ArrayList<>();
    }

    private final State state;

    private HomeRoutes(State state) {
        this.state = state;
    }

    static void register(Server s) {
        HomeRoutes h = new HomeRoutes(s.state);
        h.seed();
        s.route("projectapi/projectInfos", true, h::projects);
        s.route("dustapi/queryDustDeviceByProjectIDV2", true, h::devices);
        s.route("dustapi/queryDustInfo", true, h::dustInfo);
        s.route("projectapi/queryCheckMessageCountInfo", true, h::countByState);
        s.route("projectapi/queryCheckMessage", true, q -> h.messages(q, 1));
        s.route("projectapi/querySecurityCheckMessage", true, q -> h.messages(q, 2));
        s.route("projectapi/queryCheckMessageReadRecordCount", true, h::unreadCount);
        s.route("projectapi/addReadRecord", true, h::read);
        s.route("projectapi/querySysNotification", true, h::notifications);
        s.route("projectapi/one_key_read", true, h::readAll);
        s.route("projectapi/queryQuerySecurityCheckWorkAttendance", true, h::dailyCheck);
    }

    private void seed() {
        InputStream in = HomeRoutes.class.getResourceAsStream("/server/seed-home.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed-home.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Seed seed = new Gson().fromJson(reader, Seed.class);
                state.devices.addAll(seed.devices);
                state.dustReadings.addAll(seed.dustReadings);
                state.dailyChecks.addAll(seed.dailyChecks);
                state.notifications.addAll(seed.notifications);
                for (State.DailyCheck c : seed.dailyChecks) {
                    for (Map<String, Object> photo : c.attachments) {
                        String path = String.valueOf(photo.get("fileName"));
                        state.files.put(path, new State.StoredFile(String.valueOf(photo.get("originalFileName")),
                                "image/png", picture(state.files.size())));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("home seed not readable", e);
        }
    }

    /** A small plain picture standing for a seeded photo, its colour taken from n. */
    private static byte[] picture(int n) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((n % 8) / 8f, 0.4f, 0.9f));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The user the list is for: the account sent as username, else the caller. */
    private State.User who(Http.Request q) {
        String account = q.param("username");
        State.User u = account == null ? null : state.userByAccount(account);
        return u == null ? q.user : u;
    }

    // ---- home

    private Object projects(Http.Request q) {
        List<Object> rows = new ArrayList<>();
        Gson gson = new Gson();
        for (State.Project p : state.projectsOf(who(q))) {
            JsonObject row = gson.toJsonTree(p).getAsJsonObject();
            row.remove("members");
            rows.add(row);
        }
        return q.page(rows);
    }

    private Object devices(Http.Request q) throws Http.Fail {
        String project = q.need("projectID");
        int type = q.intParam("type", 0);
        List<State.Device> list = new ArrayList<>();
        for (State.Device d : state.devices) {
            if (d.projectId.equals(project) && (type == 0 || d.type == type)) {
                list.add(d);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceList", list);
        return data;
    }

    /** The device's latest reading, or no data when it has none. */
    private Object dustInfo(Http.Request q) throws Http.Fail {
        String sn = q.need("deviceSn");
        boolean known = false;
        for (State.Device d : state.devices) {
            known |= d.deviceSn.equals(sn);
        }
        if (!known) {
            throw new Http.Fail("设备不存在");
        }
        State.DustReading latest = null;
        for (State.DustReading r : state.dustReadings) {
            if (r.deviceSn.equals(sn) && (latest == null || r.time.compareTo(latest.time) >= 0)) {
                latest = r;
            }
        }
        return latest;
    }

    // ---- approval messages

    private static boolean concerns(String user, String applicant, String nextUser, List<String> sendTo, List<String> steps) {
        return user.equals(applicant) || user.equals(nextUser) || sendTo.contains(user) || steps.contains(user);
    }

    /** One row of the message lists (QualityMessageBean), newest first by createTime. */
    private static class Message {
        String id;
        String projectId;
        String catID;
        String readIs;
        String name;
        String applicantDate;
        String projectCatName;
        int approvalStatus;
        int inspectionReport;
        transient String createTime;
    }

    /** The reports of the type (1 quality, 2 safety) in the user's messages, in the project when one is given. */
    private List<Message> messagesOf(State.User u, int type, String project) {
        List<Message> list = new ArrayList<>();
        if (type == 1) {
            for (State.QualityReport r : state.qualityReports) {
                List<String> steps = new ArrayList<>();
                for (State.QualityStep s : r.steps) {
                    steps.add(s.userId);
                }
                if (concerns(u.id, r.applicant, r.nextUser, r.sendToUsers, steps)) {
                    list.add(0, message(r.id, r.projectId, r.catId, r.readBy.contains(u.id), r.catName, r.applicantDate,
                            r.parentCatName, r.approvalStatus, r.inspectionReport, r.createTime));
                }
            }
        } else {
            for (State.SafetyReport r : state.safetyReports) {
                List<String> steps = new ArrayList<>();
                for (State.SafetyStep s : r.steps) {
                    steps.add(s.userId);
                }
                if (concerns(u.id, r.applicant, r.nextUser, r.sendToUsers, steps)) {
                    list.add(0, message(r.id, r.projectId, r.catId, r.readBy.contains(u.id), r.catName, r.applicantDate,
                            r.desc, r.approvalStatus, r.inspectionReport, r.createTime));
                }
            }
        }
        list.removeIf(m -> project != null && !project.equals(m.projectId));
        list.sort(Comparator.comparing((Message m) -> m.createTime == null ? "" : m.createTime).reversed());
        return list;
    }

    private static Message message(String id, String projectId, String catID, boolean read, String name, String date,
                                   String catName, int approvalStatus, int inspectionReport, String createTime) {
        Message m = new Message();
        m.id = id;
        m.projectId = projectId;
        m.catID = catID;
        m.readIs = String.valueOf(read);
        m.name = name;
        m.applicantDate = date;
        m.projectCatName = catName;
        m.approvalStatus = approvalStatus;
        m.inspectionReport = inspectionReport;
        m.createTime = createTime;
        return m;
    }

    /** Per state: column0 in approval, column1 approved, column2 rejected. */
    private Object countByState(Http.Request q) throws Http.Fail {
        int[] n = new int[3];
        for (Message m : messagesOf(who(q), q.intParam("type", 1), q.param("projectID"))) {
            if (m.approvalStatus >= 0 && m.approvalStatus < 3) {
                n[m.approvalStatus]++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < 3; i++) {
            data.put("column" + i, n[i]);
        }
        return data;
    }

    private Object messages(Http.Request q, int type) throws Http.Fail {
        int wanted = Integer.parseInt(q.need("state").trim());
        List<Message> list = messagesOf(who(q), type, null);
        list.removeIf(m -> m.approvalStatus != wanted);
        return q.page(list);
    }

    /** Unread in the project: type 0 notifications, 1 quality reports, 2 safety reports. */
    private Object unreadCount(Http.Request q) {
        State.User u = who(q);
        String project = q.param("projectID");
        int type = q.intParam("type", 0);
        int n = 0;
        if (type == 0) {
            for (State.Notification x : state.notifications) {
                if (x.userId.equals(u.id) && !x.readIs && (project == null || project.equals(x.projectId))) {
                    n++;
                }
            }
        } else {
            for (Message m : messagesOf(u, type, project)) {
                if (m.readIs.equals("false")) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Marks read: the caller's notification of that id, else the report of the type (1 quality, 2 safety). */
    private Object read(Http.Request q) throws Http.Fail {
        String id = q.need("id");
        State.Notification n = state.notificationById(id);
        if (n != null && n.userId.equals(q.user.id)) {
            n.readIs = true;
            return null;
        }
        List<String> readBy = null;
        String type = q.need("type");
        if (type.equals("1")) {
            for (State.QualityReport r : state.qualityReports) {
                readBy = r.id.equals(id) ? r.readBy : readBy;
            }
        } else if (type.equals("2")) {
            for (State.SafetyReport r : state.safetyReports) {
                readBy = r.id.equals(id) ? r.readBy : readBy;
            }
        }
        if (readBy == null) {
            throw new Http.Fail("消息不存在");
        }
        if (!readBy.contains(q.user.id)) {
            readBy.add(q.user.id);
        }
        return null;
    }

    // ---- system notifications

    private List<State.Notification> notificationsOf(State.User u, String project) {
        List<State.Notification> list = new ArrayList<>();
        for (State.Notification n : state.notifications) {
            if (n.userId.equals(u.id) && (project == null || project.equals(n.projectId))) {
                list.add(0, n);
            }
        }
        list.sort(Comparator.comparing((State.Notification n) -> n.createTime).reversed());
        return list;
    }

    private Object notifications(Http.Request q) {
        return q.page(notificationsOf(who(q), q.param("projectID")));
    }

    private Object readAll(Http.Request q) {
        for (State.Notification n : notificationsOf(who(q), q.param("projectID"))) {
            n.readIs = true;
        }
        return null;
    }

    /** A daily check as SQDailyCheckActivity shows it: the space's and the people's names, the photos' paths. */
    private Object dailyCheck(Http.Request q) throws Http.Fail {
        String id = q.need("id");
        State.DailyCheck c = null;
        for (State.DailyCheck x : state.dailyChecks) {
            c = x.id.equals(id) ? x : c;
        }
        if (c == null) {
            throw new Http.Fail("检查记录不存在");
        }
        String space = c.securityName;
        String desc = c.desc;
        for (State.SafetyReport r : state.safetyReports) {
            if (r.id.equals(c.securityID)) {
                space = space == null ? r.catName : space;
                desc = desc == null ? r.desc : desc;
            }
        }
        List<Map<String, String>> sendTo = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String userId : c.sendToUsers) {
            Map<String, String> man = new LinkedHashMap<>();
            man.put("0", userId);
            man.put("1", nameOf(userId));
            sendTo.add(man);
            names.add(man.get("1"));
        }
        List<Map<String, Object>> photos = new ArrayList<>();
        for (Map<String, Object> a : c.attachments) {
            Map<String, Object> photo = new LinkedHashMap<>(a);
            photo.put("fileName", servedPath(String.valueOf(a.get("fileName"))));
            photos.add(photo);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", c.id);
        data.put("securityID", space == null ? c.securityID : space);
        data.put("desc", desc);
        data.put("checkUnit", nameOf(c.checkUnit));
        data.put("lastModifyTime", c.lastModifyTime);
        data.put("result", c.result);
        data.put("sendToUser", String.join("、", names));
        data.put("sendToUsers", sendTo);
        data.put("attachments", photos);
        return data;
    }

    private String nameOf(String userId) {
        State.User u = state.userById(userId);
        return u == null ? userId : u.username;
    }

    /** The stored file's path ("/upload/…/x.jpg") for a saved file name, as BASE_URL_file + path serves it. */
    private String servedPath(String fileName) {
        if (fileName.startsWith("/")) {
            return fileName;
        }
        String path = state.pathOf(fileName);
        return path == null ? "/" + fileName : path;
    }
}
