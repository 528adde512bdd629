package cn.valsatix.konggangproject;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.valsatix.konggangproject.View.SecurityCode;
import cn.valsatix.konggangproject.activity.LocationService;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.login.AccountLogin_Activity;
import cn.valsatix.konggangproject.util.UserGloadDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Runs the app's screens under Robolectric against the server stand-in, as a user would: start a
 * screen, follow the screens it opens, type, click, let the main looper and the network run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = AppTestBase.SiteGeocoder.class)
public abstract class AppTestBase {
    protected static final Server server;

    /** The address the device's geocoder gives for every place: the site the test stands on. */
    protected static String siteAddress = "空港新区";

    @Implements(Geocoder.class)
    public static class SiteGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, siteAddress);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    static {
        try {
            server = Server.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // HttpConfig reads these once, when it is first loaded.
        System.setProperty("kg.base_url", server.baseUrl());
        System.setProperty("kg.base_url_file", server.baseUrl().replaceAll("/$", ""));
    }

    /**
     * Runs in the sandbox before its first application is made, so the static block above has set
     * the address before MyApplication loads HttpConfig.
     */
    @BeforeClass
    public static void pointAppAtServer() {
    }

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The app's one location client (a static of LocationService) outlives a test: each test's app makes its own. */
    @Before
    public void forgetLocationClient() throws Exception {
        Field client = LocationService.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** Starts a screen with the intent and brings it to resumed. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Starts the screen that the app asked for last, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, next);
    }

    /**
     * The screens above the activity have closed: it comes to the front again (paused, stopped,
     * restarted and resumed, as Android does with a screen that was covered).
     */
    protected void returnTo(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                c.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    /** Agrees to the privacy dialog the main screen shows on its first start, if it shows it. */
    protected void agreePrivacy(MainActivity main) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UserGloadDialog && dialog.isShowing()) {
                click(dialog.findViewById(R.id.update_version_left));
            }
        }
    }

    /**
     * Starts the main screen, logs in from the me page's header through the login page (account,
     * password, captcha), and returns the main screen once the login page has closed, the
     * signature template has been fetched and the me page shows the user.
     */
    protected MainActivity loginAs(String phone, String password) {
        MainActivity main = launch(MainActivity.class, new Intent());
        agreePrivacy(main);
        click(main.findViewById(R.id.tab4));
        click(main.findViewById(R.id.myinfo_liner));
        AccountLogin_Activity login = follow(AccountLogin_Activity.class);
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd_edit)).setText(password);
        ((EditText) login.findViewById(R.id.security_code_edit)).setText(SecurityCode.getInstance().getCode());
        String toastBefore = ShadowToast.getTextOfLatestToast();
        click(login.findViewById(R.id.login_but));
        waitUntil("the login page to close or refuse", () -> login.isFinishing()
                || !Objects.equals(ShadowToast.getTextOfLatestToast(), toastBefore)
                && !"登陆成功！".equals(ShadowToast.getTextOfLatestToast()));
        if (!login.isFinishing()) fail("login of " + phone + " refused: " + ShadowToast.getTextOfLatestToast());
        waitForNetwork();
        returnTo(main);
        TextView name = main.findViewById(R.id.student_name_text);
        waitUntil("the me page to show the user", () -> name.getText().length() > 0
                && !"登录/注册".contentEquals(name.getText()));
        return main;
    }

    /** Lets every request of the app's NetWorkRequest finish and its answer reach the screen. */
    protected void waitForNetwork() {
        waitUntil("the app's requests to finish", () -> common.android.https.network.NetWorkRequest
                .getRequestManager().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the network and the main looper run until the condition holds (10 s at most). */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void waitForText(Activity activity, String text) {
        try {
            waitUntil("\"" + text + "\"", () -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** The shown TextView whose text is the given text, or null. */
    public static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the shown text: the nearest view around it that takes clicks gets the click. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("\"" + text + "\" is not shown", v);
        while (!v.hasOnClickListeners()) {
            if (!(v.getParent() instanceof View)) fail("\"" + text + "\" is not clickable");
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the screen shows: every visible TextView on screen, in tree order. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    @After
    public void closeScreens() throws Exception {
        // Answers still on their way would reach the next test's looper, and screens already gone.
        try {
            waitForNetwork();
        } catch (AssertionError ignored) {
            // a test that failed with a request hanging
        }
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
        // The app's singletons outlive a test in this class loader: start the next one clean.
        cn.valsatix.konggangproject.util.UserConfig.getInstance().clearToken();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field screens = com.android.lib.util.ScreenManager.class.getDeclaredField("instance");
        screens.setAccessible(true);
        screens.set(null, null);
    }
}
