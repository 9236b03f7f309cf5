package com.telmeno.core.adcore.ad.cache;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 缓存的加载成功的广告：它的广告位与加载器
 */
public class ValidCache {

    private final String placementId;
    private final AdLoader loader;

    public ValidCache(String placementId, AdLoader loader) {
        this.placementId = placementId;
        this.loader = loader;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdLoader getLoader() {
        return loader;
    }
}
