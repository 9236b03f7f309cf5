/*
 * Holds the Application passed to init and hands it out under several getter names, and asks the
 * package manager about this app and other installed apps. init must run before anything else:
 * until then every getter returns null, and getAppId, getVersion and isAlipayInstalled throw
 * NullPointerException.
 */
package com.syvetor.basis.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

/** The application, handed in by the Application when it is created, for code that has no context of its own. */
public final class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    /** The application id: the app's package name. */
    public static String getAppId() {
        return application.getPackageName();
    }

    /** The app's version name, "" if the package manager doesn't know it. */
    public static String getVersion() {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Opens the system installer on a downloaded APK. */
    public static void install(String apkPath, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from a non-activity context such as the application;
        // the read grant goes to whatever activity handles the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When no installer handles the intent, nothing happens and the caller is not told.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static boolean isWeixinInstalled(Context context) {
        // Checks the WeChat package name through the given context.
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled() {
        // Uses the stored application, so init must have run first.
        return isInstalled(application, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // The lookup throws NameNotFoundException for a package that is not installed or not
            // visible to this app, and that maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
