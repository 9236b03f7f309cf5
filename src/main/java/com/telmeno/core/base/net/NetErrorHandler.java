/*
 * Shows a failure's message in a short toast, and shows nothing for a null error or an empty
 * message.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;

/** Tells the user why a request failed. */
public final class NetErrorHandler {

    public static void handleError(Context context, VolleyError error) {
        String message = error == null ? null : error.getMessage();
        if (!TextUtils.isEmpty(message)) {
            // Toast needs a thread with a Looper, normally the main thread, where Volley delivers
            // errors.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
