/*
 * Eager singleton facade that forwards ad-error reports to AdErrorStatistics.
 */
package com.telmeno.core.statistics;

import android.content.Context;

/**
 * 统计（{@link d} 的另一名字）
 */
public final class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private Context context;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        // Each getInstance call overwrites the shared context, so reports use the latest caller's
        // context. AdErrorStatistics keeps only the first context it ever received.
        INSTANCE.context = context;
        return INSTANCE;
    }

    /**
     * 上报广告错误
     */
    public void reportAdError(int type, String positionId, String scene, String sourceTag, String reason) {
        AdErrorStatistics.getInstance(context).reportAdError(type, positionId, scene, sourceTag, reason);
    }
}
