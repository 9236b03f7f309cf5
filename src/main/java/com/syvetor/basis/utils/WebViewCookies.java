/*
 * Turns on cookies for the whole app through the CookieManager singleton, and allows third-party
 * cookies for the given web view only.
 */
package com.syvetor.basis.utils;

import android.webkit.CookieManager;
import android.webkit.WebView;

/** WebView cookies: the full web view set-up (WebViewHelper.initWebView) lets the page keep its own and third-party cookies. */
public class WebViewCookies {
    public static void accept(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}
