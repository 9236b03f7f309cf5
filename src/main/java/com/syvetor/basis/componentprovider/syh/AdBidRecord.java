package com.syvetor.basis.componentprovider.syh;

/**
 * 广告的展示记录：已展示的次数与最近展示的 eCPM，已点击的次数
 */
public class AdBidRecord {

    /** 已展示的次数 */
    public long currentTimes;

    /** 最近展示的 eCPM，以分隔符连起 */
    public String recentEcpms;

    /** 已点击的次数 */
    public long clickTimes;
}
