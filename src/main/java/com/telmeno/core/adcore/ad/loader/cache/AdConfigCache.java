/*
 * Holds ad configuration in static fields: a global config that is replaced whole, a map of source
 * id configs handed out only as a copy, and position configs stored and looked up by position id.
 * The maps are ConcurrentHashMaps, so puts and gets from different threads need no extra lock.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置的缓存：全局配置、广告源 id 配置与各广告位的配置。
 * 应用的服务器不在这里，配置由启动方或测试交来。
 */
public final class AdConfigCache {

    private static final Map<String, AdSourceIDConfig> sourceIdConfigs = new ConcurrentHashMap<>();

    private static final Map<String, PositionConfigBean> positionConfigs = new ConcurrentHashMap<>();

    private static GlobalConfigBean globalConfig;

    private AdConfigCache() {
    }

    /**
     * @return 广告源 id 配置的副本
     */
    public static Map<String, AdSourceIDConfig> getSourceIdConfigs() {
        // Returns a new HashMap, so changes made by the caller never reach the cache.
        return new HashMap<>(sourceIdConfigs);
    }

    /**
     * @return 全局配置，没有时为 null
     */
    public static GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }

    public static void setGlobalConfig(GlobalConfigBean config) {
        globalConfig = config;
    }

    public static void putPositionConfig(PositionConfigBean config) {
        // Keyed by getAdPositionId, so a later config for the same position replaces the earlier
        // one; a null config, or one whose id is null, throws NullPointerException.
        positionConfigs.put(config.getAdPositionId(), config);
    }

    /**
     * @return 广告位的配置，没有时为 null
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        // Null is checked first because ConcurrentHashMap.get throws on a null key.
        return adPositionId == null ? null : positionConfigs.get(adPositionId);
    }
}
