// Plain stand-in for the Huawei cloud-meeting SDK: the chosen virtual background.
package com.huawei.hwmconf.presentation.model;

public class VirtualBackgroundItem {
    private int type;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
