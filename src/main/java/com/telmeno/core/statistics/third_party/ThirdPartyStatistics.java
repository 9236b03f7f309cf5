/*
 * Eager singleton that forwards each upload to AdCoreConfig.trackEvent.
 */
package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

/**
 * 第三方统计：事件交给广告模块配置的第三方统计上报
 */
public final class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    private ThirdPartyStatistics() {
    }

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    /**
     * The Context is not used; the event name and JSON are passed on unchanged.
     */
    public void execUpload(Context context, String eventName, JSONObject json) {
        AdCoreConfig.trackEvent(eventName, json);
    }
}
