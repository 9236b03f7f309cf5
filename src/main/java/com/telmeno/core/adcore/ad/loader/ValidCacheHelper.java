/*
 * Collects, in pool order, the cached entries whose placement id matches, and returns them from a
 * start index on.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheEntry;

/**
 * 从缓存池取出一个广告位未过期的缓存
 */
public final class ValidCacheHelper {

    private ValidCacheHelper() {
    }

    /**
     * @param from 从第几个起
     */
    public static List<ValidCache> getValidCaches(String placementId, int from) {
        List<ValidCache> result = new ArrayList<>();
        // Entries with a null value are skipped; a null placementId throws NullPointerException at
        // equals.
        for (CacheEntry<ValidCache> cache : AdCachePool.getInstance().getCaches()) {
            ValidCache validCache = cache.getValue();
            if (validCache != null && placementId.equals(validCache.getPlacementId())) {
                result.add(validCache);
            }
        }
        // from is clamped: 0 or less returns every match, and a value past the count returns an
        // empty list. With three matches, from 2 returns only the third; any positive from returns
        // a subList view of the new list.
        return from <= 0 ? result : result.subList(Math.min(from, result.size()), result.size());
    }
}
