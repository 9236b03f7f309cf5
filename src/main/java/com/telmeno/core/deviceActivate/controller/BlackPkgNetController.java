/*
 * Posts a device blackbox string to the server through the shared BaseNetRequest builder. The body
 * is a one-field JSON object, sent by POST to a path built onto the decoded base URL. Results go
 * to the caller's Volley listeners.
 */
package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.BaseNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** Hands the device's Tongdun blackbox to the server's device activation service. */
public class BlackPkgNetController extends BaseNetRequest {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBaseUrl() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    public void postBlackbox(String blackbox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // If the put fails, the stack trace is printed and the request still goes out with
            // whatever the body holds by then.
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), blackbox);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success and error are both left to the listeners the caller passed in. Nothing is
        // retried here.
        requestBuilder().url(buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}))).json(body)
                .success(listener).fail(errorListener).method(Request.Method.POST).build().request();
    }
}
