/*
 * Groups a period's attendance into five separate lists of one item type (lack, duration, work,
 * leave and late), each null until set. An item carries a date, clock-in and clock-out strings and
 * a worked duration.
 */
package cn.valsatix.konggangproject.bean;

import java.util.List;

/**
 * A user's attendance statistics for a period, one list per kind of day.
 */
public class KQTJDetainBean {
    /**
     * Nothing links the five lists: no check keeps a day out of more than one list or makes their
     * sizes agree.
     */
    private List<ItemBean> lackDays;
    private List<ItemBean> durationItem;
    private List<ItemBean> workDays;
    private List<ItemBean> leaveDays;
    private List<ItemBean> lateDays;

    public List<ItemBean> getLackDays() {
        return lackDays;
    }

    public void setLackDays(List<ItemBean> lackDays) {
        this.lackDays = lackDays;
    }

    public List<ItemBean> getDurationItem() {
        return durationItem;
    }

    public void setDurationItem(List<ItemBean> durationItem) {
        this.durationItem = durationItem;
    }

    public List<ItemBean> getWorkDays() {
        return workDays;
    }

    public void setWorkDays(List<ItemBean> workDays) {
        this.workDays = workDays;
    }

    public List<ItemBean> getLeaveDays() {
        return leaveDays;
    }

    public void setLeaveDays(List<ItemBean> leaveDays) {
        this.leaveDays = leaveDays;
    }

    public List<ItemBean> getLateDays() {
        return lateDays;
    }

    public void setLateDays(List<ItemBean> lateDays) {
        this.lateDays = lateDays;
    }

    /**
     * It is static and nested, so items can be built without an outer instance. It has the same
     * four values as a KQTJDetailBean_tf row but no tree depth, children or expand flag.
     */
    public static class ItemBean {
        private String time;
        private String clockIn;
        private String clockOut;
        // worked time
        private double duration;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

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

        /**
         * A primitive double, so an item whose duration was never set reads 0.0, not null.
         */
        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}
