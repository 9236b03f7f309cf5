package com.umeng.umcrash;

/** Stand-in for Umeng's crash SDK (not served here): it keeps the version and callback it was given. */
public class UMCrash {
    public static String versionName;
    public static String versionCode;
    public static String buildId;
    public static UMCrashCallback callback;

    public static void setAppVersion(String name, String code, String build) {
        versionName = name;
        versionCode = code;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
