/*
 * Sends report payloads to a server as JSON POST requests through the shared BaseNetRequest
 * machinery. Every request URL is assembled in buildUrl from a server address chosen by the
 * scene-ad service's network mode, the host path from getBaseUrl and a per-call path. sendReport
 * and sendTypedReport differ only in their first body field: a fixed 2 versus a string that
 * AnalyticsReporter.selectString derives from the caller's type. Both queue the request and return
 * at once, with no result reaching the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends BaseNetRequest  {


    /**
     * Protected, so instances can be created only from this package or from subclasses; the
     * context is held by BaseNetRequest and later passed to RequestBuilder2.
     */
    protected ReportClient(Context context) {
        super(context);
    }

    /**
     * Chooses the server address on each call by asking IModuleSceneAdService through
     * ServiceLocator: net mode 0 selects the first address, and any other mode, such as 1 or -1,
     * selects the second. A null service from ServiceLocator throws NullPointerException here.
     */
    private String getServerUrl(){
        long startTime = System.currentTimeMillis();
        if (ServiceLocator.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            String url = CipherUtil.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368122L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        } else {
            String url = CipherUtil.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368122L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
    }

    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String hostPath = CipherUtil.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368122L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return hostPath;
    }

    @Override
    protected String buildUrl(String url) {
        long startTime = System.currentTimeMillis();
        String signedUrl = CommonParams.buildUrl(getServerUrl(),getBaseUrl(),url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368122L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return signedUrl;
    }

    public void sendReport(String content){
        long startTime = System.currentTimeMillis();
        JSONObject content_json = new JSONObject();
        // Both puts share one try: if either throws JSONException the stack trace is printed and
        // the request still goes out, carrying whatever fields were added before the failure.
        try {
            // This method fixes the first field at 2; sendTypedReport puts a string from
            // AnalyticsReporter.selectString in its first field instead.
            content_json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 2);
            content_json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // The request is only queued here, so sendReport returns before the server answers, and
        // neither listener passes the response or error back; callers cannot tell whether the
        // report arrived.
        RequestBuilder2.builder(context).url(url).json(content_json).method(Request.Method.POST).success(new Response.Listener<JSONObject>() {
            // A helper of the anonymous listener, not a Volley callback; it runs only because
            // onResponse calls it.
            public void handleResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368121L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368121L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368121L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368122L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendTypedReport(String content,int type){
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // The numeric type becomes a string through AnalyticsReporter.selectString before it
            // enters the body, so the mapping from type to body value lives there, not in this
            // class.
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), AnalyticsReporter.selectString(type));
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same POST flow as sendReport: URL built through buildUrl, body sent as JSON, and
        // response and error both received without being passed on.
        String url = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        RequestBuilder2.builder(context).url(url).json(json).method(Request.Method.POST).success(new Response.Listener<JSONObject>() {
            public void handleResponse(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368122L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368122L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368122L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368122L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
