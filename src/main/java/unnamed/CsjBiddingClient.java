/*
 * A singleton network client that sends a server-to-server bid request for the configured ad slot
 * and passes the result to a ResponseCallback. requestBid picks one of two protobuf POST requests,
 * depending on a LoaderConfig flag read at call time. The legacy request sends an encoded token
 * and a slot string built from the slot id, tag and price. The custom request sends a fuller
 * BidRequest and converts its BidResponse into the legacy Resp type, so callers handle a single
 * response type. Both paths pass failures to onFail as the exception message only.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.base.utils.TokenEncoder;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends BaseNetRequest {

    /**
     * Uses the holder-class idiom, so INSTANCE is built on the first access. JVM class
     * initialization ensures a single instance even when several threads make the first call at
     * once.
     */
    public static CsjBiddingClient getInstance() {
        long start = System.currentTimeMillis();
        CsjBiddingClient instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367751L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        return instance;
    }

    private static class InstanceHolder {
        private static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

    /**
     * AdCoreConfig.getContext() is read only once, during the first getInstance call, so the
     * context must be set before then.
     */
    private CsjBiddingClient() {
        super(AdCoreConfig.getContext());
    }


    /**
     * The request goes to a URL built from CommonParams.getHost(). The token passes through
     * TokenEncoder, and the slot entry joins fixed separators with the slot id, tag and price in
     * that order.
     */
    private void requestLegacyBid(String token, String tag, String price, ResponseCallback<CSJS2SBiddingBean.Resp> cb) {
        long start = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(TokenEncoder.encode(token))
                        .addAdsLots(CipherUtil.decrypt(new byte[]{}, new byte[]{}) +
                                AdCoreConfig.getSlotId() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + tag + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + price)
                        .build())
                .url(CommonParams.buildUrl(CommonParams.getHost(), CipherUtil.decrypt(new byte[]{}, new byte[]{}), CipherUtil.decrypt(new byte[]{}, new byte[]{})))
                .method(Request.Method.POST)
                .success(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // JSON formatting of the response only runs when logging is enabled.
                    if (Logger.isEnabled()) {
                        Logger.info(CipherUtil.decrypt(new byte[]{}, new byte[]{}), CipherUtil.decrypt(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    // The server response is forwarded to the caller without changes.
                    cb.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1699256367751L) System.out.println(callbackElapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                })
                .fail(e -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the exception message is passed on, and it can be null.
                    cb.onFail(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1699256367751L)
                        System.out.println(callbackElapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                })
                .build())
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367751L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
    }


    /**
     * Unlike the legacy path, this request uses a fixed URL instead of CommonParams.getHost(),
     * enables raw mode, and encodes the device id as the request id and the caller's ip.
     */
    private void requestCustomBid(String token, String tag, String price, String ip, ResponseCallback<CSJS2SBiddingBean.Resp> cb) {
        long start = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableRaw()
                .setRequestBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(TokenEncoder.encode(AdStatisticsReporter.getDeviceId()))
                        .setAdxName(CipherUtil.decrypt(new byte[]{}, new byte[]{}))
                        .setIp(TokenEncoder.encode(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(CipherUtil.decrypt(new byte[]{}, new byte[]{}) + AdCoreConfig.getSlotId() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + tag + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + price)
                                .build())
                        .setSdkToken(TokenEncoder.encode(token))
                        .build())
                .url(CipherUtil.decrypt(new byte[]{}, new byte[]{}))
                .method(Request.Method.POST)
                .success(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // Here the response is formatted and logged even when Logger.isEnabled() is
                    // false.
                    Logger.info(CipherUtil.decrypt(new byte[]{}, new byte[]{}), CipherUtil.decrypt(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    // Status code, reason and description are always copied, so callers get them
                    // even when no ad came back.
                    CSJS2SBiddingBean.Resp.Builder userTokenResp = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(resp.getStatusCode())
                            .setReason(resp.getReason())
                            .setDesc(resp.getDesc());
                    // Only the first ad is used. With no ads, the Resp has no price, adm or notice
                    // URLs.
                    if (resp.getAdsCount() > 0) {
                        // The server price is divided by 100.0, so a price of 250 becomes 2.5 in
                        // the Resp.
                        userTokenResp.setPrice(resp.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = resp.getAds(0).getCreative();
                        // adm and the notice URL lists are copied only when at least one win or
                        // loss notice URL exists. Otherwise only the price is set.
                        if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                            userTokenResp.setAdm(materialMeta.getAdm());
                            for (String winNoticeUrl : materialMeta.getWinNoticeUrlList()) {
                                userTokenResp.addWinNoticeUrl(winNoticeUrl);
                            }
                            for (String lossNoticeUrl : materialMeta.getLossNoticeUrlList()) {
                                userTokenResp.addLossNoticeUrl(lossNoticeUrl);
                            }
                        }
                    }
                    cb.onSuccess(userTokenResp.build());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1699256367751L) System.out.println(callbackElapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                })
                .fail(e -> {
                    long callbackStart = System.currentTimeMillis();
                    cb.onFail(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1699256367751L) System.out.println(callbackElapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                })
                .build())
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367751L) System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
    }


    /**
     * 根据配置选择自定义竞价接口或旧接口
     */
    public void requestBid(String token, String tag, String price, String ip, ResponseCallback<CSJS2SBiddingBean.Resp> cb) {
        long start = System.currentTimeMillis();
        // The flag is read on every call, so a config change affects the next bid without
        // recreating the client.
        if (LoaderConfig.getInstance().isCustomBidEnabled()) {
            requestCustomBid(token, tag, price, ip, cb);
        } else {
            requestLegacyBid(token, tag, price, cb);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367751L)
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    protected String getBaseUrl() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256367751L)
            System.out.println(elapsed + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        // Returns null. Each request in this class supplies its full URL through url(...).
        return null;
    }
}
