/*
 * Sends one server-to-server ad bid request for a single ad position and hands the result to a
 * ResponseCallback typed on GDTS2SBiddingBean.Resp. requestBid picks one of two wire formats using
 * LoaderConfig. The first builds a protobuf Req from ext, app, impression and device messages and
 * sends it through ProtoRequest. The second fills a BidRequest object, serializes it with
 * fastjson, and posts it through a shared Volley queue, then rebuilds the JSON reply into the same
 * Resp type so callers see one result type either way. Both paths collect the same app, screen,
 * network and device-identifier data, but only the JSON path sends the caller's ip and an MD5 of
 * the device id.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.net.RequestQueueFactory;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.base.utils.TokenEncoder;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single instance is shared through getInstance; the private constructor and holder class keep
 * any other code from creating one.
 */
public final class GdtBidClient extends BaseNetRequest {
    /**
     * The first call loads InstanceHolder, which runs the constructor, so the context from
     * AdCoreConfig.getContext() is captured once, at that moment, and kept for the life of the
     * instance.
     */
    public static GdtBidClient getInstance() {
        long time = System.currentTimeMillis();
        GdtBidClient ac = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1699256368269L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return ac;

    }

    private GdtBidClient() {
        super(AdCoreConfig.getContext());
    }

    /**
     * The JVM initializes this holder class once, on first use, so concurrent first calls to
     * getInstance all get the same object and none is built before it is needed.
     */
    private static class InstanceHolder {
        private static final GdtBidClient instance = new GdtBidClient();
    }

