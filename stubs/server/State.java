// Stand-in of the app's REST server: its state, kept in memory and seeded from seed.json beside this file.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class User {
        public String id;
        public String phone;
        public String username;
        public String nickName;
        public String email = "";
        /** SHA-256 hex of the password. */
        public String password;
        public int role;
        public int isAdmin;
        public String headImage = "";
        /** Path of the signature template (answered as spare1). */
        public String signature = "";
    }

    public static class Project {
        public String id;
        public String name;
        public String description;
        public String projectLocation;
        public String company;
        public String supervisor;
        public String construction;
        public String designEnterprise;
        public String checkEnterprise;
        /** Ids of the users who work on the project. */
        public List<String> members = new ArrayList<>();
    }

    public static class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * A safety (confined-space) report with its approval steps, stored by SafetyRoutes (addSecurity, updateSeurity);
     * the safety messages (querySecurityCheckMessage) and the daily check (queryApprovedSecurity) read them too.
     */
    public static class SafetyReport {
        public String id;
        public String projectId;
        public String catId;
        public String catName;
        /** User id of the applicant, and the day applied (yyyy-MM-dd). */
        public String applicant;
        public String applicantDate;
        public String createTime;
        /** 0 in approval, 1 approved (inspectionReport 1 agreed, 0 not agreed at the last step), 2 rejected. */
        public int approvalStatus;
        public int inspectionReport;
        /** User id of whose turn it is; null once finished or rejected. */
        public String nextUser;
        /** User ids the report is sent to (copies). */
        public List<String> sendToUsers = new ArrayList<>();
        /** User ids who have opened it. */
        public List<String> readBy = new ArrayList<>();
        public String desc;
        public String attachmentDescription;
        public String startTime;
        public String endTime;
        public String num;
        public String length;
        public String location;
        public String latitude;
        public String longitude;
        /** Step 1 is the applicant's, steps 2..6 the approvers'. */
        public List<SafetyStep> steps = new ArrayList<>();
    }

    public static class SafetyStep {
        public String userId;
        /** User id this step passed the report on to (null on the last step or a rejection). */
        public String nextUser;
        public String createTime;
        public String remark;
        public String signature;
        public int approvalStatus;
        public int inspectionReport;
        /** {type, fileName, fileSize, originalFileName}: type 2 photos, type 1 table files. */
        public List<Map<String, Object>> attachments = new ArrayList<>();
    }

    /**
     * A quality inspection report with its approval steps, stored by QualityRoutes (addQuality, updateQuality);
     * the quality messages (queryCheckMessage) and their counts read them too.
     */
    public static class QualityReport {
        public String id;
        public String projectId;
        /** The tested item (a child of the category tree) and its parent category. */
        public String catId;
        public String catName;
        public String parentCatId;
        public String parentCatName;
        /** User id of the applicant, and the day applied (yyyy-MM-dd). */
        public String applicant;
        public String applicantDate;
        public String createTime;
        /** Stage of the last step: 1 applied, 2..7 the reviewers (stage = role, role 9 counts as 4), 8 the lab. */
        public int setup;
        /** 0 in approval, 1 approved (stage 7 passed it), 2 rejected. */
        public int approvalStatus;
        /** The lab's verdict: 1 qualified, 0 not qualified, -1 not tested yet. */
        public int inspectionReport = -1;
        /** User id of whose turn it is; null once finished or rejected. */
        public String nextUser;
        /** User ids the report is sent to (copies). */
        public List<String> sendToUsers = new ArrayList<>();
        /** User ids who have opened it. */
        public List<String> readBy = new ArrayList<>();
        /** The form as sent by addQuality (applicantUnit, detectionSite, testItems, startEnd, planCheckDate, desc, ...). */
        public Map<String, String> form = new LinkedHashMap<>();
        /** The lab's results: reportCode, partyAOfConstructionContract, issueAReport, third, thirdPartyTestResults. */
        public Map<String, String> lab = new LinkedHashMap<>();
        /** Step 1 is the applicant's, then one per review. */
        public List<QualityStep> steps = new ArrayList<>();
    }

    public static class QualityStep {
        public int setup;
        public String userId;
        public String createTime;
        public String remark;
        public String signature;
        public int approvalStatus;
        public int inspectionReport = -1;
        /** Who this step handed the report to. */
        public String nextUser;
        /** {fileName, fileSize, originalFileName}. */
        public List<Map<String, Object>> attachments = new ArrayList<>();
    }

    /** One entry of the operation log (addUserActionRecord): type 1 quality, 2 safety, 3 safety videos. */
    public static class ActionRecord {
        public String projectId;
        public String userId;
        public String type;
        public String comment;
        /** yyyy-MM-dd HH:mm:ss */
        public String lastModifyTime;
    }

    /**
     * A daily confined-space check (addSecurityCheckOnWorkAttendance), stored by ContactsRoutes: the approved safety
     * report checked, the inspector, the result (1 passed, 0 failed), the recipients and the 8 photos
     * ({fileName, fileSize, originalFileName}); each recipient gets a notification of type 5 whose fid is the id.
     */
    public static class DailyCheck {
        public String id;
        public String projectId;
        public String securityID;
        public String securityName;
        public String desc;
        /** User id of the inspector. */
        public String checkUnit;
        public int result;
        public int finshIs;
        public List<String> sendToUsers = new ArrayList<>();
        public List<Map<String, Object>> attachments = new ArrayList<>();
        /** yyyy-MM-dd HH:mm:ss */
        public String createTime;
        public String lastModifyTime;
    }

    /**
     * A system notification to one user (querySysNotification, HomeRoutes): type 1 quality, 2 safety, 3 dust,
     * 4 meeting, 5 and 6 daily check (fid = the DailyCheck's id; it opens SQDailyCheckActivity), 7 attendance,
     * 8 cameras; fid is the id of what it is about. Add one with addNotification(...); readIs turns true when it is opened
     * (addReadRecord) or by one-key read.
     */
    public static class Notification {
        public String id;
        public String userId;
        public String projectId;
        public int type;
        public String fid;
        public String comment;
        /** yyyy-MM-dd HH:mm:ss */
        public String createTime;
        public String lastModifyTime;
        public boolean readIs;
    }

    /** A device of a project (queryDustDeviceByProjectIDV2): type 1 camera, 2 dust sensor. */
    public static class Device {
        public String projectId;
        public int type;
        public String deviceSn;
        public String name;
    }

    /** One reading of a dust sensor (queryDustInfo answers the latest by time); sfengXiang 0..15 is the wind direction. */
    public static class DustReading {
        public String deviceSn;
        /** yyyy-MM-dd HH:mm:ss */
        public String time;
        public String temp;
        public String tempUnit;
        public String humidity;
        public String humidityUnit;
        public String windSpeed;
        public String windSpeedUnit;
        public double pm25;
        public double pm10;
        public String pm25OrPm10Unit;
        public int sfengXiang;
    }

    /**
     * A meeting the app reported after creating or booking it in the cloud-meeting service (operate_create_meeting,
     * MeetingRoutes): by whom, its subject, the cloud room's id (meetNum), its guest password and its start time.
     */
    public static class Meeting {
        public String id;
        public String userId;
        public String name;
        public String meetNo;
        public String meetNum;
        public String password;
        /** yyyy-MM-dd HH:mm:ss */
        public String meetTime;
        public String createTime;
    }

    public List<User> users = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    public List<SafetyReport> safetyReports = new ArrayList<>();
    public List<QualityReport> qualityReports = new ArrayList<>();
    public List<ActionRecord> actionRecords = new ArrayList<>();
    public List<DailyCheck> dailyChecks = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<DustReading> dustReadings = new ArrayList<>();
    public List<Meeting> meetings = new ArrayList<>();
    private int lastNotificationId;
    /** token → user id. */
    public Map<String, String> tokens = new HashMap<>();
    /** Served path ("/upload/…", "/file/html/…") → file. */
    public Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Seeded pages: path → HTML. */
    private Map<String, String> pages = new LinkedHashMap<>();
    private int lastId;

    /**
     * The served path of an uploaded file, from what the app sends: the path itself, or a name ending it (the
     * saved name, or a template path cut at its last "/"); null when no such file is stored.
     */
    public String pathOf(String name) {
        if (files.containsKey(name)) {
            return name;
        }
        String tail = name.substring(name.lastIndexOf('/') + 1);
        for (String path : files.keySet()) {
            if (path.endsWith("/" + tail)) {
                return path;
            }
        }
        return null;
    }

    /** Reads seed.json from the class path (/server/seed.json), or from stubs/server/seed.json. */
    public static State load() {
        InputStream in = State.class.getResourceAsStream("/server/seed.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                State state = new Gson().fromJson(reader, State.class);
                for (Map.Entry<String, String> page : state.pages.entrySet()) {
                    state.files.put(page.getKey(), new StoredFile(page.getKey(), "text/html; charset=UTF-8",
                            page.getValue().getBytes(StandardCharsets.UTF_8)));
                }
                for (User u : state.users) {
                    state.lastId = Math.max(state.lastId, Integer.parseInt(u.id));
                }
                return state;
            }
        } catch (IOException e) {
            throw new IllegalStateException("server seed not readable", e);
        }
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The account typed at login: the phone or the user name. */
    public User userByAccount(String account) {
        for (User u : users) {
            if (account.equals(u.phone) || account.equals(u.username)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String phone, String passwordHash) {
        User u = new User();
        u.id = String.valueOf(++lastId);
        u.phone = phone;
        u.username = phone;
        u.nickName = phone;
        u.password = passwordHash.toLowerCase();
        u.role = 1;
        users.add(u);
        return u;
    }

    public void removeUser(User u) {
        users.remove(u);
        tokens.values().removeIf(id -> id.equals(u.id));
        for (Project p : projects) {
            p.members.remove(u.id);
        }
    }

    public List<Project> projectsOf(User u) {
        List<Project> list = new ArrayList<>();
        for (Project p : projects) {
            if (p.members.contains(u.id)) {
                list.add(p);
            }
        }
        return list;
    }

    /** Sends a notification to the user (ids "N1", "N2", ...), unread, timed now. */
    public Notification addNotification(String userId, String projectId, int type, String fid, String comment) {
        Notification n = new Notification();
        do {
            n.id = "N" + (++lastNotificationId);
        } while (notificationById(n.id) != null);
        n.userId = userId;
        n.projectId = projectId;
        n.type = type;
        n.fid = fid;
        n.comment = comment;
        n.createTime = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        n.lastModifyTime = n.createTime;
        notifications.add(n);
        return n;
    }

    public Notification notificationById(String id) {
        for (Notification n : notifications) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
