/*
 * Eager singleton that forwards each named event and its properties unchanged to
 * AdCoreConfig.trackEvent.
 */
package com.telmeno.core.sensorsdata;

import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

/** The ad core's Sensors events, handed to the statistics the ad core's configuration names. */
public final class SensorsDataTracker {

    private static final SensorsDataTracker INSTANCE = new SensorsDataTracker();

    public static SensorsDataTracker getInstance() {
        return INSTANCE;
    }

    /**
     * There is no filtering, copying or null check; whatever the caller passes goes straight
     * through.
     */
    public void track(String eventName, JSONObject properties) {
        AdCoreConfig.trackEvent(eventName, properties);
    }
}
