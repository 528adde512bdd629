/*
 * Describes one window in a custom multi-picture layout: its picture index, position and size,
 * whether it shows shared content, and its user id. Setters store values unchanged and return
 * this.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 自定义多画面项相关信息
 */
public class CustomMultiPicItemInfo {

    /**
     * 当前picindex标识符
     */
    private int picIndex;

    /**
     * 任务窗口的left边（0~总宽度）
     */
    private int left;

    /**
     * 任务窗口的top边（0~总高度）
     */
    private int top;

    /**
     * 任务窗口的宽
     */
    private int width;

    /**
     * 任务窗口的高
     */
    private int height;

    /**
     * 当前窗口是否正在进行共享内容的窗口
     */
    private boolean isSharing;

    /**
     * 当前窗口的用户ID
     */
    private int userId;

    public int getPicIndex() {
        return picIndex;
    }

    /**
     * picIndex is not checked for uniqueness across items.
     */
    public CustomMultiPicItemInfo setPicIndex(int picIndex) {
        this.picIndex = picIndex;
        return this;
    }

    public int getLeft() {
        return left;
    }

    /**
     * left and top are kept as given. Nothing here bounds them, or left plus width and top plus
     * height, by the totals in CustomMultiPicInfo, since an item holds no reference to it.
     */
    public CustomMultiPicItemInfo setLeft(int left) {
        this.left = left;
        return this;
    }

    public int getTop() {
        return top;
    }

    public CustomMultiPicItemInfo setTop(int top) {
        this.top = top;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public CustomMultiPicItemInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public CustomMultiPicItemInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public boolean getIsSharing() {
        return isSharing;
    }

    public CustomMultiPicItemInfo setIsSharing(boolean sharing) {
        isSharing = sharing;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The user id is an int and reads 0 when never set.
     */
    public CustomMultiPicItemInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
