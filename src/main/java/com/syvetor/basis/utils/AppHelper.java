package com.syvetor.basis.utils;

import android.content.Context;

import com.syvetor.basis.AppConfig;

/** App-wide facts: its context and whether it runs as a debug build against the test server. */
public final class AppHelper {
    private AppHelper() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static boolean isDebug() {
        return AppConfig.debug;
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
