// Plain stand-in for the Huawei cloud-meeting SDK: locale helper.
package com.huawei.hwmfoundation.utils;

import android.content.Context;

import java.util.Locale;

public class LanguageUtil {
    /**
     * The first locale of the context's configuration, or the JVM default without a context.
     */
    public static Locale getSystemLocale(Context context) {
        if (context == null || context.getResources().getConfiguration().getLocales().isEmpty()) {
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * The language tag of the system locale, e.g. "zh-CN".
     */
    public static String getSelectedLanguage(Context context) {
        return getSystemLocale(context).toLanguageTag();
    }
}
