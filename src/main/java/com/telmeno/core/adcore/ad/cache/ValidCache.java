/*
 * An immutable holder of one placement id, used as the payload of the cache entries kept in
 * AdCachePool.
 */
package com.telmeno.core.adcore.ad.cache;

/**
 * 缓存的加载成功的广告：它的广告位
 */
public class ValidCache {

    private final String placementId;

    public ValidCache(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
