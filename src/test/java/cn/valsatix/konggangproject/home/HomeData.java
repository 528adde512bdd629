/*
 * Builds the fixtures for the home and message tests by adding users, projects, dust sensors with
 * readings, quality and safety reports and notifications straight into a `server.State`. Each
 * change to a shared list of that state is made while holding the state's lock, and locked lets a
 * test read it under the same lock. Projects come first, since user and the report and sensor
 * methods read their ids or add to their member lists. The static shown helper finds a view on
 * screen in a screen whose pages share one layout.
 */
package cn.valsatix.konggangproject.home;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Supplier;

import server.State;

/** Stores the data of the home and message tests straight into the server stand-in's state. */
final class HomeData {
    /**
     * The plain password of each user this class adds; the state keeps only its SHA-256 hash.
     */
    static final String PASSWORD = "home123";

    /**
     * The shared state; the app's requests read it on other threads, hence the locking.
     */
    private final State state;

    HomeData(State state) {
        this.state = state;
    }

    /** A user (role 1) with the phone and PASSWORD, a member of the projects. */
    State.User user(String phone, String name, State.Project... projects) {
        synchronized (state) {
            State.User u = state.addUser(phone, State.sha256(PASSWORD));
            u.username = name;
            for (State.Project p : projects) {
                // Membership in each given project; no projects leaves the user on none.
                p.members.add(u.id);
            }
            return u;
        }
    }

    /**
     * Every company field gets the same fixed text, and description and location are derived from
     * the name.
     */
    State.Project project(String id, String name) {
        State.Project p = new State.Project();
        p.id = id;
        p.name = name;
        p.description = name + "简介";
        p.projectLocation = name + "地址";
        p.company = "空港建设集团有限公司";
        p.supervisor = "华信工程监理有限公司";
        p.construction = "市政路桥工程有限公司";
        p.designEnterprise = "城市交通设计院";
        p.checkEnterprise = "空港工程质量检测中心";
        // The project is filled in completely before it is added under the lock, so readers never
        // see it half set.
        synchronized (state) {
            state.projects.add(p);
        }
        return p;
    }

    /** A dust sensor of the project with one reading. */
    void dust(State.Project p, String sn, String time, String temp, double pm25) {
        State.Device d = new State.Device();
        d.projectId = p.id;
        // Type 2 marks the device as a dust sensor; the serial number doubles as its name.
        d.type = 2;
        d.deviceSn = sn;
        d.name = sn;
        synchronized (state) {
            state.devices.add(d);
        }
        // Each sensor starts with exactly one reading; reading adds more.
        reading(sn, time, temp, pm25);
    }

    void reading(String sn, String time, String temp, double pm25) {
        State.DustReading r = new State.DustReading();
        r.deviceSn = sn;
        r.time = time;
        r.temp = temp;
        r.tempUnit = "℃";
        r.humidity = "60";
        r.humidityUnit = "%";
        r.windSpeed = "2.5";
        r.windSpeedUnit = "m/s";
        r.pm25 = pm25;
        // PM10 is always twice PM2.5, so 35 gives 70.
        r.pm10 = pm25 * 2;
        r.pm25OrPm10Unit = "μg/m³";
        r.sfengXiang = 7;
        synchronized (state) {
            state.dustReadings.add(r);
        }
    }

    /** A quality report applied for (and read) by the user, in the state (0, 1, 2). */
    State.QualityReport quality(State.User u, State.Project p, String id, String item, int status) {
        State.QualityReport r = new State.QualityReport();
        r.id = id;
        r.projectId = p.id;
        r.catId = "c" + id;
        r.catName = item;
        r.parentCatName = "原材料";
        r.applicant = u.id;
        r.applicantDate = "2024-05-20";
        r.createTime = "2024-05-20 10:00:00";
        r.approvalStatus = status;
        // The applicant is in readBy, so the report counts as read for that user.
        r.readBy.add(u.id);
        synchronized (state) {
            state.qualityReports.add(r);
        }
        return r;
    }

    State.SafetyReport safety(State.User u, State.Project p, String id, String space, int status) {
        State.SafetyReport r = new State.SafetyReport();
        r.id = id;
        r.projectId = p.id;
        r.catId = "c" + id;
        r.catName = space;
        r.desc = space + "作业";
        r.applicant = u.id;
        r.applicantDate = "2024-05-21";
        r.createTime = "2024-05-21 10:00:00";
        r.approvalStatus = status;
        r.readBy.add(u.id);
        synchronized (state) {
            state.safetyReports.add(r);
        }
        return r;
    }

    State.Notification notice(State.User u, State.Project p, int type, String fid, String comment, String time) {
        synchronized (state) {
            // addNotification creates the notice, and both times are then set to the given time so
            // tests control its order.
            State.Notification n = state.addNotification(u.id, p.id, type, fid, comment);
            n.createTime = time;
            n.lastModifyTime = time;
            return n;
        }
    }

    <T> T locked(Supplier<T> read) {
        synchronized (state) {
            return read.get();
        }
    }

    /** The shown view with the id (of the page on screen, where pages share a layout). */
    @SuppressWarnings("unchecked")
    static <V extends View> V shown(View root, int id) {
        // A view that is not shown is skipped with its whole subtree, so views with the same id on
        // hidden pages never match.
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = shown(((ViewGroup) root).getChildAt(i), id);
                // Depth-first, and the first shown match wins.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
