/*
 * Lazily creates one Volley queue with a disk cache in the app cache directory and an
 * HttpURLConnection stack, starts it, and hands it to every request builder.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The one Volley queue the requests go out through. */
public final class RequestQueueFactory {
    private static RequestQueue queue;

    /**
     * Synchronized so two first callers cannot build two queues. Only the first caller's context
     * is used, and only for its cache directory.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            // Volley.newRequestQueue would also load its HttpClient stack, which this Android lacks
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
