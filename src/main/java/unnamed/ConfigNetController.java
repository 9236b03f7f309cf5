/*
 * Builds and sends this ad module's configuration and event-reporting HTTP requests through the
 * shared net base class, using one lazily created instance. fetchConfig picks a host and builds a
 * URL from the app id, the host and an optional platform, then sends it through buildUrl. On
 * success it hands only one nested JSON object to the caller and turns every other outcome into an
 * error callback. reportEvent posts a small JSON body of ad id, optional event id and error code,
 * and only logs the outcome. Both paths rely on buildUrl, which puts CommonParams' host and
 * getBaseUrl ahead of the caller's path.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.BidHttpUtil;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigNetController extends BaseNetRequest {
    /**
     * The application is read from AdCoreConfig once, when Holder first creates the instance, so a
     * later change there doesn't reach this object.
     */
    protected ConfigNetController() {
        super(AdCoreConfig.getApplication());
    }

    /**
     * Holder is loaded only on the first call here, and JVM class initialisation makes that single
     * construction thread-safe without locking.
     */
    public static ConfigNetController getInstance() {
        long start = System.currentTimeMillis();
        ConfigNetController instance = Holder.instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368120L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        long start = System.currentTimeMillis();
        String baseUrl = CipherUtil.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368120L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return baseUrl;
    }

    @Override
    protected String buildUrl(String url) {
        long start = System.currentTimeMillis();
        // Request URLs from both fetchConfig and reportEvent pass through here; the result depends
        // on CommonParams.getHost() at call time plus the base path from getBaseUrl.
        String signedUrl = CommonParams.buildUrl(CommonParams.getHost(), getBaseUrl(), url);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368120L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return signedUrl;
    }

    /**
     * The callbacks run after request() returns, and for each response exactly one of result or
     * error is invoked; result only ever receives the nested object, never the whole body.
     */
    public void fetchConfig(String adPlatform, Response.Listener<JSONObject> result, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        String host = "";
        // A null or empty primary host falls back to the fallback host, which is used even if it
        // is empty too.
        if (!TextUtils.isEmpty(AdCoreConfig.getPrimaryHost())) {
            host = AdCoreConfig.getPrimaryHost();
        } else {
            host = AdCoreConfig.getFallbackHost();
        }
        String url = CipherUtil.decode(new byte[]{},new byte[]{});
        // The URL grows in order: a fixed prefix, the app id, a fixed separator, then the chosen
        // host.
        url +=  AdCoreConfig.getParams().getAppId();
        url += CipherUtil.decode(new byte[]{},new byte[]{});
        url += host;
        String subUrl = url;
        // The platform segment and value are appended only for a non-empty adPlatform, so a null
        // or "" platform yields the shorter URL.
        if (!TextUtils.isEmpty(adPlatform)) {
            subUrl += CipherUtil.decode(new byte[]{},new byte[]{});
            subUrl += adPlatform;
        }
        url = subUrl;
        NetRequest request = (NetRequest) BidHttpUtil.get(AdCoreConfig.getApplication())
                .url(buildUrl(url))
                .success(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // A body that isn't valid JSON throws here and falls through to the error
                        // call below.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject params = jsonObject.optJSONObject(CipherUtil.decode(new byte[]{},new byte[]{}));
                        // optJSONObject returns null when the key is missing or holds a non-object
                        // value, so those cases end at the same error callback as a parse failure.
                        if (params != null) {
                            result.onResponse(params);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1699256368120L) {
                                System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        // unparsable response is reported through the error callback below
                    }
                    // Missing keys, wrong value types and parse errors all arrive here, and the
                    // caller can't tell them apart, since the VolleyError carries only a fixed
                    // message.
                    error.onErrorResponse(new VolleyError(CipherUtil.decode(new byte[]{},new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1699256368120L) {
                        System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
                    }
                }).fail(e -> {
                    long callbackStart = System.currentTimeMillis();
                    // Transport failures are passed to the caller unchanged.
                    error.onErrorResponse(e);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1699256368120L) {
                        System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
                    }
                }).build();
        request.request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368120L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The caller gets no callback; the outcome of the post is only logged.
     */
    public void reportEvent(String adid, String eventID, String errCode) {
        long start = System.currentTimeMillis();
        // When reporting is disabled, no body is built and nothing is sent.
        if (AdCoreConfig.getParams().isReportDisabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368120L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        String url = buildUrl(CipherUtil.decode(new byte[]{},new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil.decode(new byte[]{},new byte[]{}), adid);
            // eventID is left out of the body when null or empty, while adid and errCode are
            // always put.
            if(!TextUtils.isEmpty(eventID)) {
                params.put(CipherUtil.decode(new byte[]{},new byte[]{}), eventID);
            }
            params.put(CipherUtil.decode(new byte[]{},new byte[]{}), errCode);

            // Unlike fetchConfig, this goes through the base class's requestBuilder and is sent
            // explicitly as a POST carrying the JSON body.
            requestBuilder()
                    .url(url).json(params)
                    .success((response) -> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.debug(CipherUtil.decode(new byte[]{},new byte[]{}), CipherUtil.decode(new byte[]{},new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1699256368120L) {
                            System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
                        }
                    }).fail((error)-> {
                        long callbackStart = System.currentTimeMillis();
                        Logger.debug(CipherUtil.decode(new byte[]{},new byte[]{}), CipherUtil.decode(new byte[]{},new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1699256368120L) {
                            System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
                        }
                    }).method(Request.Method.POST).build()
                    .request();

        } catch (Exception e) {
            // Exceptions from building the body or the request are printed and swallowed, so a
            // failed report never reaches the caller.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368120L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Holds the single instance; getInstance describes when it is created.
     */
    private static class Holder {
        private final static ConfigNetController instance = new ConfigNetController();
    }
}
