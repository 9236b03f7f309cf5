/*
 * Holds the request settings copied from a Builder. Each subclass turns them into its own Volley
 * request type in createRequest, while request() does the shared signing and queueing.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the server built by a {@link Builder}: {@link #request()} signs the common parameters into the
 * token the request carries and puts the Volley request that {@link #createRequest} makes on the queue.
 */
public abstract class NetRequest<SELF extends NetRequest<SELF, T>, T> {
    protected final Context context;
    protected final RequestQueue requestQueue;
    protected int requestMode;
    /**
     * A Volley Request.Method value; left at 0 by the builder, which Volley treats as GET.
     */
    protected int method;
    protected String url;
    /**
     * Null keeps Volley's default retry policy.
     */
    protected RetryPolicy retryPolicy;
    /**
     * Handed to createRequest as param and null when the builder got no json().
     */
    protected JSONObject requestJson;
    protected Response.Listener<T> successCallback;
    protected Response.ErrorListener errorCallback;

    /**
     * The raw Builder type makes the listener assignments unchecked, so the Builder's T must match
     * this request's T.
     */
    @SuppressWarnings("unchecked")
    protected NetRequest(Builder builder) {
        this.context = builder.context;
        this.requestQueue = builder.queue;
        this.method = builder.method;
        this.url = builder.url;
        this.retryPolicy = builder.retryPolicy;
        this.requestJson = builder.params;
        this.successCallback = builder.successListener;
        this.errorCallback = builder.errorListener;
    }

    protected abstract Request<?> createRequest(String token, JSONObject param);

    public void request() {
        // A new object on every call, so the time inside is the moment of sending.
        JSONObject head = CommonRequestParams.create(context);
        try {
            // The signature is computed over the parameters before its own key is added, then
            // stored alongside them.
            head.put(CipherUtil.decode(new byte[]{}, new byte[]{}), EncodeUtils.sign(head));
        } catch (JSONException e) {
            // If adding the signature fails, the head is sent without it.
            e.printStackTrace();
        }
        // Each call queues a new request. The whole head becomes one string that subclasses place:
        // RequestBuilder2 puts it in a header, while BidHttpUtil drops it.
        requestQueue.add(createRequest(head.toString(), requestJson));
    }

    /**
     * Setters return the builder for chaining, and unset fields stay null or 0.
     */
    public abstract static class Builder<T> {
        protected final Context context;
        protected final RequestQueue queue;
        protected JSONObject params;
        protected String url;
        protected int method;
        protected RetryPolicy retryPolicy;
        protected Response.Listener<T> successListener;
        protected Response.ErrorListener errorListener;

        /**
         * Concrete builders pass the shared queue from RequestQueueFactory.
         */
        protected Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
        }

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> json(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder<T> method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> success(Response.Listener<T> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder<T> fail(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        /**
         * Returns the concrete request; call request() on it to send it.
         */
        public abstract NetRequest build();
    }
}
