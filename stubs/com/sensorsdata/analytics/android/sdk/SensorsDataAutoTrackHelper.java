package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

/**
 * Plain stand-in for the Sensors Analytics SDK's auto-track hooks (the SDK is not served here). Its plugin
 * puts these calls after a click or a WebView load so the SDK can record them; this build records no
 * analytics, so they do nothing.
 */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    /**
     * This loads nothing, unlike the SDK's version, which calls webView.loadUrl itself.
     */
    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }
}