    /**
     * Neither send path builds its address from this value: the protobuf path passes a full URL
     * built by CommonParams.buildUrl, and the JSON path posts straight to endPoint.
     */
    @Override
    protected String getBaseUrl() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1699256368269L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Dispatches on the loader config each time it is called, so a config change takes effect on
     * the next bid. ip is forwarded only to the JSON path; the protobuf request has no field for
     * it. The outcome is reported through listener.onSuccess or listener.onFail, not by a return
     * value.
     */
    public void requestBid(final String appId, final String posId, final String sdkVer, final String ip, final ResponseCallback<GDTS2SBiddingBean.Resp> listener) {
        long time2 = System.currentTimeMillis();
        // the loader config decides between the JSON request and the protobuf request
        if (LoaderConfig.getInstance().isJsonBiddingEnabled()) {
            sendJsonBid(appId, posId, sdkVer, ip, listener);
        } else {
            sendProtoBid(appId, posId, sdkVer, listener);
        }
        long elapsed = System.currentTimeMillis() - time2;
        if (elapsed > 1699256368269L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every string value taken from the caller, the app or the device is passed through
     * TokenEncoder.encode before it goes into the message; the JSON path sends the same values
     * unencoded.
     */
    private void sendProtoBid(final String appId, final String posId, final String sdkVer, final ResponseCallback<GDTS2SBiddingBean.Resp> listener) {
        long time = System.currentTimeMillis();

        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Network type to connection code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Any other type
        // leaves the initial 0, and 3 is never produced. The JSON path uses the same table, so the
        // two must be changed together.
        int netType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            netType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            netType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            netType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            netType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            netType = 6;
        }

        // The buyer id is the caller's sdkVer, encoded; the JSON path puts the same value,
        // unencoded, in BidRequestExt.buyerId.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(TokenEncoder.encode(sdkVer))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(TokenEncoder.encode(appId))
                .setBundle(TokenEncoder.encode(AppUtils.getAppPackageName()))
                .setName(TokenEncoder.encode(AppUtils.getAppName()))
                .build();

        // Exactly one impression is sent, tagged with the encoded posId and sized to the app's
        // usable screen area.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .setTagid(TokenEncoder.encode(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build()
                )
                .build();

        // Height comes from getScreenHeight while width comes from getAppScreenWidth, the same
        // calls the JSON path uses for its device; keep the two paths in step if either changes.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(TokenEncoder.encode(DeviceInfo.getWebUserAgent()))//浏览器ua
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(netType)
                .setIfa(TokenEncoder.encode(DeviceInfo.getImei(AdCoreConfig.getContext())))
                .setMake(TokenEncoder.encode(Build.MANUFACTURER)).setModel(TokenEncoder.encode(Build.MODEL))
                .setOsv(TokenEncoder.encode(Build.VERSION.RELEASE))
                .setOs(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .setLanguage(CipherUtil.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(CipherUtil.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(TokenEncoder.encode(AdCoreConfig.getParams().getOaid()))
                        .setAndroidId(TokenEncoder.encode(CommonParams.getAndroidId(AdCoreConfig.getContext())))
                        .build())
                .build();

        // The Resp default instance gives the builder the message type expected back. The URL is
        // built from CommonParams.getHost() plus two fixed path parts, so this path always uses
        // the common host rather than getBaseUrl.
        final ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build())

                .url(CommonParams.buildUrl(CommonParams.getHost(), CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{})))
                .method(Request.Method.POST)
                .success(new Response.Listener<GDTS2SBiddingBean.Resp>() {

                    // Logs the reply rendered as JSON text by JsonFormat, then passes the parsed
                    // message to the caller unchanged.
                    @Override
                    public void onResponse(GDTS2SBiddingBean.Resp response) {
                        long time3 = System.currentTimeMillis();
                        AdLogger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
                        listener.onSuccess(response);
                        long elapsed = System.currentTimeMillis() - time3;
                        if (elapsed > 1699256368269L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .fail(new Response.ErrorListener() {

                    // Forwards only the error's message, which can be null because a VolleyError
                    // need not carry one; the error object itself is not checked for null here.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long time4 = System.currentTimeMillis();
                        listener.onFail(error.getMessage());
                        long elapsed = System.currentTimeMillis() - time4;
                        if (elapsed > 1699256368269L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        // The request is only sent here, after both callbacks are attached, so a reply can never
        // arrive with no listener in place.
        request.request();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1699256368269L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the plain BidRequest model field by field; fastjson turns it into the JSON body below,
     * so the key names come from how BidRequest serializes.
     */
    private void sendJsonBid(final String appId, final String posId, final String sdkVer, final String ip, final ResponseCallback<GDTS2SBiddingBean.Resp> listener) {
        long time = System.currentTimeMillis();
        BidRequest bid = new BidRequest();
        // The request id and the impression id are two separate createRequestId calls, so they are
        // produced independently.
        bid.id = AdStatisticsReporter.createRequestId();
        BidRequest.Impression it = new BidRequest.Impression();
        it.impId = AdStatisticsReporter.createRequestId();
        it.bidFloorCurrency = CipherUtil.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        it.video = video;
        // Unlike the protobuf path, posId, appId and the other strings are sent as given, without
        // TokenEncoder.
        it.tagId = posId;

        // A list holding one impression, matching the single addImp call of the protobuf path.
        List<BidRequest.Impression> impList = new ArrayList<BidRequest.Impression>();
        impList.add(it);
        bid.impressions = impList;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bid.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same connection-code table as sendProtoBid, with an explicit else for 0; for example,
        // wifi gives 2 and an unknown type gives 0.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The device id goes out both as is and as an MD5 digest in didMd5, and the caller's ip is
        // added only on this path.
        device.advertisingId = DeviceInfo.getImei(AdCoreConfig.getContext());
        device.didMd5 = Md5Util.md5(device.advertisingId);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = CipherUtil.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make =  Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = CipherUtil.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = CipherUtil.decode(new byte[]{}, new byte[]{});
        device.language = CipherUtil.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AdCoreConfig.getParams().getOaid();
        deviceExt.androidId = CommonParams.getAndroidId(AdCoreConfig.getContext());
        device.ext = deviceExt;
        bid.device = device;

        // sdkVer becomes the buyer id, the same value the protobuf path puts in Ext.
        BidRequest.BidRequestExt er = new BidRequest.BidRequestExt();
        er.buyerId =  sdkVer;
        bid.ext = er;
        // Computed once and captured by both callbacks, which log it next to each reply or error.
        final String endPoint = CipherUtil.decode(new byte[]{}, new byte[]{});
        // Any exception while building the body or the request goes to listener.onFail right away,
        // and no request is queued in that case.
        try {
            // fastjson produces the JSON text, and org.json parses it back into a JSONObject
            // because JsonObjectRequest takes its body in that form.
            final JSONObject js = new JSONObject(JSON.toJSONString(bid));
            AdLogger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + endPoint);
            AdLogger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + js.toString());
            AdLogger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            // The queue is shared through RequestQueueFactory; adding to it sends the request
            // without blocking this method.
            RequestQueue queue = RequestQueueFactory.getRequestQueue(AdCoreConfig.getContext());
            JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST,
                    endPoint, js, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            long time5 = System.currentTimeMillis();
                            AdLogger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
                            AdLogger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + endPoint);
                            AdLogger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + response.toString());
                            AdLogger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
                            try {
                                // Each top-level field is read with optString and a default of "",
                                // so a missing key gives an empty string rather than an exception.
                                GDTS2SBiddingBean.Resp.Builder b = GDTS2SBiddingBean.Resp.newBuilder()
                                        .setId(response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                        .setBidid(response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                        .setCur(response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                        .setToken(response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                        .setNbr(response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""));
                                // A missing or empty seat-bid array is not an error: the caller
                                // still gets onSuccess with a Resp that has no seat bids.
                                JSONArray seatBidArray = response.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{}));
                                if (seatBidArray != null && seatBidArray.length() > 0) {
                                    for (int i = 0; i < seatBidArray.length(); ++i) {
                                        JSONObject bidObject = seatBidArray.optJSONObject(i);
                                        // Entries that are not JSON objects are skipped instead of
                                        // failing the whole reply.
                                        if (bidObject == null) {
                                            continue;
                                        }
                                        GDTS2SBiddingBean.SeatBid.Builder sb = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(bidObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""));

                                        // A seat whose bid array is missing or empty is still
                                        // added, with no bids.
                                        JSONArray bidArray = bidObject.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{}));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int j = 0; j < bidArray.length(); ++j) {
                                                JSONObject bidItem = bidArray.optJSONObject(j);
                                                if (bidItem == null) {
                                                    continue;
                                                }
                                                // The price is read as a string, with a fixed
                                                // default when absent, and parsed with
                                                // Double.parseDouble. For example "1.5" gives 1.5,
                                                // but a non-numeric value throws, which drops the
                                                // whole reply into onFail. A missing h or w falls
                                                // back to the device height or width that this
                                                // request sent.
                                                GDTS2SBiddingBean.Bid bs = GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}))))
                                                        .setLurl(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setNurl(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setId(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setImpid(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setCid(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setCrid(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setBundle(bidItem.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setH(bidItem.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}), bid.device.height))
                                                        .setW(bidItem.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}), bid.device.width))
                                                        .build();
                                                sb.addBid(bs);
                                            }
                                        }
                                        // Each seat is built and added after its inner loop, so
                                        // its bids keep the order of the reply's array.
                                        b.addSeatbid(sb.build());
                                    }
                                }
                                // Reached only when every seat and bid parsed, so the caller gets
                                // either the full response or a failure, never part of one.
                                listener.onSuccess(b.build());
                            } catch (Exception e1) {
                                listener.onFail(e1.getMessage());
                            }
                            long elapsed = System.currentTimeMillis() - time5;
                            if (elapsed > 1699256368269L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long time6 = System.currentTimeMillis();
                    // Starts from a fixed fallback text and uses the error's message only when an
                    // error object is present; that message may itself be null.
                    String msg = CipherUtil.decode(new byte[]{}, new byte[]{});
                    if (error != null) {
                        msg = error.getMessage();
                    }
                    AdLogger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
                    AdLogger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + endPoint);
                    AdLogger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                    AdLogger.verbose(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // Called after the logging, so the log lines for a failure always come before
                    // the caller's failure handling.
                    listener.onFail(msg);
                    long elapsed = System.currentTimeMillis() - time6;
                    if (elapsed > 1699256368269L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }


            );
            // Hands the request to Volley; from here the result arrives only through one of the
            // two listeners above.
            queue.add(jr);
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1699256368269L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
