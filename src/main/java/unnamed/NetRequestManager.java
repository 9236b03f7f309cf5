/*
 * Wraps one shared SyncRequestSender in a process-wide singleton and turns each request's progress
 * into EventBus posts. loadPage posts StatusEvent2(10) before sending a paged request, then 12 on
 * success, or 11 from onError after NetErrorHandler has processed the failure. fetchData follows
 * the same pattern with RequestEvent codes 0, 1 and 2. Subscribers tell the stages apart only by
 * these codes, since no response body is forwarded.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Network request manager for fetching data from server
 */
public class NetRequestManager {

    private static final int TIMEOUT_MS = 600000;

    private final SyncRequestSender api;
    private int pageIndex;
    private int pageSize;
    private long lastTime;
    private Context appContext;

    private static volatile NetRequestManager instance;

    private NetRequestManager(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to an
        // Activity.
        this.appContext = context.getApplicationContext();
        this.api = new SyncRequestSender(appContext);
    }

    /**
     * Double-checked locking on a volatile field creates one instance; the context of the first
     * caller is kept and later contexts are ignored.
     */
    public static NetRequestManager getInstance(Context context) {
        long t = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (NetRequestManager.class) {
                    if (instance == null) {
                        instance = new NetRequestManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1699256368366L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handle network error
     */
    private void onError(VolleyError volleyError) {
        long t = System.currentTimeMillis();
        // The error is handled before the status event goes out, so subscribers act after that
        // handling.
        NetErrorHandler.handleError(appContext, volleyError);
        EventBus.getDefault().post(new StatusEvent2(11));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256368366L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Load page data
     */
    public void loadPage(long timestamp, int index, int size) {
        long t = System.currentTimeMillis();
        // Posted before the request is issued, so status 10 precedes 12 or 11 for the same call.
        EventBus.getDefault().post(new StatusEvent2(10));
        api.sendPagedRequest(
                timestamp, index, size,
                response -> {
                    long t1 = System.currentTimeMillis();
                    EventBus.getDefault().post(new StatusEvent2(12));
                    long elapsed1 = System.currentTimeMillis() - t1;
                    if (elapsed1 > 1699256368366L) System.out.println(elapsed1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                },
                this::onError
        );
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256368366L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fetch data from URL
     */
    public void fetchData(String url) {
        long t = System.currentTimeMillis();
        EventBus.getDefault().post(new RequestEvent(0));
        api.sendRequest(
                url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object obj) {
                        long t2 = System.currentTimeMillis();
                        // Casts to JSONObject, so a response of any other type throws here.
                        handleResponse((JSONObject)obj);
                        long elapsed2 = System.currentTimeMillis() - t2;
                        if (elapsed2 > 1699256368366L) System.out.println(elapsed2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    public void handleResponse(JSONObject jSONObject) {
                        long t3 = System.currentTimeMillis();
                        // Success carries a null payload; the JSON body is not forwarded.
                        EventBus.getDefault().post(new RequestEvent(1, null));
                        long elapsed3 = System.currentTimeMillis() - t3;
                        if (elapsed3 > 1699256368366L) System.out.println(elapsed3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        long t4 = System.currentTimeMillis();
                        // Unlike loadPage's errors, this failure skips NetErrorHandler and only
                        // posts code 2.
                        EventBus.getDefault().post(new RequestEvent(2));
                        long elapsed4 = System.currentTimeMillis() - t4;
                        if (elapsed4 > 1699256368366L) System.out.println(elapsed4 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1699256368366L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
