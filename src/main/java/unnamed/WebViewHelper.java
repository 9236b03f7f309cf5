/*
 * Static helpers that configure DWebView instances, track them in a weakly referenced registry,
 * run fixed scripts in them, and sort or rewrite URLs. initWebView registers each view in
 * cachedWebViews, and setBlockNetworkImage later walks that same list under the class lock.
 * setupWebView configures a view without registering it. All script runners except evaluateScript
 * go through evaluateJs, which picks evaluateJavascript or loadUrl by API level. normalizeUrl may
 * prefix a string, keeps it when isUrl matches, and otherwise hands it to encodeUrl, which returns
 * fallback if encoding fails.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.basis.utils.WebViewCookies;
import com.syvetor.vipgift.CipherUtil;
import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Hooks that setupWebView's WebViewClient forwards to; a true from shouldOverrideUrlLoading2
     * stops the default handling, and onPageFinished2 runs before the base onPageFinished.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrlLoading2(WebView view, String url);

        void onPageFinished2(WebView view, String url);
    }

    /**
     * Views added by registerWebView, read and written only under the WebViewHelper.class lock;
     * weak references let collected views drop out, and the list stays null until the first
     * registration.
     */
    private static ArrayList<WeakReference<DWebView>> cachedWebViews;

    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (cachedWebViews == null) {
                cachedWebViews = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> invalidWebViews = new ArrayList<>();
            // One pass both looks for the same view by identity and gathers cleared or null
            // references, which are removed after the loop because removing inside a for-each
            // would throw ConcurrentModificationException; an early return for a duplicate skips
            // that pruning.
            for (WeakReference<DWebView> cachedWebView : cachedWebViews) {
                if (cachedWebView == null) {
                    invalidWebViews.add(cachedWebView);
                } else if (cachedWebView.get() == null) {
                    invalidWebViews.add(cachedWebView);
                } else if (cachedWebView.get() == webView) {
                    // already registered
                    return;
                }
            }

            cachedWebViews.removeAll(invalidWebViews);

            cachedWebViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * webView must be non-null, since evaluateJs calls it without a check.
     */
    public static void runScript(DWebView webView) {
        evaluateJs(webView, CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detaches the view from its parent before destroy() so the parent no longer holds it; a null
     * view is a no-op.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void runScriptIf(DWebView webView, boolean isRunning) {
        String script;
        if (isRunning) {
            script = CipherUtil.decode(new byte[]{}, new byte[]{});
        } else {
            script = CipherUtil.decode(new byte[]{}, new byte[]{});
        }
        evaluateJs(webView, script);
    }

    /**
     * Unlike evaluateJs, this targets BaseWebView, ignores a null view and null or blank scripts
     * (a script of two spaces trims to empty and is dropped), and prints and swallows any
     * exception.
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        try {

            if (webView != null) {
                if (script != null && !TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends a fixed prefix to the script. From KITKAT on, evaluateJavascript runs it with no
     * result callback; below that, the same string goes to loadUrl and then to
     * SensorsDataAutoTrackHelper.loadUrl2.
     */
    private static void evaluateJs(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(CipherUtil.decode(new byte[]{}, new byte[]{}) + script
                    , null);
        } else {
            String formatJs = CipherUtil.decode(new byte[]{}, new byte[]{}) + script;

            webView.loadUrl(formatJs);

            SensorsDataAutoTrackHelper.loadUrl2(webView, formatJs);

        }
    }

    /**
     * When url starts with one fixed prefix another fixed string is put in front; the result is
     * kept if isUrl matches it, otherwise encodeUrl rewrites it.
     */
    public static String normalizeUrl(@NonNull String url) {

        if (url.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            url = CipherUtil.decode(new byte[]{}, new byte[]{}) + url;
        }


        if (isUrl(url)) {
            return url;
        } else {
            return encodeUrl(url);
        }
    }

    /**
     * Returns a fixed prefix followed by the whole input run through URLEncoder, so a space
     * becomes '+' ("a b" gives "a+b"); if the charset name is rejected, fallback is returned
     * instead.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return CipherUtil.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url,
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallback;
        }
    }

    public static void runScriptOnly(DWebView webView) {
        String script = CipherUtil.decode(new byte[]{}, new byte[]{});
        evaluateJs(webView, script);
    }

    /**
     * Null counts as special, as does any of four fixed prefixes; openExternalUrl returns true for
     * such URLs without starting an activity.
     */
    private static boolean isSpecialScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the caller should not load url itself. A URL outside the two checked
     * schemes is either ignored as special or offered to an Intent, with launch failures
     * swallowed; both report true. A URL in those schemes is launched only when it has a fixed
     * suffix, and true comes back only if startActivity did not throw. url must be non-null, since
     * startsWith runs before isSpecialScheme's null check.
     */
    public static boolean openExternalUrl(Context context, String url) {
        boolean startsWithHttpsScheme = url.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}));
        boolean startsWithHttpScheme = url.startsWith(CipherUtil.decode(new byte[]{}, new byte[]{}));


        if (!startsWithHttpsScheme && !startsWithHttpScheme) {
            if (isSpecialScheme(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception ignore) {
            }
            return true;
        } else {
            if (url.endsWith(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(CipherUtil.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception ignore) {
                }
            }
            return false;
        }
    }

    /**
     * Compiles the trimmed pattern on each call and requires the whole trimmed keyword to match,
     * not just part of it; keyword must be non-null.
     */
    public static boolean isUrl(String keyword) {
        Pattern p_domain;
        p_domain = Pattern.compile(CipherUtil.decode(new byte[]{}, new byte[]{}).trim());

        Matcher m_domain = p_domain.matcher(keyword.trim());

        if (m_domain.matches()) {
            return true;
        } else return m_domain.matches();

    }

    public static boolean containsMarker(String url) {
        if (url != null && (url.contains(CipherUtil.decode(new byte[]{}, new byte[]{}))
                || url.contains(CipherUtil.decode(new byte[]{}, new byte[]{})))) {
            return true;
        }
        return false;
    }

    /**
     * Wraps params under one key beside two keys set to 0 and POSTs the UTF-8 JSON text to
     * serverUrl. A JSONException still leads to the post, with whatever keys were set; a null
     * params leaves its key absent, as JSONObject.put removes a name given null.
     */
    public static void postJson(WebView webView, String serverUrl, JSONObject params) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
            jsonObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
            jsonObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(serverUrl, postData);

        SensorsDataAutoTrackHelper.postUrl2(webView, serverUrl, postData);
    }

    /**
     * 移除WebView暴露到JS的接口（存在安全隐患）
     *
     * @param webView
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) return;

        // 仅在 API 17 以下生效
        if (Build.VERSION.SDK_INT < 17) {
            // On API 17 and above nothing is removed, so interfaces added to the view elsewhere
            // stay reachable from page scripts.
            webView.removeJavascriptInterface(CipherUtil.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(CipherUtil.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runScriptDefault(DWebView webView) {
        evaluateJs(webView, CipherUtil.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returned by encodeUrl when encoding throws.
     */
    public static final String fallback = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Compared with initWebView, this also disables over-scroll, file access, Web SQL storage and
     * geolocation, and installs a WebViewClient that forwards to callback; it does not register
     * the view, so setBlockNetworkImage never reaches it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean isDebug, WebViewCallback callback) {
        if (webView == null) {
            return;
        }
        // 设置过度滚动模式
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置 WebView 的调试模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        // 设置WebChromeClient，用于处理 JavaScript 的对话框、favicon、title、进度等
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        // A null settings object stops setup here, leaving only the chrome client applied.
        if (settings == null) {
            return;
        }
        // 设置是否支持 JavaScript
        // 支持与JS的交互
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 不允许从文件路径中的 JS 访问其他文件
        settings.setAllowFileAccessFromFileURLs(false);
        // 不允许文件 URL 中的 JS 访问任意来源的内容
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 允许访问 content:// 内容
        settings.setAllowContentAccess(true);

        // 设置 是否启用应用缓存
        settings.setAppCacheEnabled(true);

        // 设置 是否启用本地存储
        settings.setDomStorageEnabled(true);

        // 设置是否支持 viewport 宽视口
        settings.setUseWideViewPort(true);

        // 设置是否扩展视图以适应窗口并且内容适应屏幕宽度
        settings.setLoadWithOverviewMode(true);

        // 设置是否支持缩放
        settings.setSupportZoom(true);

        // 设置是否使用内置缩放机制
        settings.setBuiltInZoomControls(true);

        // 设置是否显示 WebView 的放大缩小按钮
        settings.setDisplayZoomControls(false);

        // 设置是否允许 webview 访问文件
        settings.setAllowFileAccess(false);

        // 设置是否自动加载图像
        settings.setLoadsImagesAutomatically(true);

        // 设置缓存模式
        // LOAD_DEFAULT 根据HTTP的头信息来缓存
        // LOAD_CACHE_ELSE_NETWORK 加载缓存，不管是否过期
        // LOAD_NO_CACHE 不管在不在缓存中都从网络获取
        // LOAD_CACHE_ONLY 只加载缓存，不使用网络
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置 WebView 是否支持多窗口
        settings.setSupportMultipleWindows(false);

        // 设置是否启用 Web SQL Database 存储
        settings.setDatabaseEnabled(false);
        // 设置是否启用网站地理定位服务
        settings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置 是否允许https和http混合加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 移除JS接口
        removeJsInterfaces(webView);
        String ua = settings.getUserAgentString();
        DeviceUtils.setCustomValue(ua);

        // 设置自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                if (callback != null) {
                    callback.onPageFinished2(webView, s);
                }
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // A null callback or a false from it falls through to the base class's decision.
                if (callback != null && callback.shouldOverrideUrlLoading2(webView, s)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(webView, s);
            }
        });


    }

    /**
     * Besides the shared settings, this enables file access, Web SQL storage in a private app
     * directory and geolocation, registers the view, and applies WebViewCookies.accept; no
     * WebViewClient is set.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean isDebug) {
        if (webView == null) {
            return;
        }
        // 设置 WebView 的调试模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        // 设置WebChromeClient，用于处理 JavaScript 的对话框、favicon、title、进度等
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        // 设置是否支持 JavaScript
        // 支持与JS的交互
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置 是否启用应用缓存
        settings.setAppCacheEnabled(true);

        // 设置 是否启用本地存储
        settings.setDomStorageEnabled(true);

        // 设置是否支持 viewport 宽视口
        settings.setUseWideViewPort(true);

        // 设置是否扩展视图以适应窗口并且内容适应屏幕宽度
        settings.setLoadWithOverviewMode(true);

        // 设置是否支持缩放
        settings.setSupportZoom(true);

        // 设置是否使用内置缩放机制
        settings.setBuiltInZoomControls(true);

        // 设置是否显示 WebView 的放大缩小按钮
        settings.setDisplayZoomControls(false);

        // 设置是否允许 webview 访问文件
        settings.setAllowFileAccess(true);

        // 允许访问 content:// 内容
        settings.setAllowContentAccess(true);

        // 不允许从文件路径中的 JS 访问其他文件
        settings.setAllowFileAccessFromFileURLs(false);
        // 不允许文件 URL 中的 JS 访问任意来源的内容
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 设置是否自动加载图像
        settings.setLoadsImagesAutomatically(true);

        // 设置缓存模式
        // LOAD_DEFAULT 根据HTTP的头信息来缓存
        // LOAD_CACHE_ELSE_NETWORK 加载缓存，不管是否过期
        // LOAD_NO_CACHE 不管在不在缓存中都从网络获取
        // LOAD_CACHE_ONLY 只加载缓存，不使用网络
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置 WebView 是否支持多窗口
        settings.setSupportMultipleWindows(false);

        // 设置是否启用 Web SQL Database 存储
        settings.setDatabaseEnabled(true);
        // 设置数据库存储路径
        String databasePath = context.getDir(CipherUtil.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(databasePath);
        // 设置是否启用网站地理定位服务
        settings.setGeolocationEnabled(true);

        // Sits after the settings null check, so a view whose getSettings returns null is never
        // registered.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置 是否允许https和http混合加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeJsInterfaces(webView);
        WebViewCookies.accept(webView);
        String ua = settings.getUserAgentString();
        DeviceUtils.setCustomValue(ua);
        // 设置自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Applies the flag to each live registered view and prunes cleared references in the same
     * pass; before any registration the list is null and nothing happens.
     */
    public static void setBlockNetworkImage(boolean isBlock) {
        synchronized (WebViewHelper.class) {
            if (cachedWebViews == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> invalidWebViews = new ArrayList<>();

            for (WeakReference<DWebView> cachedWebView : cachedWebViews) {
                if (cachedWebView == null) {
                    invalidWebViews.add(cachedWebView);
                    continue;
                }


                WebView webView = cachedWebView.get();

                if (webView == null) {
                    invalidWebViews.add(cachedWebView);
                    continue;
                }

                WebSettings settings = webView.getSettings();

                if (settings != null) {
                    settings.setBlockNetworkImage(isBlock);
                }
            }

            cachedWebViews.removeAll(invalidWebViews);
        }
    }

    /**
     * A true result means history navigation consumed the back action; webView must be non-null.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }


}
