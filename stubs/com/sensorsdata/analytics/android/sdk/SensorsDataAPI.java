package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Sensors Analytics' SDK (not served here): events are queued in memory, with the super
 * properties and the distinct id, as the SDK queues them before an upload. Nothing is sent.
 */
public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public final JSONObject superProperties = new JSONObject();
    public final List<JSONObject> events = new ArrayList<>();
    public String distinctId;
    public boolean dataCollectEnabled;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            // Only event, distinct_id and properties are kept here; the SDK also adds a time and
            // its preset $ properties.
            JSONObject event = new JSONObject().put("event", eventName).put("distinct_id", distinctId);
            JSONObject merged = new JSONObject(superProperties.toString());
            if (properties != null) {
                for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, properties.get(key));
                }
            }
            events.add(event.put("properties", merged));
        } catch (JSONException ignored) {
        }
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public synchronized void enableDataCollect() {
        dataCollectEnabled = true;
    }
}
