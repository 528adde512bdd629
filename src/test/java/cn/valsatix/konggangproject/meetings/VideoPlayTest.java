/*
 * Drives a safety-education video from login to playback. The admin goes through the safety hub,
 * 安全教育, the 消防安全 category and its list to ResVideoPlayActivity, then the test checks play, pause,
 * resuming after the screen returns, full screen and two back presses. The controls' time label is
 * the clock the test reads. Each expected label follows from the idle time spent playing against
 * the one-minute length, so the waits between steps must stay as they are.
 */
package cn.valsatix.konggangproject.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.ResVideoPlayActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SVideoManagerActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SafeMainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyData2Activity;

import org.junit.Test;

/** Video playback: a safety-education video plays in ResVideoPlayActivity over the player stand-in. */
public class VideoPlayTest extends MeetingsTestBase {

    /** The back key, pressed and released. */
    private void back(android.app.Activity activity) {
        // Both halves are needed: the Activity's default key handling starts tracking back on key
        // down and calls onBackPressed only on the tracked key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the work the back handling posted, so the following asserts see its effect.
        idle();
    }

    @Test
    public void aVideoPlaysPausesWithTheScreenGoesFullScreenAndBack() {
        // The admin account can reach the safety menu from the home page's first project.
        MainActivity main = home(ADMIN, ADMIN_PWD);
        tap(main.getWindow().getDecorView(), "安全管理");
        SafeMainActivity safe = follow(SafeMainActivity.class);
        tap(safe.getWindow().getDecorView(), "安全教育");
        SVideoManagerActivity videos = follow(SVideoManagerActivity.class);
        waitForText(videos, "消防安全");
        tap(videos.getWindow().getDecorView(), "消防安全");
        // Each list is filled from the server, so the test waits for the row's text before tapping
        // it.
        SaftyData2Activity list = follow(SaftyData2Activity.class);
        waitForText(list, "灭火器使用方法");
        tap(list.getWindow().getDecorView(), "灭火器使用方法");
        ResVideoPlayActivity play = follow(ResVideoPlayActivity.class);

        // Robolectric draws nothing, so the texture view never reports its surface: hand it one.
        play.mPlayer.onSurfaceTextureAvailable(new SurfaceTexture(0), 360, 180);
        // The play button is a CheckBox whose checked state means paused, so the asserts read it
        // instead of the player.
        CheckBox paused = play.findViewById(R.id.ijkm_play_btn);
        SeekBar progress = play.findViewById(R.id.ijkm_seek_bar);
        // prepared: the served file tells no length, so the player takes one minute
        waitUntil("the video to be prepared", () -> progress.getMax() == 60000);
        assertFalse(paused.isChecked());
        // Lets three seconds of playing pass, which the label below must show.
        idleFor(3000);
        // a tap on the picture shows the controls
        View picture = play.findViewById(R.id.ijkm_bg);
        // A down and an up at (100, 50), inside the 360×180 surface, make a tap on the picture
        // rather than a drag.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0));
        // Three seconds into a 60-second video the label reads 3 s elapsed and 57 s left.
        waitForText(play, "00:00:03 | -00:00:57");

        // The first click pauses and the second resumes, each checked on the CheckBox at once.
        click(play.findViewById(R.id.ijkm_play_btn_view));
        assertTrue(paused.isChecked());
        idleFor(2000);
        click(play.findViewById(R.id.ijkm_play_btn_view));
        assertFalse(paused.isChecked());
        idleFor(2000);
        // Only the two seconds after resuming count: 3 + 2 = 5 s elapsed, 55 s left, because the
        // paused two seconds do not move the clock.
        waitForText(play, "00:00:05 | -00:00:55");

        // the screen goes away (the player pauses) and comes back (it plays on)
        returnTo(play);
        // After the screen goes away and comes back the player is playing again, and one more
        // second gives 6 s and 54 s.
        assertFalse(paused.isChecked());
        idleFor(1000);
        waitForText(play, "00:00:06 | -00:00:54");

        // Full screen checks the player's full button and asks the activity for landscape.
        click(play.findViewById(R.id.ijkm_full_btn_view));
        assertTrue(play.mPlayer.mFullBtn.isChecked());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        idleFor(800);
        // The first back only leaves full screen and keeps the activity; the second finishes it.
        back(play);
        assertFalse(play.mPlayer.mFullBtn.isChecked());
        assertFalse(play.isFinishing());
        back(play);
        assertTrue(play.isFinishing());
    }
}
