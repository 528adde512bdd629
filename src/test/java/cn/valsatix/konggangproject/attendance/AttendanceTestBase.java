package cn.valsatix.konggangproject.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Carema.CameraActivity;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.kaoqin.DakaFragment;
import cn.valsatix.konggangproject.activity.kaoqin.KaoqinActivity;

import com.android.lib.widget.NavigationBar;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import server.AttendanceRoutes;

/**
 * Attendance from the app's start: logged in as a member of the site project (61), tile 1 of the
 * home page opens the attendance screen. The device stands on the site: its location service
 * gives a GPS fix there, and its geocoder names the site's address.
 */
public abstract class AttendanceTestBase extends AppTestBase {
    static final String PROJECT = "61";
    static final String SITE_ADDRESS = "空港新区机场南路8号";
    /** The project's members: 赵敏, 孙浩, 周涛. */
    static final String ZHAO = "1061";
    static final String SUN = "1062";
    static final String ZHOU = "1063";

    private KaoqinActivity kaoqin;

    @Before
    public void standOnTheSite() {
        siteAddress = SITE_ADDRESS;
    }

    /** Logs in, lets the home page choose the user's project and opens tile 1 (实名考勤). */
    protected KaoqinActivity openAttendance(String phone, String password) {
        MainActivity main = loginAs(phone, password);
        click(main.findViewById(R.id.tab1));
        waitUntil("the home page to choose a project", () -> main.appl.loginbean.getProjectBean() != null);
        tap(main.getWindow().getDecorView(), "实名考勤");
        kaoqin = follow(KaoqinActivity.class);
        waitForNetwork();
        return kaoqin;
    }

    protected static String title(KaoqinActivity k) {
        return ((NavigationBar) k.findViewById(R.id.navigationBar)).mTitleTextView.getText().toString();
    }

    /** The phone stands on the site with location on, and the app may locate, use the camera and store. */
    protected void standOnSite() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.0723);
        fix.setLongitude(116.5983);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps the clock-in button, takes the photo, uses it, and waits until the tab shows the state. */
    protected void punch(KaoqinActivity k, String state) {
        click(k.findViewById(R.id.daka_but));
        waitUntil("the camera to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CameraActivity camera = follow(CameraActivity.class);
        click(camera.findViewById(R.id.shoot));
        click(camera.findViewById(R.id.preview_save));
        waitUntil("the photo to be uploaded", camera::isFinishing);
        returnTo(k);
        TextView shown = k.findViewById(R.id.state);
        waitUntil("the tab to show " + state, () -> state.contentEquals(shown.getText()));
    }

    /** Scrolls every scrolling page of the screen to its end, as a user reading on. */
    protected void scrollDown(Activity activity) {
        scrollDown(activity.getWindow().getDecorView());
        idle();
    }

    private static void scrollDown(View v) {
        if (v instanceof ScrollView) {
            v.scrollTo(0, ((ScrollView) v).getChildAt(0).getHeight());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollDown(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** A punch the user made on a day (times HH:mm:ss, null for a missing one). */
    protected void punched(String userId, LocalDate day, String clockIn, String clockOut) {
        AttendanceRoutes.Punch p = new AttendanceRoutes.Punch();
        p.userId = userId;
        p.projectId = PROJECT;
        p.day = day.toString();
        p.clockIn = clockIn;
        p.clockOut = clockOut;
        synchronized (server.state) {
            AttendanceRoutes.of(server).punches.add(p);
        }
    }

    protected AttendanceRoutes.Punch stored(String userId, LocalDate day) {
        synchronized (server.state) {
            return AttendanceRoutes.of(server).find(userId, PROJECT, day.toString());
        }
    }

    /** Stops the clock-in tab's clock (a timer thread) and removes the punches of the project's members. */
    @After
    public void clearAttendance() {
        if (kaoqin != null) {
            ViewPager pager = kaoqin.findViewById(R.id.view_pager);
            DakaFragment daka = (DakaFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
            if (daka.mTimer != null) {
                daka.mTimer.cancel();
                // Lets the ticks already posted run while the clock is still on screen.
                idle();
            }
        }
        List<String> members = Arrays.asList(ZHAO, SUN, ZHOU);
        synchronized (server.state) {
            AttendanceRoutes.of(server).punches.removeIf(p -> members.contains(p.userId));
        }
    }
}
