/*
 * Wraps one app-private SharedPreferences file, opened once in the constructor, with string put
 * and get helpers; subclasses choose the file name.
 */
package com.android.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file; subclasses (UserConfig) name the file and the keys.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences mPreferences;

    public SharedPreferencesUtil(Context context, String fileName) {
        mPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }
}
