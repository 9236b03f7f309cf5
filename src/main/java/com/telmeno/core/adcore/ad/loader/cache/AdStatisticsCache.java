/*
 * Keeps one statistics bean per request id in a process-wide singleton map, and the latest put
 * replaces any earlier one.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按请求 id 保存加载成功的广告的统计信息
 */
public class AdStatisticsCache {

    private static final AdStatisticsCache INSTANCE = new AdStatisticsCache();

    private final ConcurrentHashMap<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static AdStatisticsCache getInstance() {
        return INSTANCE;
    }

    public void putStatisticsBean(String sceneAdId, StatisticsAdBean bean) {
        // ConcurrentHashMap rejects null keys and values, so a null id or bean is dropped instead
        // of throwing.
        if (sceneAdId != null && bean != null) {
            beans.put(sceneAdId, bean);
        }
    }

    public StatisticsAdBean getStatisticsBean(String sceneAdId) {
        // A null id returns null for the same reason.
        return sceneAdId == null ? null : beans.get(sceneAdId);
    }
}
