/*
 * Records the elapsed-realtime clock at the first init call; later calls leave it alone because
 * startTime is no longer zero.
 */
package com.syvetor.basis.utils;

import android.os.SystemClock;

/** When the app started, taken once at its start. */
public final class AppStartHelper {
    private static final AppStartHelper INSTANCE = new AppStartHelper();

    private long startTime;

    public static AppStartHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (startTime == 0) {
            // elapsedRealtime counts from boot, including deep sleep, so changes to the wall clock
            // don't move it.
            startTime = SystemClock.elapsedRealtime();
        }
    }
}
