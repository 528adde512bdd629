/*
 * Robolectric tests that drive the app from its splash screen. The first launches the splash,
 * waits 1100 ms, follows to the main screen, then clicks the bottom tabs and the middle image,
 * checking each page's texts or the toast. The second presses back on the splash, destroys it,
 * waits the same time and checks that no activity was started.
 */
package cn.valsatix.konggangproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.valsatix.konggangproject.activity.FirstActivity;
import cn.valsatix.konggangproject.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The splash opens the main screen, whose tabs show their pages. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainScreenAndTabsShowTheirPages() {
        FirstActivity first = launch(FirstActivity.class, new Intent());
        // The same wait as in the back test, so the splash's move to the main screen is given time
        // to happen.
        idleFor(1100);
        MainActivity main = follow(MainActivity.class);
        assertTrue("the splash stays behind the main screen", first.isFinishing());
        waitForText(main, "视频监控");
        assertTrue(texts(main).contains("扬尘监测"));

        click(main.findViewById(R.id.tab4));
        // Passing texts(main) as the message shows every text the page held when the check fails.
        assertTrue(texts(main), texts(main).contains("登录/注册"));
        click(main.findViewById(R.id.tab3));
        assertTrue(texts(main), texts(main).contains("通讯录"));
        click(main.findViewById(R.id.tab2));
        assertTrue(texts(main), texts(main).contains("系统通知"));
        // Logged out, the check page is refused as the home tiles are.
        click(main.findViewById(R.id.middimg));
        // The middle image gives a toast instead of opening a page while no one is logged in.
        assertEquals("请您先登陆！", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tab1));
        assertTrue(texts(main), texts(main).contains("视频监控"));
    }

    @Test
    public void backOnTheSplashOpensNoMainScreen() {
        ActivityController<FirstActivity> splash = Robolectric.buildActivity(FirstActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Waits as long as the first test does, so a start the splash had scheduled would already
        // have been recorded.
        idleFor(1100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
