/*
 * Builds a fresh JSON object of device and app facts: Android id, package name, model, SDK level
 * and the current time in milliseconds. NetRequest signs it into a token, and CommonParams nests
 * it in bodies.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.os.Build;

import com.syvetor.vipgift.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The common parameters every request carries: device, app and time. */
public final class CommonRequestParams {

    public static JSONObject create(Context context) {
        JSONObject params = new JSONObject();
        try {
            // If the Android id is null, JSONObject.put removes the key instead of storing a null.
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CommonParams.getAndroidId(context));
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
