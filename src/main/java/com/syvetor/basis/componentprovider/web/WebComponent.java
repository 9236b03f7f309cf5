/*
 * Paired callbacks: onCreate receives the new web view and a script container, and onDestroy
 * receives the same view.
 */
package com.syvetor.basis.componentprovider.web;

import wendu.dsbridge.DWebView;

/** A part of the web container that a business module adds: told when the web view is made and destroyed. */
public interface WebComponent {
    void onCreate(DWebView dWebView, JsInjectContainer injectJSContainer);

    void onDestroy(DWebView dWebView);
}
