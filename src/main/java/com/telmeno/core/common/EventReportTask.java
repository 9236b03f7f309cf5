/*
 * Sends one analytics event holding a timestamp and an event type through the SensorsDataTracker
 * singleton when run. Both values are final and set once in the constructor. run() sends the event
 * only for a non-negative timestamp.
 */
package com.telmeno.core.common;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.sensorsdata.SensorsDataTracker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;

public class EventReportTask implements Runnable {
    private final long timestamp;
    private final int eventType;

    public EventReportTask(long timestamp, int eventType) {
        this.timestamp = timestamp;
        this.eventType = eventType;
    }

    /**
     * Builds a two-property JSON payload, logs the values, then tracks the event. Because track
     * comes after both puts, a JSONException from a put means nothing is sent.
     */
    private void report() {
        long id = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), this.timestamp);
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), this.eventType);
            Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + this.timestamp + CipherUtil.decode(new byte[]{}, new byte[]{}) + this.eventType);
            SensorsDataTracker.getInstance().track(CipherUtil.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368087L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long id = System.currentTimeMillis();
        // Negative timestamps are skipped, for example -1 sends nothing. Zero counts as valid and
        // is reported.
        if (this.timestamp >= 0L) {
            report();
        }
        long timeSpent = System.currentTimeMillis() - id;
        if (timeSpent > 1699256368087L) {
            System.out.println(timeSpent + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
