/*
 * Sends the permission page's events to Sensors Analytics. The shown and checked events carry no
 * properties, while the three result events go through trackResult, which puts the boolean under
 * one property key before tracking. Event names and that key are decoded by CipherUtil.decode at
 * each call.
 */
package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.vipgift.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The permission page's statistics events, tracked through Sensors. */
public class StatisticsReporter {

    public static void reportPermissionPageShown() {
        track(CipherUtil.decode(new byte[]{}, new byte[]{}), new JSONObject());
    }

    public static void reportPhoneStateChecked() {
        track(CipherUtil.decode(new byte[]{}, new byte[]{}), new JSONObject());
    }

    public static void reportStorageResult(boolean granted) {
        trackResult(CipherUtil.decode(new byte[]{}, new byte[]{}), granted);
    }

    public static void reportPhoneStateResult(boolean granted) {
        trackResult(CipherUtil.decode(new byte[]{}, new byte[]{}), granted);
    }

    public static void reportFinish(boolean finished) {
        trackResult(CipherUtil.decode(new byte[]{}, new byte[]{}), finished);
    }

    private static void trackResult(String eventName, boolean result) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(CipherUtil.decode(new byte[]{}, new byte[]{}), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, properties);
    }

    private static void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
