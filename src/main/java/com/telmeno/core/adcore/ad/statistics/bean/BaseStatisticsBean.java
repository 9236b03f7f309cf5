/*
 * Common fields carried by every statistics record: ad type and source, position and platform,
 * request and bid ids, prices, timings and error details. All of them are private with getters
 * only, and AdReportBean extends this class with per-report detail.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * 广告统计的公共字段
 */
public class BaseStatisticsBean {
    private int adType;
    private String adSource;
    private String positionId;
    private String adPlatform;
    private String requestId;
    private String adPosition;
    private String bidId;
    /**
     * bidPrice, price and ecpm are three separate doubles; nothing here derives one from another.
     */
    private double bidPrice;
    private double price;
    private double ecpm;
    private long loadTime;
    private long showTime;
    /**
     * errorCode and errorMessage are returned as stored, with no mapping between code and message.
     */
    private int errorCode;
    private String errorMessage;

    public int getAdType() {
        return adType;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getBidId() {
        return bidId;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getEcpm() {
        return ecpm;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
