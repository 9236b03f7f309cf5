/*
 * Base for a service client. Subclasses name their service path, buildUrl joins host, that path
 * and a method path, and requestBuilder() starts a JSON request.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import org.json.JSONObject;

/** The base of a client of one service on the server: its URLs and its requests. */
public abstract class BaseNetRequest {
    protected final Context context;

    protected BaseNetRequest(Context context) {
        this.context = context;
    }

    /** The path of the service on the server. */
    protected abstract String getBaseUrl();

    protected String buildUrl(String path) {
        return CommonParams.buildUrl(CommonParams.getHost(), getBaseUrl(), path);
    }

    /**
     * Each call returns a new builder bound to the shared queue.
     */
    protected NetRequest.Builder<JSONObject> requestBuilder() {
        return RequestBuilder2.builder(context);
    }
}
