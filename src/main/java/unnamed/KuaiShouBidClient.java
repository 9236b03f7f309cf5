/*
 * Sends server-to-server bid requests for one ad position and reports either a
 * KuaiShouS2SBiddingBean.Resp or an error message through a ResponseCallback. Callers reach one
 * shared instance through getInstance. requestBid then picks one of two transports from
 * LoaderConfig: a protobuf ProtoRequest built from an encoded token and a numeric position id, or
 * a JSON POST on the shared Volley queue whose reply is mapped field by field into the same Resp
 * type. Results come back only through the callback.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.net.RequestQueueFactory;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.base.utils.TokenEncoder;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidClient extends BaseNetRequest {
    /**
     * Protected so that instances come only from the holder below or from subclasses. The context
     * is read from AdCoreConfig at the moment of first construction.
     */
    protected KuaiShouBidClient(){
        super(AdCoreConfig.getContext());
    }

    /**
     * The first read of SingletonHolder.INSTANCE triggers the holder's class initialization, so
     * the client is built lazily on the first call and every later call returns that same object.
     */
    public static KuaiShouBidClient getInstance(){
        long start = System.currentTimeMillis();
        KuaiShouBidClient result = SingletonHolder.INSTANCE;
        long end = System.currentTimeMillis();
        if ((end - start) > 1699256368328L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static class SingletonHolder {
        private static final KuaiShouBidClient INSTANCE = new KuaiShouBidClient();
    }

    /**
     * Returns a fixed path string produced by StringDecoder.
     */
    protected String getApiPath() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if ((end - start) > 1699256368328L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is the same host that requestBidDirect uses, though that method reads
     * CommonParams.getHost() directly instead of calling this one.
     */
    @Override
    protected String getBaseUrl() {
        long start = System.currentTimeMillis();
        String result = CommonParams.getHost();
        long end = System.currentTimeMillis();
        if ((end - start) > 1699256368328L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Protobuf path: the token passes through TokenEncoder before it goes into the request, and
     * the position code becomes a single AdImpInfo. Long.parseLong runs while the request is being
     * built and outside any try block. A non-numeric posCode such as "abc" therefore throws
     * NumberFormatException to the caller of requestBid, and the callback is never called.
     */
    private void requestBidDirect(String token, String posCode, final ResponseCallback<KuaiShouS2SBiddingBean.Resp> callback){
        long start = System.currentTimeMillis();
        // build() returns the base request type, so the cast is needed to reach request(). The
        // expected response prototype is Resp's default instance.
        ProtoRequest bidRequest = (ProtoRequest) ProtoRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(TokenEncoder.encode(token))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posCode)).build())
                        .build())
                .url(CommonParams.buildUrl(CommonParams.getHost(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .success(response -> {
                    long callStart = System.currentTimeMillis();
                    // The parsed protobuf reply is printed as JSON text for the log, then handed
                    // on unchanged.
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                    callback.onSuccess(response);
                    long callEnd = System.currentTimeMillis();
                    if ((callEnd - callStart) > 1699256368328L) {
                        System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(error -> {
                    long callStart = System.currentTimeMillis();
                    // Only the error's message string is passed on; the error object itself is
                    // dropped.
                    callback.onFail(error.getMessage());
                    long callEnd = System.currentTimeMillis();
                    if ((callEnd - callStart) > 1699256368328L) {
                        System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        bidRequest.request();
        long end = System.currentTimeMillis();
        if ((end - start) > 1699256368328L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON path: unlike the protobuf path, the token goes out as given and posCode is sent as a
     * string without being parsed. Any exception thrown while building the body or queueing the
     * request is caught below and turned into onFail.
     */
    private final void requestBidViaProxy(String sdkToken, String posCode, String sdkVersion, String traceId,
            ResponseCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The body carries the SDK version, trace id and token, plus an array holding exactly
            // one impression entry for posCode with a second field set to 1.
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersion);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), traceId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            JSONArray impInfos = new JSONArray();
            JSONObject impInfo = new JSONObject();
            impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posCode);
            impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Index 0 places the single entry first in an otherwise empty array.
            impInfos.put(0, impInfo);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impInfos);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Volley's method code 1 is POST. The body is sent as JSON, and one of the two
            // listeners runs when the response or an error comes back on the shared request queue.
            RequestQueueFactory.getRequestQueue(AdCoreConfig.getContext()).add(new JsonObjectRequest(1, url,
                    body, response -> {
                long callStart = System.currentTimeMillis();
                AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Missing numeric fields fall back to -1 and missing strings to an empty
                    // string, so a reply without these keys still builds a complete
                    // KsOriginResponse.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder originBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing or empty bid array leaves adBids unset, and entries that are not
                    // JSON objects are skipped. For each bid, the creative id defaults to -1 and
                    // both eCPM values default to 0.
                    JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBids != null && adBids.length() > 0) {
                        for (int i = 0; i < adBids.length(); i++) {
                            JSONObject adBid = adBids.optJSONObject(i);
                            if (adBid != null) {
                                originBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().
                                        setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1)).setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)).setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)).
                                        setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).
                                        setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).build());
                            }
                        }
                    }
                    // The request id is llsid as text: llsid 123 gives "123", and a reply lacking
                    // llsid yields "-1".
                    callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(llsid + "").setKsOriginResponse(originBuilder.build()).build());
                } catch (Exception e) {
                    // Any exception thrown while mapping the reply, including one from inside
                    // onSuccess, is reported as a failure with its message.
                    callback.onFail(e.getMessage());
                }
                long callEnd = System.currentTimeMillis();
                if ((callEnd - callStart) > 1699256368328L) {
                    System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long callStart = System.currentTimeMillis();
                // Starts from a default message so the callback still gets text when Volley passes
                // a null error.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    message = error.getMessage();
                }
                AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onFail(message);
                long callEnd = System.currentTimeMillis();
                if ((callEnd - callStart) > 1699256368328L) {
                    System.out.println((callEnd - callStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Reached when building the JSON body or adding the request fails, in which case the
            // request was never queued.
            callback.onFail(e.getMessage());
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1699256368328L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The LoaderConfig flag is read on every call, so changing it affects the next bid request
     * without rebuilding the client.
     */
    public final void requestBid(String sdkToken, String posCode, String traceId, ResponseCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // JSON request through the proxy when enabled, protobuf request otherwise
        if (LoaderConfig.getInstance().isServerBiddingEnabled()) {
            // Only this path sends the SDK version and trace id; traceId is ignored when the
            // protobuf path is taken.
            requestBidViaProxy(sdkToken, posCode, LoaderConfig.getInstance().getSdkVersion(), traceId, callback);
        } else {
            requestBidDirect(sdkToken, posCode, callback);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1699256368328L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
