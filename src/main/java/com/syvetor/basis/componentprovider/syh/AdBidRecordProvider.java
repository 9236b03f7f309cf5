/*
 * Keeps one process-wide record of ad shows and clicks. Each show adds one to the show count and
 * appends its eCPM to a separator-joined string, and each click adds one to the click count.
 */
package com.syvetor.basis.componentprovider.syh;

import com.syvetor.vipgift.CipherUtil;

/**
 * 广告的展示记录：每次展示时记下次数与 eCPM，每次点击时记下次数
 */
public final class AdBidRecordProvider {

    /** 与读取方（PriceThresholdChecker）切分时用的分隔符相同 */
    private static final String SEPARATOR = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * getRecord hands out this live object, so readers see later updates, but their reads are not
     * synchronised with the writers below.
     */
    private static final AdBidRecord record = new AdBidRecord();

    private AdBidRecordProvider() {
    }

    public static AdBidRecord getRecord() {
        return record;
    }

    /**
     * 记下一次展示
     */
    public static synchronized void recordShow(double ecpm) {
        record.currentTimes++;
        // The first show stores its eCPM alone, and later shows append the separator and then the
        // value. For example, shows at 1.5 and then 2.0 give "1.5", the separator, then "2.0".
        record.recentEcpms = record.recentEcpms == null ? String.valueOf(ecpm) : record.recentEcpms + SEPARATOR + ecpm;
    }

    /**
     * 记下一次点击
     */
    public static synchronized void recordClick() {
        record.clickTimes++;
    }
}
