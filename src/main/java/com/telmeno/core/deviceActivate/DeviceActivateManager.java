/*
 * Process-wide singleton that remembers the latest result reported for each strategy name and logs
 * every report.
 */
package com.telmeno.core.deviceActivate;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;

/**
 * 设备激活：各广告策略的最新结果（策略类型 → 结果）
 */
public final class DeviceActivateManager {

    private static final String TAG = "DeviceActivateManager";

    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    /**
     * A plain HashMap, guarded because the only method that touches it is synchronized. Reporting
     * the same name again overwrites its earlier result.
     */
    private final Map<String, String> results = new HashMap<>();

    private DeviceActivateManager() {
    }

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 记下一个策略的结果
     */
    public synchronized void reportStrategyResult(String name, String result) {
        results.put(name, result);
        Logger.debug(TAG, name + " " + result);
    }
}
