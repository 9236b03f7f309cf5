/*
 * A WebComponent with empty create and destroy hooks. It has a single JavaScript method,
 * dramaHistory, which does nothing and never completes its CompletionHandler.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.syvetor.basis.componentprovider.web.WebComponent;
import com.syvetor.basis.componentprovider.web.JsInjectContainer;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class AnswerWebInterface implements WebComponent {
    @Override
    public void onCreate(DWebView dWebView, JsInjectContainer injectJSContainer) {

    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    @JavascriptInterface
    public void dramaHistory(JSONObject jsonObject, final CompletionHandler handler) {
    }

}
