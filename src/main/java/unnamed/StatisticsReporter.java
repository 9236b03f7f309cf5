/*
 * Builds one bid request describing a single ad slot, the host app and the device, serializes it
 * to JSON and posts it to an endpoint on the common host. The parsed BidResponse or an error
 * message goes back to the caller's callback. The reporter is a lazily created singleton reached
 * through getInstance. postStatistics fills the request objects field by field, then hands them to
 * RequestBuilder2, so all network work and callback delivery go through that builder.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.net.RequestBuilder2;
import com.telmeno.core.base.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticsReporter extends BaseNetRequest {

    /**
     * The holder class is loaded on the first call to getInstance, so the singleton is created
     * then, and class loading ensures there is only one instance even across threads.
     */
    private static class InstanceHolder {

        private static final StatisticsReporter instance = new StatisticsReporter();
    }

    public static StatisticsReporter getInstance() {
        long startTime = System.currentTimeMillis();

        long holderStartTime = System.currentTimeMillis();
        StatisticsReporter reporter = InstanceHolder.instance;
        long holderElapsed = System.currentTimeMillis() - holderStartTime;
        if (holderElapsed > 1699256368495L) System.out.println(holderElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368495L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return reporter;
    }

    @Override
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368495L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Private so instances come only from the holder; AdCoreConfig must already have a context
     * when getInstance is first called, because that is when this constructor runs.
     */
    private StatisticsReporter() {
        super(AdCoreConfig.getContext());
    }

    /**
     * userId goes into the single impression, appId into the app block and skdBid into the
     * request's top-level f field; the callback later receives either a parsed BidResponse or a
     * failure message.
     */
    public final void postStatistics(String appId, String userId, String skdBid, ResponseCallback<BidResponse> callback) {
        long startTime = System.currentTimeMillis();

        BidRequest2 bidRequest = new BidRequest2();
        BidRequest2.Imp imp = new BidRequest2.Imp();
        imp.b = userId;
        imp.c = CipherUtil.decode(new byte[]{}, new byte[]{});
        imp.d = CipherUtil.decode(new byte[]{}, new byte[]{});
        imp.e = CipherUtil.decode(new byte[]{}, new byte[]{});

        List<BidRequest2.Imp> impList = new ArrayList<>();
        impList.add(imp);

        // The request always carries exactly one impression.
        bidRequest.b_3 = impList;

        BidRequest2.App app = new BidRequest2.App();
        app.a = appId;
        app.b = AppUtils.getAppVersionName();
        app.c = AppUtils.getAppPackageName();
        app.d = 1;
        app.e = AppUtils.getAppName();
        bidRequest.c = app;

        BidRequest2.Device device = new BidRequest2.Device();
        device.a = DeviceInfo.getWebUserAgent();
        device.d = 1;
        device.e = Build.BRAND;
        device.f = Build.MANUFACTURER;
        device.g = Build.MODEL;
        device.h = CipherUtil.decode(new byte[]{}, new byte[]{});
        device.i = Build.VERSION.RELEASE;
        device.k = ScreenUtils.getScreenHeight();
        // k holds the full screen height while j holds the app's usable width, which can be
        // smaller than the physical width stored later in y.
        device.j = ScreenUtils.getAppScreenWidth();
        device.l = CipherUtil.decode(new byte[]{}, new byte[]{});

        // The operator string is matched in two steps: its hashCode selects a candidate case and
        // equals confirms it, giving an index of 0, 1 or 2; a string that matches none leaves the
        // index at -1, so device.m stays unset.
        String simOperator = PhoneUtils.getSimOperatorByMnc();
        int operatorIndex = -1;
        switch (simOperator.hashCode()) {
            case 618558396:
                if (simOperator.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 2;
                    break;
                }
                break;
            case 618596989:
                if (simOperator.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 0;
                    break;
                }
                break;
            case 618663094:
                if (simOperator.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 1;
                    break;
                }
                break;
        }

        switch (operatorIndex) {
            case 0:
                device.m = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                device.m = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                device.m = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
        }

        // Connection type becomes a numeric code: ethernet is 101, Wi-Fi 100, and 2G, 3G and 4G
        // are 2, 3 and 4; any other type, such as no connection, falls through as 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.n = 101;
        } else {
            int networkCode = 0;
            if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                networkCode = 100;
            } else {
                if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                    networkCode = 2;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                    networkCode = 3;
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                    networkCode = 4;
                }

            }
            device.n = networkCode;
        }

        // Each raw identifier (IMEI, OAID, device identifier) is sent together with its MD5 hash,
        // so the fields form the pairs p/q, r/s and t/u.
        device.p = DeviceInfo.getImei(AdCoreConfig.getContext());
        device.q = Md5Util.md5(device.p);

        device.r = AdCoreConfig.getParams().getOaid();

        device.s = Md5Util.md5(device.r);

        device.t = DeviceInfo.getDeviceIdentifier(AdCoreConfig.getContext());
        device.u = Md5Util.md5(device.t);

        // x and y repeat the full screen height and width.
        device.x = ScreenUtils.getScreenHeight();
        device.y = ScreenUtils.getScreenWidth();
        bidRequest.d = device;

        bidRequest.f = skdBid;

        String url = CommonParams.buildUrl(CommonParams.getHost(), CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        try {
            // fastjson turns the request beans into a string, which is reparsed as an org.json
            // object because the request builder takes that type; if the reparse throws
            // JSONException, no request is sent and the callback is never invoked.
            JSONObject params = new JSONObject(JSON.toJSONString(bidRequest));
            RequestBuilder2.builder(context).url(url).json(params).method(Request.Method.POST).success(response -> {
                long callbackStartTime = System.currentTimeMillis();

                // The response object is converted back to text and mapped onto BidResponse with
                // fastjson before it reaches the caller.
                callback.onSuccess(JSON.parseObject(response.toString(), BidResponse.class));

                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1699256368495L) System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }).fail(error -> {
                long callbackStartTime = System.currentTimeMillis();

                // Failures pass only the error's message, which may be null if the error carries
                // none.
                callback.onFail(error.getMessage());

                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1699256368495L) System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }).build().request();
        } catch (JSONException ignored) {

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368495L) System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
