// Plain stand-in for the Huawei cloud-meeting SDK: one time zone of its time-zone list (read
// from JSON with Gson).
package com.huawei.hwmconf.presentation.model;

public class TimeZoneInfo {
    private String timeZoneDesc;
    private String timeZone;
    private String timeZoneName;
    private String timeZoneID;

    public String getTimeZoneDesc() {
        return timeZoneDesc;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public String getTimeZoneID() {
        return timeZoneID;
    }
}
