/*
 * Initializes blankj's utilcode library with the Application; this must happen before any of that
 * library's utilities are used.
 */
package com.syvetor.basis.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Starts the libraries the app's helpers rest on before its components: blankj's utilities. */
public final class InitHelper {
    private InitHelper() {
    }

    public static void init(Application app) {
        Utils.init(app);
    }
}
