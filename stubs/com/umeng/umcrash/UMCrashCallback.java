package com.umeng.umcrash;

/** Stand-in for Umeng's crash callback (not served here). */
public interface UMCrashCallback {
    String onCallback();
}
