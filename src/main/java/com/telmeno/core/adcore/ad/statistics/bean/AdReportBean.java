/*
 * A read-only record of one ad load or show for reporting. It adds load timing, page, placement,
 * show and style fields to the common fields inherited from BaseStatisticsBean. The class has
 * getters only, and nothing in it writes its fields.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * 广告加载/展示明细的上报数据
 */
public class AdReportBean extends BaseStatisticsBean {
    private String action;
    private String adSourceName;
    private String category;
    private String description;
    private String extraInfo;
    private int imageCount;
    private String label;
    /**
     * loadCost is a field of its own; nothing here derives it from loadStartTime and loadEndTime.
     */
    private long loadCost;
    private long loadEndTime;
    private int loadMode;
    private long loadStartTime;
    private int materialType;
    private String pageName;
    private String placementName;
    private int showIndex;
    private long showTimestamp;
    private int showType;
    private int styleType;
    private String title;

    public String getAction() {
        return action;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getImageCount() {
        return imageCount;
    }

    public String getLabel() {
        return label;
    }

    public long getLoadCost() {
        return loadCost;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPlacementName() {
        return placementName;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public long getShowTimestamp() {
        return showTimestamp;
    }

    public int getShowType() {
        return showType;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getTitle() {
        return title;
    }

    // No names are given for the types: the number stands as its name.
    public String getTypeName(int type) {
        // Any int is accepted: 3 gives "3" and -1 gives "-1".
        return String.valueOf(type);
    }
}
