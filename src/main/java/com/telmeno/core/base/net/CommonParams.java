/*
 * Supplies the server host and joins host, service and method path into a URL. It also reads the
 * device's Android id and GUID, and nests the common request parameters into a JSON body.
 */
package com.telmeno.core.base.net;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;

/** The server's address and the parts of a request URL. */
public final class CommonParams {

    public static String getHost() {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    public static String buildUrl(String host, String service, String path) {
        // Plain concatenation with a decoded separator between service and path; nothing is
        // trimmed, so the parts must already fit together.
        return host + service + CipherUtil.decode(new byte[]{}, new byte[]{}) + path;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The device's unique id. */
    public static String getGuid(Application application) {
        return DeviceInfo.getDeviceIdentifier(application);
    }

    /** The data with the common parameters every request carries. */
    public static JSONObject wrap(JSONObject data) {
        try {
            // Changes and returns the same object passed in, with parameters built from
            // AdCoreConfig's context, which must be set first. A null data throws
            // NullPointerException, while a JSONException is only printed.
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CommonRequestParams.create(AdCoreConfig.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
