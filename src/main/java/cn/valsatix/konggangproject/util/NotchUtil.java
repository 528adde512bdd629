package cn.valsatix.konggangproject.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

import cn.valsatix.konggangproject.activity.Ezviz.SpTool;

/**
 * Notch (display cutout) detection for the splash screen.
 */
public class NotchUtil {
    public static final String KEY_NOTCH_SCREEN = "isNotchScreen";

    /**
     * True when the window insets report a display cutout (API 28+). Null insets, as before the
     * window is attached, count as no notch.
     */
    public static boolean IsNotchScreen(Activity activity, WindowInsets insets) {
        if (insets == null || Build.VERSION.SDK_INT < 28) {
            return false;
        }
        return insets.getDisplayCutout() != null;
    }

    /**
     * Remembers whether this device has a notch, as "1" or "0" under KEY_NOTCH_SCREEN.
     */
    public static void saveScreen(Activity activity, boolean isNotch) {
        SpTool.storeValue(KEY_NOTCH_SCREEN, isNotch ? "1" : "0");
    }
}
