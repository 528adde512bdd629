/*
 * Holds one node of the category tree: an id, a label, a planned test count, child nodes, and a
 * parent label that the app sets. A tree is built by nesting these nodes in children.
 */
package cn.valsatix.konggangproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the category tree (projectapi/queryCatWithNumber).
 */
public class ElementTypes_Bean {
    private String id;
    private String label;
    // planned number of tests
    private int value;
    /**
     * Starts as an empty list, so a leaf can be walked without a null check, though setChildren
     * can still store null.
     */
    private List<ElementTypes_Bean> children = new ArrayList<>();
    // label of the parent, set by the app
    private String parentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ElementTypes_Bean> getChildren() {
        return children;
    }

    public void setChildren(List<ElementTypes_Bean> children) {
        this.children = children;
    }

    public String getParentName() {
        return parentName;
    }

    /**
     * Set on the client after parsing, so it stays null until the app fills it in.
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getValue() {
        return value;
    }

    /**
     * Takes text and parses it, e.g. "12" stores 12; null or non-numeric text throws
     * NumberFormatException and leaves the old value.
     */
    public void setValue(String value) {
        this.value = Integer.parseInt(value);
    }
}
