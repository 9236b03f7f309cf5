/*
 * A lazily created singleton whose saveEvent hands events to StatCacheManager. It uses the ad
 * core's context rather than the context passed to getInstance. Nothing is saved while the ad core
 * has no params or while reporting is disabled.
 */
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

import unnamed.StatCacheManager;

/**
 * 广告模块的事件：交给统计的本地存储，再分批上传
 */
public final class AdController {

    private static volatile AdController instance;

    private AdController() {
    }

    /**
     * The context argument is not used here; double-checked locking on the volatile field creates
     * exactly one instance.
     */
    public static AdController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController();
                }
            }
        }
        return instance;
    }

    /**
     * 存下事件（在广告模块的上下文里）；广告模块未初始化或受限（未同意隐私）时不记
     */
    public void saveEvent(String eventName, JSONObject json) {
        AdCoreParams params = AdCoreConfig.getParams();
        if (params == null || params.isReportDisabled()) {
            return;
        }
        StatCacheManager.getInstance(AdCoreConfig.getContext()).saveEvent(eventName, json);
    }
}
