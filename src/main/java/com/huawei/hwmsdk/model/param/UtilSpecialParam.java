/*
 * Bundles one event record: an event ID, three positional string arguments plus a separate args
 * string, and a maximum interval in milliseconds. Each field is set through a chained setter that
 * stores the value unchanged.
 */
package com.huawei.hwmsdk.model.param;

public class UtilSpecialParam {

    /**
     * 事件类型
     */
    private String eventId;

    /**
     * 第一个参数
     */
    private String arg1;

    /**
     * 第二个参数
     */
    private String arg2;

    /**
     * 第三个参数
     */
    private String arg3;

    /**
     * 打点参数
     */
    private String args;

    /**
     * 最大时间间隔
     */
    private int maxIntervalMs;

    public String getEventId() {
        return eventId;
    }

    public UtilSpecialParam setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getArg1() {
        return arg1;
    }

    public UtilSpecialParam setArg1(String arg1) {
        this.arg1 = arg1;
        return this;
    }

    public String getArg2() {
        return arg2;
    }

    public UtilSpecialParam setArg2(String arg2) {
        this.arg2 = arg2;
        return this;
    }

    public String getArg3() {
        return arg3;
    }

    public UtilSpecialParam setArg3(String arg3) {
        this.arg3 = arg3;
        return this;
    }

    public String getArgs() {
        return args;
    }

    public UtilSpecialParam setArgs(String args) {
        this.args = args;
        return this;
    }

    public int getMaxIntervalMs() {
        return maxIntervalMs;
    }

    /**
     * There is no range check, so 0 or a negative interval is kept as given; 0 is also what an
     * unset field reads.
     */
    public UtilSpecialParam setMaxIntervalMs(int maxIntervalMs) {
        this.maxIntervalMs = maxIntervalMs;
        return this;
    }
}
