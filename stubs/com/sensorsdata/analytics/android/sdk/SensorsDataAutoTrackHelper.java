package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

/**
 * Stand-in for Sensors Analytics' auto-track hooks (not served here). The app calls them after its own click,
 * loadUrl and postUrl; the SDK would only record them, and this records nothing.
 */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }
}
