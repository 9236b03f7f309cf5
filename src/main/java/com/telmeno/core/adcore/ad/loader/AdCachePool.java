/*
 * A process-wide pool of cache entries, guarded by the instance lock. addCache skips null and
 * entries already present by equals, and removeCache reports whether an entry was removed.
 * getCaches drops expired entries and returns the rest as a new list.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheEntry;

/**
 * 加载成功、还未展示的广告的缓存池
 */
public class AdCachePool {

    private static final AdCachePool INSTANCE = new AdCachePool();

    private final List<CacheEntry<ValidCache>> caches = new ArrayList<>();

    public static AdCachePool getInstance() {
        return INSTANCE;
    }

    public synchronized void addCache(CacheEntry<ValidCache> cache) {
        if (cache != null && !caches.contains(cache)) {
            caches.add(cache);
        }
    }

    public synchronized boolean removeCache(CacheEntry<ValidCache> cache) {
        return caches.remove(cache);
    }

    /**
     * @return 未过期的缓存，过期的移除
     */
    public synchronized List<CacheEntry<ValidCache>> getCaches() {
        List<CacheEntry<ValidCache>> valid = new ArrayList<>();
        // The loop iterates over a copy because expired entries are removed from caches inside it;
        // removing from the list being iterated would throw.
        for (CacheEntry<ValidCache> cache : new ArrayList<>(caches)) {
            if (cache.isExpired()) {
                caches.remove(cache);
            } else {
                valid.add(cache);
            }
        }
        return valid;
    }
}
