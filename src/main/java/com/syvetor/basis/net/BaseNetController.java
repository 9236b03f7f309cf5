/*
 * Gives each service client the context it was built with and a Volley queue taken once from
 * RequestQueueFactory in the constructor. Each subclass names its service through getServiceName.
 */
package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.telmeno.core.base.net.RequestQueueFactory;

/** The base of a client of one service on the app's server: its context, its queue and its service name. */
public abstract class BaseNetController {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueFactory.getRequestQueue(context);
    }

    protected abstract String getServiceName();
}
