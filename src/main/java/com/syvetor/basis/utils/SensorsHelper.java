/*
 * init does nothing. registerProperties hands properties to Sensors only when superProperties is
 * true, which attaches them to every later event; with false the call has no effect.
 */
package com.syvetor.basis.utils;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The app's side of Sensors Analytics: properties sent with every event. */
public final class SensorsHelper {
    private SensorsHelper() {
    }

    public static void init(Application app) {
        // Sensors' SDK starts with its first use
    }

    public static void registerProperties(JSONObject properties, boolean superProperties) {
        if (superProperties) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        }
    }
}
