/*
 * Issues JSON POST requests whose results go straight to Volley listeners supplied by the caller:
 * one asks for a page of records by page number, an upper id and a row count, and the other sends
 * a current version string. URLs come from the inherited buildUrl, using a request path and the
 * host path returned by getBaseUrl. Exceptions thrown while the body is built or the request is
 * queued are caught and logged under logTag rather than reaching the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.BaseNetRequest;

import org.json.JSONObject;

public class SyncRequestSender extends BaseNetRequest {
    protected SyncRequestSender(Context context) {
        super(context);
    }
    /**
     * Both values are computed once, when the class is initialized, and are shared by every
     * instance.
     */
    private static final String logTag = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String requestPath = CipherUtil.decode(new byte[]{}, new byte[]{});

    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String hostPath = CipherUtil.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return hostPath;
    }

    /**
     * Package-private, so only code in this package can ask for a page. maxId, pageNum and rows
     * pass through unchecked, so zero or negative values go to the server as given.
     */
    void sendPagedRequest(long maxId, int pageNum, int rows, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long startTime = System.currentTimeMillis();

        // buildUrl runs outside the try, so an exception from it reaches the caller instead of
        // being logged.
        String reqUrl = buildUrl(requestPath);

        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), pageNum);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), maxId);
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), rows);
            // Results reach the caller only through listener and errorListener; the method returns
            // as soon as the request is handed off.
            requestBuilder().url(reqUrl).json(params).success(listener).fail(errorListener).method(Request.Method.POST).build()
            .request();

        } catch (Exception e) {
            // Unlike sendRequest, which only logs, this path also prints the stack trace.
            Logger.logException(logTag, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    void sendRequest(String cur_version, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long startTime = System.currentTimeMillis();
        // Uses its own path instead of requestPath, and the version string is the only body field.
        String reqUrl = buildUrl(CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), cur_version);
            requestBuilder().url(reqUrl).json(params).success(listener).fail(errorListener).method(Request.Method.POST).build()
            .request();

        } catch (Exception e) {
            Logger.logException(logTag, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368367L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
