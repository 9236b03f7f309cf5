/*
 * The view tree is built in code: this view holds contentContainer, which holds a hidden container
 * with id container_fl and, added after it and so drawn above it, a transparent BaseWebView.
 * WebViewHelper sets up the web view with a callback whose URL hook always returns false and which
 * calls onWebReady when a page finishes. onWebReady is empty here, for subclasses to override.
 * applyConfig loads the configured address, and the lifecycle methods pass resume, pause and
 * destroy on to the web view.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.syvetor.basis.R;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.web.WebConfig;

import unnamed.WebViewHelper;

/**
 * 网页容器：透明的网页叠在视图容器（container_fl）之上，页面加载完成后回调 onWebReady
 */
public class QuanWebView extends FrameLayout {
    private final FrameLayout contentContainer;
    private final BaseWebView webView;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentContainer = new FrameLayout(context);
        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.container_fl);
        container.setVisibility(GONE);
        contentContainer.addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView = new BaseWebView(context);
        // The background is transparent so the container underneath shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebViewHelper.setupWebView(webView, AppHelper.isDebug(), new WebViewHelper.WebViewCallback() {
            @Override
            public boolean shouldOverrideUrlLoading2(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                onWebReady();
            }
        });
        contentContainer.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void applyConfig(WebConfig config) {
        // A null config throws here, while a config with a null address passes that null straight
        // to loadUrl.
        webView.loadUrl(config.getUrl());
    }

    public BaseWebView getJsBridge() {
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public View getContentContainer() {
        return contentContainer;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroyed() {
        WebViewHelper.destroyWebView(webView);
    }

    public void onWebReady() {
    }
}
