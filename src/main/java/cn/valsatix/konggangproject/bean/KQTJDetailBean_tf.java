/*
 * Models one node of a two-level list. A row holds a day's time, duration and clock-in/out, plus a
 * depth, an optional list of child rows of the same type, and an expanded flag that an adapter can
 * toggle.
 */
package cn.valsatix.konggangproject.bean;

import java.util.List;
import java.util.UUID;

/**
 * A row of the expandable attendance statistics tree.
 */
public class KQTJDetailBean_tf {
    // identifies the row in the adapter
    private String uuid;
    private String time;
    private double duration;
    private String clockIn;
    private String clockOut;
    // 0 parent row, 1 child row
    private int treeDepth;
    /**
     * Null until set, so check a row for children before iterating.
     */
    private List<KQTJDetailBean_tf> child;
    private boolean expand;

    public KQTJDetailBean_tf() {
        // Assigned once here and never by a setter, so every new instance gets its own random id,
        // and copying a row field by field gives the copy a different id.
        uuid = UUID.randomUUID().toString();
    }

    public String getUuid() {
        return uuid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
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

    public int getTreeDepth() {
        return treeDepth;
    }

    public void setTreeDepth(int treeDepth) {
        this.treeDepth = treeDepth;
    }

    public List<KQTJDetailBean_tf> getChild() {
        return child;
    }

    public void setChild(List<KQTJDetailBean_tf> child) {
        this.child = child;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
