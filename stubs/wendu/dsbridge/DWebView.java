package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DSBridge-Android's DWebView (published only outside the registries used here). It does the
 * bridge's work over WebView's own JavaScript interface: the page calls
 * {@code _dsbridge.call(method, JSON.stringify(args))}; the call goes to the {@code @JavascriptInterface}
 * method of that name on an object added with {@link #addJavascriptInterface(Object)}, with the args as a
 * JSONObject (and a CompletionHandler where the method takes one). The page gets the method's return value
 * as a string; an async answer goes to the page's {@code _dscbstub} callback through evaluateJavascript.
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String CALLBACK_KEY = "_dscbstub";
    private final List<Object> javascriptObjects = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return callNative(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    /**
     * Objects go into one unnamed list, and the first method name that matches wins, while the
     * library also takes a namespace for each object.
     */
    public void addJavascriptInterface(Object object) {
        if (object != null) {
            javascriptObjects.add(object);
        }
    }

    public void evaluateJavascript(final String script) {
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private String callNative(String methodName, String argStr) {
        try {
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            final String callback = (String) args.remove(CALLBACK_KEY);
            for (Object target : javascriptObjects) {
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(methodName) || method.getAnnotation(JavascriptInterface.class) == null) {
                        continue;
                    }
                    Object ret;
                    if (method.getParameterTypes().length == 2) {
                        // The page's callback gets one quoted string and is deleted after the
                        // first answer, while the library sends JSON with code, data and a
                        // complete flag, so it can answer more than once.
                        ret = method.invoke(target, args, (CompletionHandler) value -> {
                            if (callback != null) {
                                evaluateJavascript("try{window." + callback + "(" + JSONObject.quote(String.valueOf(value))
                                        + ");delete window." + callback + ";}catch(e){}");
                            }
                        });
                    } else {
                        ret = method.invoke(target, args);
                    }
                    // A plain string goes back to the page, while the library wraps the value in
                    // JSON with code and data for its page script to unpack.
                    return ret == null ? "" : String.valueOf(ret);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
