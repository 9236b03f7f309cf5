/*
 * Builds a JSON error event from the caller's fields plus the process-wide launch source, then
 * stores it through AdController's event storage. A lazily created singleton holds the Context it
 * was first given.
 */
package com.telmeno.core.statistics;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.controller.AdController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计：广告的错误事件交给广告模块的事件存储
 */
public final class AdErrorStatistics {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AdErrorStatistics instance;
    /**
     * Static and unsynchronized. Every later report reads whatever setLaunchSource wrote last, and
     * the value is null until it is set.
     */
    private static String source;

    private final Context context;

    private AdErrorStatistics(Context context) {
        this.context = context;
    }

    public static AdErrorStatistics getInstance(Context context) {
        if (instance == null) {
            synchronized (AdErrorStatistics.class) {
                if (instance == null) {
                    // Only the first caller's context is kept; contexts passed to getInstance
                    // later are ignored.
                    instance = new AdErrorStatistics(context);
                }
            }
        }
        return instance;
    }

    /**
     * 记下拉起应用的来源，随之后的事件上报
     */
    public static void setLaunchSource(String from) {
        source = from;
    }

    /**
     * 上报广告错误
     */
    public void reportAdError(int type, String positionId, String scene, String sourceTag, String reason) {
        JSONObject json = new JSONObject();
        try {
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), type);
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), positionId);
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), scene);
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), sourceTag);
            // If the launch source is null, JSONObject.put removes that key, so the field is
            // simply left out of the event.
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), source);
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), reason);
        } catch (JSONException e) {
        }
        // The event is saved even after a failed put, carrying whatever fields were added before
        // the failure.
        AdController.getInstance(context).saveEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), json);
    }
}
