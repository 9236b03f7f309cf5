/*
 * Builds the server's URLs from a host, a service name, a CipherUtil string and a path, and
 * buildUrl chooses between the test host and the live host. It builds request parameters from
 * CommonRequestParams plus the device id, and wraps request data together with its EncodeUtils
 * signature. It also reads the device id from Settings.Secure, the user id from ComponentManager,
 * and the network type from ConnectivityManager.
 */
package com.syvetor.basis.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.HashUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.CommonRequestParams;
import com.telmeno.core.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;

/** The app server's addresses, the common parameters and the signed body of its requests. */
public final class NetHelper {

    public static String getBaseUrl(Context context) {
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    public static String getUrlWithHost(String host, String path, String service, Context context) {
        // Plain concatenation in this order with no checks, so a null part becomes the text "null"
        // in the URL.
        return host + service + CipherUtil.decode(new byte[]{}, new byte[]{}) + path;
    }

    public static String getUrl(String path, String service, Context context) {
        return getUrlWithHost(getBaseUrl(context), path, service, context);
    }

    /** The URL on the test server when debugging, else on the server. */
    public static String buildUrl(String path, String service, boolean debug) {
        // debug picks the test host, and otherwise the host is the one getBaseUrl gives, so
        // buildUrl(p, s, false) builds the same URL as getUrl(p, s, context).
        String host = debug ? CipherUtil.decode(new byte[]{}, new byte[]{}) : getBaseUrl(AppContext.getContext());
        return getUrlWithHost(host, path, service, AppContext.getContext());
    }

    /** Whether requests go to the test server: in a debug build, as in {@link #buildUrl}. */
    public static boolean isTestServer() {
        return AppHelper.isDebug();
    }

    public static JSONObject getParamJson(Context context) {
        JSONObject params = CommonRequestParams.create(context);
        try {
            // Adds the device id under a CipherUtil key. A JSONException is only printed, and the
            // parameters are then returned without the device id.
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /** The header the ad core sends: the common parameters, with the device id where the core may send it. */
    public static JSONObject buildRequestHeader(Context context, boolean testServer, boolean withDeviceId) {
        // withDeviceId false returns the common parameters alone, and true returns them with the
        // device id through getParamJson.
        return withDeviceId ? getParamJson(context) : CommonRequestParams.create(context);
    }

    /** The body of a request: its data and the signature of the data. */
    public static JSONObject getRequestBody(JSONObject data, Context context) throws JSONException {
        // The signature is computed once, here. The body holds a reference to data, so changing
        // data after this call changes what is sent but not the signature. A JSONException reaches
        // the caller, unlike in getParamJson.
        JSONObject body = new JSONObject();
        body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), data);
        body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), EncodeUtils.sign(data));
        return body;
    }

    public static String getDeviceId(Context context) {
        // Settings.Secure.ANDROID_ID can be null, and on recent Android versions it differs per
        // app signing key and per user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The signed-in user's id, as the user component gives it. */
    public static String getUserId(Context context) {
        return ComponentManager.Companion.getInstance().getUserComponent().getUserId();
    }

    /** The key the account of a device is stored under: the MD5 of its id. */
    public static String getSessionKey(String deviceId) {
        // String.valueOf turns a null id into the text "null", so every device without an id gets
        // the same key.
        return HashUtils.digest(String.valueOf(deviceId));
    }

    /** The app's part of a path on the server: its product id. */
    public static String getPathPart(Context context) {
        return AppConfig.PRODUCT_ID;
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        // A missing manager, no active network or a disconnected network all give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileData() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is missing or there is no active network, and both
        // callers treat that as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
