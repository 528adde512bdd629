/*
 * Describes a custom multi-picture layout: broadcast flag, target total width and height, number
 * of pictures, index of the voice-activated channel, a vas flag, and the list of per-picture
 * items. Setters store values without checks and return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * 自定义多画面相关信息
 */
public class CustomMultiPicInfo {

    /**
     * 是否广播模式
     */
    private boolean isBroadCasting;

    /**
     * 多画面目标宽
     */
    private int totalWidth;

    /**
     * 多画面目标高
     */
    private int totalHeight;

    /**
     * 多画面目标画面数
     */
    private int picNum;

    /**
     * 当前语音激励的通道索引
     */
    private int activeIndex;

    /**
     * 是否添加vas通道标志
     */
    private boolean vasFlag;

    /**
     * custom multipic信息
     */
    private List<CustomMultiPicItemInfo> picInfos;

    public boolean getIsBroadCasting() {
        return isBroadCasting;
    }

    public CustomMultiPicInfo setIsBroadCasting(boolean broadCasting) {
        isBroadCasting = broadCasting;
        return this;
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    public CustomMultiPicInfo setTotalWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        return this;
    }

    public int getTotalHeight() {
        return totalHeight;
    }

    public CustomMultiPicInfo setTotalHeight(int totalHeight) {
        this.totalHeight = totalHeight;
        return this;
    }

    public int getPicNum() {
        return picNum;
    }

    /**
     * picNum is stored on its own; nothing keeps it equal to the size of picInfos.
     */
    public CustomMultiPicInfo setPicNum(int picNum) {
        this.picNum = picNum;
        return this;
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    /**
     * activeIndex is not checked against picNum or the list. 0 is the default, so an unset index
     * reads as 0.
     */
    public CustomMultiPicInfo setActiveIndex(int activeIndex) {
        this.activeIndex = activeIndex;
        return this;
    }

    public boolean getVasFlag() {
        return vasFlag;
    }

    public CustomMultiPicInfo setVasFlag(boolean vasFlag) {
        this.vasFlag = vasFlag;
        return this;
    }

    public List<CustomMultiPicItemInfo> getPicInfos() {
        return picInfos;
    }

    /**
     * Keeps the caller's list reference without copying, and getPicInfos returns that same list,
     * so changes on either side are shared. null is stored as it is.
     */
    public CustomMultiPicInfo setPicInfos(List<CustomMultiPicItemInfo> picInfos) {
        this.picInfos = picInfos;
        return this;
    }
}
