/*
 * Produces requests whose answer arrives as raw text. Its Builder binds the shared queue, build()
 * makes this type, and NetRequest.request() queues it.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/** A plain GET of a URL with a text answer: the win and loss notices of a bid, the ad configuration. */
public class BidHttpUtil extends NetRequest<BidHttpUtil, String> {

    protected BidHttpUtil(Builder builder) {
        super(builder);
    }

    public static NetRequest.Builder<String> get(Context context) {
        return new Builder(context);
    }

    @Override
    protected Request<?> createRequest(String token, JSONObject param) {
        // Both token and param are ignored, so the request carries no signed header and no body,
        // only the method and URL.
        Request<?> request = new StringRequest(method, url, successCallback, errorCallback);
        // With no policy set, Volley's default retry policy stays in effect.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public static class Builder extends NetRequest.Builder<String> {
        Builder(Context context) {
            super(context, RequestQueueFactory.getRequestQueue(context));
        }

        @Override
        public NetRequest build() {
            return new BidHttpUtil(this);
        }
    }
}
