/*
 * Sends a JSON body through Volley's JsonObjectRequest and delivers the parsed JSON answer.
 * BaseNetRequest.requestBuilder() starts here, and its builder binds the shared queue.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.vipgift.CipherUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** A request with a JSON body and a JSON answer; the signed common parameters go in a header. */
public class RequestBuilder2 extends NetRequest<RequestBuilder2, JSONObject> {

    protected RequestBuilder2(Builder builder) {
        super(builder);
    }

    public static NetRequest.Builder<JSONObject> builder(Context context) {
        return new Builder(context);
    }

    @Override
    protected Request<?> createRequest(final String token, JSONObject param) {
        // A null param makes JsonObjectRequest send no body.
        Request<?> request = new JsonObjectRequest(method, url, param, successCallback, errorCallback) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is captured when request() runs, so retries repeat the same timestamp
                // and signature.
                headers.put(CipherUtil.decode(new byte[]{}, new byte[]{}), token);
                return headers;
            }
        };
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public static class Builder extends NetRequest.Builder<JSONObject> {
        Builder(Context context) {
            super(context, RequestQueueFactory.getRequestQueue(context));
        }

        @Override
        public NetRequest build() {
            return new RequestBuilder2(this);
        }
    }
}
