/*
 * Static shortcuts over AppContext, NetHelper and AppConfig: the context, the device id and the
 * common request parameters. isTestMode, getEnvironment and getRequestMode all return
 * AppConfig.debug unchanged, so debug build and test mode are one switch.
 */
package com.syvetor.basis.utils;

import android.content.Context;

import com.syvetor.basis.AppConfig;
import com.syvetor.basis.net.NetHelper;

/** App-wide facts: its context and whether it runs as a debug build against the test server. */
public final class AppHelper {
    private AppHelper() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /** The device's id, as the network layer reads it. */
    public static String getDeviceId() {
        // Goes through AppContext, so AppContext.init must have run first.
        return NetHelper.getDeviceId(getContext());
    }

    public static boolean isDebug() {
        return AppConfig.debug;
    }

    /** The app's parameters handed to the ad core: the common request parameters. */
    public static Object getAppParam() {
        return NetHelper.getParamJson(getContext());
    }

    public static boolean isTestMode() {
        return isDebug();
    }

    public static boolean getEnvironment() {
        return isDebug();
    }

    public static boolean getRequestMode() {
        return isDebug();
    }
}
