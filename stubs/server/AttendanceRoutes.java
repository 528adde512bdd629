// Stand-in of the app's REST server: the attendance endpoints (clock in and out, today's record, a user's
// statistics by month or week, the project's real-name totals, the project's rules), seeded from
// seed-attendance.json beside this file. Punches are stored per user, project and day; every answer is counted
// from them and the project's rules.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttendanceRoutes {

    /** A project's attendance rule: work and close time (HH:mm), minutes allowed after the work time. */
    public static class Rule {
        public String projectId;
        public String workTime;
        public String closeTime;
        public int lateMinutes;
        public String workPlace;
    }

    /** One user's attendance in one project on one day: the two punches (HH:mm:ss), their photos and places. */
    public static class Punch {
        public String userId;
        public String projectId;
        /** yyyy-MM-dd. */
        public String day;
        public String clockIn;
        public String clockOut;
        public String clockInImage;
        public String clockOutImage;
        public String lng;
        public String lat;
    }

    private static final Map<Server, AttendanceRoutes> BY_SERVER = new IdentityHashMap<>();
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("HH:mm:ss");

    public List<Rule> rules = new ArrayList<>();
    public List<Punch> punches = new ArrayList<>();
    private transient State state;

    static void register(Server s) {
        AttendanceRoutes a = load();
        a.state = s.state;
        BY_SERVER.put(s, a);
        s.route("userapi/app_query_attendance_record", true, a::todayRecord);
        s.route("userapi/add_attendance", true, a::punch);
        s.route("userapi/app_query_user_items", true, a::userItems);
        s.route("userapi/app_statistics_attendance", true, a::projectTotals);
        s.route("userapi/app_query_role", true, a::rule);
    }

    /** The attendance data a server answers from (the tests read and seed punches through it). */
    public static AttendanceRoutes of(Server s) {
        return BY_SERVER.get(s);
    }

    /** Reads seed-attendance.json from the class path (/server/), or from stubs/server/. */
    private static AttendanceRoutes load() {
        InputStream in = AttendanceRoutes.class.getResourceAsStream("/server/seed-attendance.json");
        try {
            if (in == null) {
                in = new FileInputStream(new File("stubs/server/seed-attendance.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, AttendanceRoutes.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("attendance seed not readable", e);
        }
    }

    // ---- endpoints

    /** Today's record of the user in the project: the rule's times and the punches so far. */
    private Object todayRecord(Http.Request q) throws Http.Fail {
        Rule rule = memberRule(q);
        Punch p = find(q.user.id, rule.projectId, LocalDate.now().toString());
        Map<String, Object> attendance = new LinkedHashMap<>();
        if (p != null) {
            attendance.put("clockIn", p.clockIn);
            attendance.put("clockOut", p.clockOut);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("workTime", rule.workTime);
        record.put("closeTime", rule.closeTime);
        record.put("attendance", attendance);
        return record;
    }

    /** clockType 0 starts the day, 1 ends it; at most these two punches a day, each with its photo. */
    private Object punch(Http.Request q) throws Http.Fail {
        Rule rule = memberRule(q);
        String type = q.need("clockType");
        String image = q.need("imageUrl");
        if (!state.files.containsKey(image)) {
            throw new Http.Fail("打卡照片未上传");
        }
        String lng = q.need("lng");
        String lat = q.need("lat");
        String day = LocalDate.now().toString();
        String now = LocalTime.now().format(SECONDS);
        Punch p = find(q.user.id, rule.projectId, day);
        if (type.equals("0")) {
            if (p != null && p.clockIn != null) {
                throw new Http.Fail("今天已打过上班卡");
            }
            if (p == null) {
                p = new Punch();
                p.userId = q.user.id;
                p.projectId = rule.projectId;
                p.day = day;
                punches.add(p);
            }
            p.clockIn = now;
            p.clockInImage = image;
        } else if (type.equals("1")) {
            if (p == null || p.clockIn == null) {
                throw new Http.Fail("请先打上班卡");
            }
            if (p.clockOut != null) {
                throw new Http.Fail("您今天已打满两次卡");
            }
            p.clockOut = now;
            p.clockOutImage = image;
        } else {
            throw new Http.Fail("打卡类型不正确");
        }
        p.lng = lng;
        p.lat = lat;
        return null;
    }

    /**
     * A user's days in a month (queryType 1, date yyyy-MM) or in the week from date (queryType 0, yyyy-MM-dd):
     * the logged-in user, or userId. Each day's record is judged by the rule of its project.
     */
    private Object userItems(Http.Request q) throws Http.Fail {
        State.User user = q.user;
        if (q.param("userId") != null) {
            user = state.userById(q.param("userId"));
            if (user == null) {
                throw new Http.Fail("用户不存在");
            }
        }
        LocalDate from;
        LocalDate to;
        try {
            if (q.need("queryType").equals("1")) {
                YearMonth month = YearMonth.parse(q.need("date"));
                from = month.atDay(1);
                to = month.atEndOfMonth();
            } else {
                from = LocalDate.parse(q.need("date"));
                to = from.plusDays(6);
            }
        } catch (DateTimeParseException e) {
            throw new Http.Fail("日期格式不正确");
        }
        List<Punch> days = new ArrayList<>();
        for (Punch p : punches) {
            LocalDate day = LocalDate.parse(p.day);
            if (p.userId.equals(user.id) && !day.isBefore(from) && !day.isAfter(to)) {
                days.add(p);
            }
        }
        days.sort(Comparator.comparing((Punch p) -> p.day));
        List<Map<String, Object>> workDays = new ArrayList<>();
        List<Map<String, Object>> durationItem = new ArrayList<>();
        List<Map<String, Object>> lateDays = new ArrayList<>();
        List<Map<String, Object>> leaveDays = new ArrayList<>();
        List<Map<String, Object>> lackDays = new ArrayList<>();
        for (Punch p : days) {
            Rule rule = ruleOf(p.projectId);
            Map<String, Object> item = item(p);
            if (p.clockIn != null || p.clockOut != null) {
                workDays.add(item);
            }
            if (p.clockIn != null && p.clockOut != null) {
                durationItem.add(item);
            }
            if (isLate(p, rule)) {
                lateDays.add(item);
            }
            if (isEarly(p, rule)) {
                leaveDays.add(item);
            }
            if (isLack(p)) {
                lackDays.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lackDays", lackDays);
        data.put("durationItem", durationItem);
        data.put("workDays", workDays);
        data.put("leaveDays", leaveDays);
        data.put("lateDays", lateDays);
        return data;
    }

    /** Today in the project: its members, who clocked in (working) and who did not (absent). */
    private Object projectTotals(Http.Request q) throws Http.Fail {
        Rule rule = memberRule(q);
        State.Project project = project(rule.projectId);
        String today = LocalDate.now().toString();
        List<Map<String, Object>> work = new ArrayList<>();
        List<Map<String, Object>> absence = new ArrayList<>();
        for (String id : project.members) {
            State.User u = state.userById(id);
            if (u == null) {
                continue;
            }
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("id", u.id);
            person.put("userName", u.username);
            person.put("headImage", u.headImage);
            Punch p = find(u.id, project.id, today);
            (p != null && p.clockIn != null ? work : absence).add(person);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", work.size() + absence.size());
        data.put("workCount", work.size());
        data.put("absenceCount", absence.size());
        data.put("workUserList", work);
        data.put("absenceUserList", absence);
        return data;
    }

    private Object rule(Http.Request q) throws Http.Fail {
        Rule rule = memberRule(q);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("workPlace", rule.workPlace);
        data.put("workTimeRole", "上班时间" + rule.workTime + "，下班时间" + rule.closeTime + "，每天打上班卡和下班卡各一次");
        data.put("lateRole", (rule.lateMinutes > 0 ? "晚于上班时间" + rule.lateMinutes + "分钟以上" : "晚于上班时间")
                + "打上班卡记为迟到，早于下班时间打下班卡记为早退，只打一次卡记为缺卡");
        return data;
    }

    // ---- the rules the statistics rest on

    static boolean isLate(Punch p, Rule rule) {
        return p.clockIn != null
                && LocalTime.parse(p.clockIn).isAfter(LocalTime.parse(rule.workTime).plusMinutes(rule.lateMinutes));
    }

    static boolean isEarly(Punch p, Rule rule) {
        return p.clockOut != null && LocalTime.parse(p.clockOut).isBefore(LocalTime.parse(rule.closeTime));
    }

    /** A past day with only one of its two punches (today may still get the second one). */
    static boolean isLack(Punch p) {
        return (p.clockIn == null || p.clockOut == null) && LocalDate.parse(p.day).isBefore(LocalDate.now());
    }

    /** Hours between the two punches, to two decimals; 0 without both. */
    static double hours(Punch p) {
        if (p.clockIn == null || p.clockOut == null) {
            return 0;
        }
        long seconds = Duration.between(LocalTime.parse(p.clockIn), LocalTime.parse(p.clockOut)).getSeconds();
        return Math.round(seconds / 36.0) / 100.0;
    }

    /** One day as the app reads it: time (yyyy-MM-dd), clockIn and clockOut (HH:mm), duration (hours). */
    private static Map<String, Object> item(Punch p) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("time", p.day);
        item.put("clockIn", p.clockIn == null ? "" : p.clockIn.substring(0, 5));
        item.put("clockOut", p.clockOut == null ? "" : p.clockOut.substring(0, 5));
        item.put("duration", hours(p));
        return item;
    }

    // ---- lookups

    /** The rule of the request's projectId, for a member of that project. */
    private Rule memberRule(Http.Request q) throws Http.Fail {
        State.Project project = project(q.need("projectId"));
        if (project == null) {
            throw new Http.Fail("项目不存在");
        }
        if (!project.members.contains(q.user.id)) {
            throw new Http.Fail("您不是该项目的成员");
        }
        Rule rule = ruleOf(project.id);
        if (rule == null) {
            throw new Http.Fail("该项目未设置考勤规则");
        }
        return rule;
    }

    private State.Project project(String id) {
        for (State.Project p : state.projects) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Rule ruleOf(String projectId) {
        for (Rule r : rules) {
            if (r.projectId.equals(projectId)) {
                return r;
            }
        }
        return null;
    }

    public Punch find(String userId, String projectId, String day) {
        for (Punch p : punches) {
            if (p.userId.equals(userId) && p.projectId.equals(projectId) && p.day.equals(day)) {
                return p;
            }
        }
        return null;
    }
}
