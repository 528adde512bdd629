// Stand-in for Baidu Location's Poi: a point of interest near a fix (the stand-in client reports none).
package com.baidu.location;

public class Poi {

    private final String name;
    private final String tags;

    public Poi(String name, String tags) {
        this.name = name;
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
