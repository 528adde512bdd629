// Stand-in for TinyPinyin's Pinyin: only toPinyin(String, String), whose one caller
// (MeetingAttendeeBaseInfo.getPinyin) wants the full upper-case syllables, e.g. "张三" -> "ZHANGSAN".
// Full syllables need a table for every Han character, so this uses the platform's ICU "Han-Latin"
// transliterator (android.icu, API 29+) instead of carrying its own table; tones are stripped.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public final class Pinyin {

    private static Transliterator transliterator;

    private Pinyin() {
    }

    /**
     * Each Han character becomes its upper-case pinyin, any other character stays as it is, and
     * separator goes between the items of consecutive characters.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(toPinyin(str.charAt(i)));
        }
        return sb.toString();
    }

    private static String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        synchronized (Pinyin.class) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            }
            return transliterator.transliterate(String.valueOf(c));
        }
    }
}
