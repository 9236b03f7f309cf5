/*
 * Builds a GET with BidHttpUtil on the application context and sends it at once. Only success
 * reaches the listener; no error listener is set here.
 */
package com.syvetor.basis.utils;

import com.android.volley.Response;
import com.telmeno.core.base.net.BidHttpUtil;

/** Fetches a page of the server by a plain GET; its text goes to the listener, if one is given. */
public final class UrlLauncher {

    public static void launch(String url, Response.Listener<String> listener) {
        BidHttpUtil.get(AppContext.getContext()).url(url).success(listener).build().request();
    }
}
