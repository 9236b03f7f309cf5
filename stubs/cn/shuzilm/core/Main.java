package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Shumeng's device id SDK (not served here): init keeps the app key, a query answers at once with
 * an id made from the app key and the device's own id (Settings.Secure.ANDROID_ID), "" when the device has none.
 */
public class Main {

    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    /** The stand-in's query takes no settings. */
    public static void setConfig(String name, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int option, QueryListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = TextUtils.isEmpty(androidId) ? ""
                : UUID.nameUUIDFromBytes((appKey + androidId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        listener.onQueryId(id);
    }
}
