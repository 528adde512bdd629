/*
 * Reads and writes string and int settings in one private SharedPreferences file named
 * "config_file", fetching the preferences object from the given Context on every call. Setters
 * save with commit, so each write finishes before the method returns.
 */
package cn.valsatix.konggangproject.util.HWCloudMeeting;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private PreferencesUtil() {
    }

    private static final String FILENAME = "config_file";
    private static final int MODE = Context.MODE_PRIVATE;

    public static void setStringPreferences(Context context, String key,
                                            String value) {

        SharedPreferences settings = context.getSharedPreferences(FILENAME,
                MODE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public static String getStringPreference(Context context, String key,
                                             String def) {
        SharedPreferences settings = context.getSharedPreferences(FILENAME,
                MODE);
        // Returns def when the key is absent; a key stored with a non-string value makes getString
        // throw ClassCastException.
        return settings.getString(key, def);
    }

    public static void setIntPreference(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(FILENAME,
                MODE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The value parameter is the default returned when the key is absent.
     */
    public static int getIntPreference(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(FILENAME,
                MODE);
        return settings.getInt(key, value);
    }
}
