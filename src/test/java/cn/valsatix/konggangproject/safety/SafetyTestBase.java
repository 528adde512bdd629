package cn.valsatix.konggangproject.safety;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SManagerActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SafeMainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;
import cn.valsatix.konggangproject.activity.SafeManager.Saftymanager_ByTypesActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.State;

/**
 * Safety management from the app's start: a member of the pipe-gallery project (81) logs in, the
 * home page chooses the project and tile 3 (安全管理) opens SafeMainActivity. The project's people
 * hold the six approval roles: 陈静 applies (role 1), then 赵建国 (2), 钱立新 (3), 孙海涛 (4),
 * 周晓梅 (6) and 吴志强 (7) approve; 郑小龙 (role 10) may not apply. All use the password 123456.
 */
public abstract class SafetyTestBase extends AppTestBase {
    @Before
    public void standOnTheSite() {
        siteAddress = SITE;
    }

    static final String PROJECT = "81";
    static final String CHEN = "13800000081";
    static final String ZHAO = "13800000082";
    static final String QIAN = "13800000083";
    static final String WU = "13800000086";
    static final String ZHENG = "13800000087";

    static final String SITE = "空港新区北环路管廊7号井";

    /** Reports a test stored in the server, removed after it. */
    protected final List<State.SafetyReport> added = new ArrayList<>();

    protected SafeMainActivity openSafety(String phone) {
        MainActivity main = loginAs(phone, "123456");
        click(main.findViewById(R.id.tab1));
        waitUntil("the home page to choose a project", () -> main.appl.loginbean.getProjectBean() != null);
        tap(main.getWindow().getDecorView(), "安全管理");
        return follow(SafeMainActivity.class);
    }

    /** A report of the project in approval at the step (2..6): applied by 陈静, the steps before passed. */
    protected State.SafetyReport reportAtStep(String id, String catId, String catName, int step) {
        State.SafetyReport r = new State.SafetyReport();
        r.id = id;
        r.projectId = PROJECT;
        r.catId = catId;
        r.catName = catName;
        r.applicant = "1081";
        r.applicantDate = "2024-07-01";
        r.createTime = "2024-07-01 08:00:00";
        r.desc = "测试作业" + id;
        r.startTime = "2024-07-02 08:00";
        r.endTime = "2024-07-02 17:00";
        r.num = "1";
        r.length = "5";
        r.location = "北环路管廊7号井";
        r.sendToUsers.add("1087");
        String[] ids = {"1081", "1082", "1083", "1084", "1085", "1086"};
        for (int i = 0; i < step - 1; i++) {
            State.SafetyStep s = new State.SafetyStep();
            s.userId = ids[i];
            s.nextUser = ids[i + 1];
            s.createTime = "2024-07-01 0" + (8 + i) + ":00:00";
            s.remark = i == 0 ? "" : "同意";
            r.steps.add(s);
        }
        r.nextUser = ids[step - 1];
        synchronized (server.state) {
            server.state.safetyReports.add(r);
        }
        added.add(r);
        return r;
    }

    @After
    public void removeReports() {
        synchronized (server.state) {
            server.state.safetyReports.removeAll(added);
        }
    }

    /** The report the server holds under the id. */
    protected State.SafetyReport stored(String id) {
        synchronized (server.state) {
            for (State.SafetyReport r : server.state.safetyReports) {
                if (r.id.equals(id)) return r;
            }
        }
        return null;
    }

    /** The phone stands at the site with location on, and the app may locate, use the camera and store. */
    protected void standOnSite() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.0912);
        fix.setLongitude(116.6071);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps the field and picks the day, then the time, in the dialogs it opens. */
    protected void pickDateTime(View field, int year, int month, int day, int hour, int minute) {
        click(field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The confined-space hub openReport went through. */
    protected SManagerActivity hub;

    /** Opens the confined-space hub and, from its state statistics, the report with the description. */
    protected SaftyManager_ReportActivity openReport(SafeMainActivity safe, String state, String desc) {
        click(safe.findViewById(R.id.ly1));
        hub = follow(SManagerActivity.class);
        click(hub.findViewById(R.id.tab3));
        waitForText(hub, state);
        tap(hub.getWindow().getDecorView(), state);
        Saftymanager_ByTypesActivity list = follow(Saftymanager_ByTypesActivity.class);
        waitForText(list, desc);
        tap(list.getWindow().getDecorView(), desc);
        SaftyManager_ReportActivity report = follow(SaftyManager_ReportActivity.class);
        waitForNetwork();
        return report;
    }

    /** Taps the signature row, writes a stroke on the pad, confirms it and waits for its upload. */
    protected void sign(SaftyManager_ReportActivity report, int row, int signature) {
        click(report.findViewById(row));
        Dialog pad = ShadowDialog.getLatestDialog();
        View board = pad.findViewById(R.id.hidenwrite);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 40, 0));
        click(pad.findViewById(R.id.sure));
        View shown = report.findViewById(signature);
        waitUntil("the signature to be uploaded", () -> shown.getTag() != null);
    }

    /** The field beside a label of the form (the view after it in its row). */
    protected static View beside(android.app.Activity screen, String label) {
        View l = find(screen.getWindow().getDecorView(), label);
        assertNotNull("no \"" + label + "\" shown", l);
        ViewGroup row = (ViewGroup) l.getParent();
        return row.getChildAt(row.indexOfChild(l) + 1);
    }

    protected static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
