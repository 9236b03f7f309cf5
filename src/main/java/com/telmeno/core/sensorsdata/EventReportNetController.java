/*
 * Lazily created singleton that posts ad-core events. The properties object is sent as the JSON
 * body of a POST to a decoded path under a decoded base URL, and Volley listeners receive the
 * answer or the error.
 */
package com.telmeno.core.sensorsdata;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetRequest;

import org.json.JSONObject;

/** The ad core's event report to the server: the event's properties posted through the network layer. */
public final class EventReportNetController extends BaseNetRequest {

    /**
     * Holder idiom: the instance is built on the first getInstance call, made thread-safe by class
     * initialization. It takes AdCoreConfig.getContext() at that moment and keeps that context.
     */
    private static class InstanceHolder { private static final EventReportNetController instance = new EventReportNetController(); }

    private EventReportNetController() {
        super(AdCoreConfig.getContext());
    }

    public static EventReportNetController getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected String getBaseUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    /** Posts the event's properties; the answer or the error goes to the listeners. */
    public void postEvent(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The properties object itself becomes the body; nothing wraps, signs or copies it here.
        requestBuilder().url(buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}))).json(properties)
                .success(listener).fail(errorListener).method(Request.Method.POST).build().request();
    }
}
