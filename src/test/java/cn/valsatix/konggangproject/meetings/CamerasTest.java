/*
 * Robolectric tests of the 视频监控 tile: an admin sees the project's cameras, opens a single camera
 * straight into live view, and opens a multi-channel recorder through a channel choice, while a
 * ROLE8 account gets a refusal toast and no screen. Accounts and their cameras come from
 * MeetingsTestBase, whose home() logs in and returns the main screen. followLater waits for each
 * screen request because it may arrive on another thread after the tap has returned.
 */
package cn.valsatix.konggangproject.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import cn.valsatix.konggangproject.activity.Ezviz.EZRealPlayActivity;
import cn.valsatix.konggangproject.activity.Ezviz.VideoListActivity;
import cn.valsatix.konggangproject.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Camera monitoring from the home page's 视频监控 tile, and who is refused it. */
public class CamerasTest extends MeetingsTestBase {

    /** The screen the app starts next, once it has asked for it (from any thread). */
    private <T extends android.app.Activity> T followLater(Class<T> cls) {
        // peekNextStartedActivity leaves the intent queued, so follow can still take it.
        waitUntil(cls.getSimpleName() + " to start", () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(cls);
    }

    @Test
    public void theProjectsCamerasOpenTheirLiveViewOrAChannelChoice() {
        MainActivity main = home(ADMIN, ADMIN_PWD);
        tap(main.getWindow().getDecorView(), "视频监控");
        VideoListActivity list = followLater(VideoListActivity.class);
        waitForText(list, "南指廊塔吊监控");
        assertTrue(texts(list), texts(list).contains("监控器列表 | 南指廊塔吊监控 | 项目部硬盘录像机"));
        // 货运大道路口监控 exists in the test data but is not listed for this account.
        assertFalse(texts(list).contains("货运大道路口监控"));

        tap(list.getWindow().getDecorView(), "南指廊塔吊监控");
        EZRealPlayActivity live = followLater(EZRealPlayActivity.class);
        assertTrue(texts(live), texts(live).contains("实时预览 | 塔吊全景 | 播放中"));
        // The live view is closed first so the list is the front screen again for the next tap.
        live.finish();
        returnTo(list);

        tap(list.getWindow().getDecorView(), "项目部硬盘录像机");
        waitUntil("the channel choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog channels = (AlertDialog) ShadowDialog.getLatestDialog();
        // The recorder offers four channels; clickOnItem(1) picks the second one, whose live view
        // is titled 材料堆场.
        assertEquals(4, channels.getListView().getCount());
        shadowOf(channels).clickOnItem(1);
        EZRealPlayActivity second = followLater(EZRealPlayActivity.class);
        assertTrue(texts(second), texts(second).contains("实时预览 | 材料堆场 | 播放中"));
    }

    @Test
    public void monitoringIsRefusedToRole8() {
        MainActivity main = home(ROLE8, ROLE8_PWD);
        tap(main.getWindow().getDecorView(), "视频监控");
        // The toast is checked right after the tap, with no wait.
        assertEquals("您没有权限查看监控视频", ShadowToast.getTextOfLatestToast());
        waitForNetwork();
        // Even after the network has settled, no screen has been requested.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
