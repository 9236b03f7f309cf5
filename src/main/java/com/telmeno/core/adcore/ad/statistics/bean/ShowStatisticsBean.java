/*
 * Holds an extra string and a boxed flag; each getter returns its field, which stays null here.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * 展示时附带的统计信息
 */
public class ShowStatisticsBean {
    private String extraInfo;
    private Boolean extraFlag;

    public String getExtraInfo() {
        return extraInfo;
    }

    public Boolean getExtraFlag() {
        return extraFlag;
    }
}
