package cn.valsatix.konggangproject.activity.Ezviz;

import android.content.Context;
import android.content.SharedPreferences;

import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.activity.fragment.ValueKeys;

/**
 * Small text settings (screen margin, Ezviz parameters) in their own preferences file. init is
 * optional: before it, the application context is used, so MyApplication.onCreate can read values
 * before the splash screen calls init. Without any context, reads give null and writes are
 * dropped.
 */
public class SpTool {
    private static final String FILE_NAME = "kg_sptool";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) {
            Context context = MyApplication.getContext();
            if (context != null) {
                init(context);
            }
        }
        return sp;
    }

    public static String obtainValue(String key) {
        SharedPreferences preferences = sp();
        return preferences == null ? null : preferences.getString(key, null);
    }

    public static void storeValue(String key, String value) {
        SharedPreferences preferences = sp();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static void storeValue(ValueKeys key, String value) {
        storeValue(key.name(), value);
    }
}
