/*
 * Holds today's attendance: the rule's start and close times, plus a nested record of the clock-in
 * and clock-out punches. All times are strings, and no method here compares or parses them.
 */
package cn.valsatix.konggangproject.bean;

/**
 * Today's attendance: working hours of the rule and the punches done.
 */
public class DakaRecordBean {
    /**
     * Start and close of the working day, kept as text.
     */
    private String workTime;
    private String closeTime;
    private AttendanceBean attendance;

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * Returns null when no attendance object was set, so callers check it before reading the
     * punches.
     */
    public AttendanceBean getAttendance() {
        return attendance;
    }

    public void setAttendance(AttendanceBean attendance) {
        this.attendance = attendance;
    }

    /**
     * Static, so it can be created without an outer record; each punch time stays null until it is
     * set.
     */
    public static class AttendanceBean {
        private String clockIn;
        private String clockOut;

        public String getClockIn() {
            return clockIn;
        }

        public void setClockIn(String clockIn) {
            this.clockIn = clockIn;
        }

        public String getClockOut() {
            return clockOut;
        }

        public void setClockOut(String clockOut) {
            this.clockOut = clockOut;
        }
    }
}
