/*
 * Holds one string key/value pair; setters return this for chaining, and neither value is checked,
 * so null or repeated keys are stored as given.
 */
package com.huawei.hwmsdk.model.result;

public class CommonConfig {

    /**
     * 键
     */
    private String key;

    /**
     * 值
     */
    private String value;

    public String getKey() {
        return key;
    }

    public CommonConfig setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public CommonConfig setValue(String value) {
        this.value = value;
        return this;
    }
}
