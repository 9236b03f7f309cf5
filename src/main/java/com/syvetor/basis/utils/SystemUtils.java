/*
 * Returns fixed answers: both native parameter getters return null and the switch reports false,
 * so callers must accept null.
 */
package com.syvetor.basis.utils;

/** The native ad settings the host hands the ad core: this app sets none, and the switch is off. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static Object getNativeParam() {
        return null;
    }

    public static boolean isNativeSwitchOn() {
        return false;
    }

    public static Object getNativeOption() {
        return null;
    }
}
