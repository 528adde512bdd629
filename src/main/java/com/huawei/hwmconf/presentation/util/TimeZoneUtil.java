/*
 * Loads a language-specific list of time zone entries from an app asset once, when the singleton
 * is first created, and serves lookups into that list by position. The position getters all read
 * the same parsed list. They return an empty string or -1 when the list is null or the index falls
 * outside it. getDefaultTimeZonePos does not use the loaded list: it matches the device's current
 * UTC offset against a fixed table of hour offsets.
 */
package com.huawei.hwmconf.presentation.util;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmconf.presentation.model.TimeZoneInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeZoneUtil {
    public static final String USG_TIME_ZONE_FILE_NAME = "hwmconf_usg_timezone.json";

    public static final String USG_TIME_ZONE_ZH_FILE_NAME = "hwmconf_usg_timezone_zh_rcn.json";

    private static final String TAG = TimeZoneUtil.class.getSimpleName();

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference before construction, including the asset load, has finished.
     */
    private static volatile TimeZoneUtil instance;

    /**
     * Filled in list order with each entry's description during loading; stays empty if the asset
     * cannot be read or parsed.
     */
    private List<String> timezoneNames = new ArrayList<>();

    private List<TimeZoneInfo> timeZoneInfoList = new ArrayList<>();

    /**
     * Hour offsets east of UTC, including fractional ones; repeated values do no harm because
     * getDefaultTimeZonePos only uses the first match.
     */
    private List<Double> timeOffset = Arrays.asList(0.0, 0.0, 1.0, 1.0, 1.0, 1.0, 1.0, 2.0, 2.0, 2.0,
        2.0, 2.0, 2.0, 3.0, 3.0, 3.0, 3.0, 4.0, 4.0, 4.5, 5.0, 5.0, 5.5, 5.5,
        5.75, 6.0, 6.0, 6.5, 7.0, 7.0, 8.0, 8.0, 8.0, 8.0, 8.0, 9.0, 9.0, 9.0, 9.5,
        9.5, 10.0, 10.0, 10.0, 10.0, 10.0, 11.0, 12.0, 12.0, 12.0, 13.0,
        -1.0, -1.0, -2.0, -3.0, -3.0, -3.0, -3.5, -4.0, -4.0, -4.0, -5.0, -5.0, -5.0,
        -6.0, -6.0, -6.0, -6.0, -7.0, -7.0, -8.0, -9.0, -10.0, -11.0, -12.0);

    private TimeZoneUtil() {
        initTimeZoneData();
    }

    /**
     * The asset is read inside the constructor, so the language selected at the first call decides
     * which file is used for the rest of the process.
     */
    public static TimeZoneUtil getInstance() {
        if (instance == null) {
            synchronized (TimeZoneUtil.class) {
                if (instance == null) {
                    instance = new TimeZoneUtil();
                }
            }
        }
        return instance;
    }

    private void initTimeZoneData() {
        String selectLang = LanguageUtil.getSelectedLanguage(Utils.getApp());

        // 加载json文件,根据系统语言
        String jsonFileName = USG_TIME_ZONE_ZH_FILE_NAME;
        // The Chinese asset is the default: only a selected language equal to the US English tag
        // switches to the other file, and every other language keeps the Chinese one.
        if (selectLang.equals(Locale.SIMPLIFIED_CHINESE.toLanguageTag())) {
            jsonFileName = USG_TIME_ZONE_ZH_FILE_NAME;
        } else if (selectLang.equals(Locale.US.toLanguageTag())) {
            jsonFileName = USG_TIME_ZONE_FILE_NAME;
        }

        try (InputStream inputStream = Utils.getResContext().getResources().getAssets().open(jsonFileName)) {
            // If Gson yields null the field becomes null, which is why every position getter
            // checks for null; an IOException instead leaves the initial empty list.
            timeZoneInfoList = GsonUtil.fromJson(new InputStreamReader(inputStream), new TypeToken<List<TimeZoneInfo>>() {
            }.getType());
            if (timeZoneInfoList != null) {
                for (TimeZoneInfo timeInfo : timeZoneInfoList) {
                    timezoneNames.add(timeInfo.getTimeZoneDesc());
                }
            } else {
                HCLog.e(TAG, "parse time zone json file failed!");
            }
        } catch (IOException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    public String getTimeZoneDesByPos(int pos) {
        if (timeZoneInfoList == null || pos < 0 || pos >= timeZoneInfoList.size()) {
            return "";
        } else {
            return timeZoneInfoList.get(pos).getTimeZoneDesc();
        }
    }

    public String getTimeZoneByPos(int pos) {
        if (timeZoneInfoList == null || pos < 0 || pos >= timeZoneInfoList.size()) {
            return "";
        } else {
            return timeZoneInfoList.get(pos).getTimeZone();
        }
    }

    public String getTimeZoneNameByPos(int pos) {
        if (timeZoneInfoList == null || pos < 0 || pos >= timeZoneInfoList.size()) {
            return "";
        } else {
            return timeZoneInfoList.get(pos).getTimeZoneName();
        }
    }

    /**
     * Out of range gives -1; an in-range entry whose ID is not a decimal integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getTimeZoneIdByPos(int pos) {
        if (timeZoneInfoList == null || pos < 0 || pos >= timeZoneInfoList.size()) {
            return -1;
        } else {
            return Integer.parseInt(timeZoneInfoList.get(pos).getTimeZoneID());
        }
    }

    public int getDefaultTimeZonePos() {
        // getTimezoneOffset gives minutes behind UTC for the current date, daylight saving
        // included, so it is negated first. The negation is on the int, so UTC gives 0.0 rather
        // than -0.0, which Double.equals would not match. Example: UTC+8 gives -480, so offset 8.0
        // and the first match is index 30; UTC+3:30 gives 3.5, which the table lacks, so the
        // result is -1.
        double offset = -new Date().getTimezoneOffset() / 60.0;
        return timeOffset.indexOf(offset);
    }

    /**
     * Returns the internal list itself, so a change made by one caller is seen by every other
     * caller.
     */
    public List<String> getTimezoneNames() {
        return timezoneNames;
    }
}
