/*
 * Adds server-side bidding to a reward-video ad loader built on the KsAdSDK. When bidding mode is
 * on, loadAfterInit gets a bid token from the SDK load manager and sends it to KuaiShouBidClient.
 * A good first bid is stored as a JSON bid response and passed on through reportBidResult. Every
 * failure goes through reportFailure, which runs handleLoadFailure on the main thread. reportWin
 * and reportLoss fill the stored notice URL templates and send them as GET requests, and the
 * responses are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.BidHttpUtil;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base that shares bid-token, bid-request, notice-URL and ad-statistics handling. The
 * actual load when bidding is off happens in loadWithoutBidding.
 */
public abstract  class KuaiShouRewardBidLoader extends BaseAdLoader {

    /**
     * JSON text of the adjusted bid response. It stays null until a bid succeeds; after that
     * createSceneBuilder attaches it to every scene it builds.
     */
    protected String bidResponse;

    /**
     * The two values substituted into the win notice URL. FIRST is used only when the source type
     * equals one fixed value; every other source type gets SECOND.
     */
    private static final int SOURCE_TYPE_FIRST=1;

    private static final int SOURCE_TYPE_SECOND=2;

    public KuaiShouRewardBidLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(ctx,adSource,adConfig,adListener,adWorkerParams, positionId);
    }

    /**
     * Failures can arrive on a network callback thread, so handling is posted to the main thread
     * and this method returns before it runs.
     */
    private void reportFailure(String errorCode, String errorMsg) {
        // Each method here times itself and prints only when the elapsed milliseconds pass a fixed
        // threshold. This never changes a method's return value or control flow.
        long j = System.currentTimeMillis();
        ThreadHandlers.postMain(() -> handleLoadFailure(errorCode, errorMsg));
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1699256368319L) {
            System.out.println(j3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK load manager is not available yet, which loadAfterInit treats as
     * an empty token and reports as error 504.
     */
    private String fetchBidToken() {
        long j = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1699256368319L) {
                System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The token request uses the same scene builder as loading, so a bidResponse stored by an
        // earlier successful bid would also be attached here.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1699256368319L) {
            System.out.println(j3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * Success and error callbacks for the win notice request only write a debug log. Nothing is
     * retried, and no loader state changes.
     */
    private void onBidResponse(String str) {
        long j = System.currentTimeMillis();
        AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onBidRequestError(VolleyError volleyError) {
        long j = System.currentTimeMillis();
        AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callbacks for the loss notice request, which likewise only log.
     */
    private void onPriceResponse(String str) {
        long j = System.currentTimeMillis();
        AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onPriceRequestError(VolleyError volleyError) {
        long j = System.currentTimeMillis();
        AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through reportFailure.
     */
    private void handleLoadFailure(String errorCode, String errorMsg) {
        long j = System.currentTimeMillis();

        // Once the loader has timed out, a late failure is dropped so that loadNext and the
        // statistics are not triggered a second time.
        if (isTimeOut) {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1699256368319L) {
                System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Hands control to the next loader first, then records the failure with the code and
        // message joined by a fixed separator, then sends the win notice.
        loadNext();
        loadFailStat(errorCode + CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMsg);
        reportWin();
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1699256368319L) {
            System.out.println(j3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies one entry of the map into the statistics bean as the placement request id, using
     * toString. A null map or a missing value leaves the current id unchanged.
     */
    protected void applyPlacementRequestId(Map<String, Object> map) {
        long j = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                mStatisticsAdBean.setPlacementRequestId(obj.toString());
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless a win URL template was stored earlier. Otherwise it fills in the price,
     * source-type number and source name, then fires one GET request.
     */
    @Override
    protected void reportWin() {
        long j = System.currentTimeMillis();
        if (winUrlTemplate != null) {
            String sourceType = adSource.getSource().getSourceType();
            // Defaults to SECOND. The comparison throws if getSourceType returns null.
            int i = SOURCE_TYPE_SECOND;
            if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                i = SOURCE_TYPE_FIRST;
            }
            String sourceName = CipherUtil.decode(new byte[]{}, new byte[]{});
            if (i == SOURCE_TYPE_SECOND) {
                // Map the other source type to the name used in the notice URL
                int c = -1;
                // String switch done by hash. The three known hash codes set c to 2, 1 or 0, but
                // only when equals confirms the exact string. Any other type, or a hash collision,
                // leaves c at -1.
                int hashCode = sourceType.hashCode();
                if (hashCode != 67034) {
                    if(hashCode != 70423){
                        if(hashCode == 93498907){
                            if(sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))){
                                c=2;
                            }
                        }
                    }
                    else if(sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))){
                        c=1;
                    }
                }
                else if(sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))){
                    c= 0;
                }
                // c of 0, 1 or 2 picks one of three names, and -1 falls through to a default name.
                // For SOURCE_TYPE_FIRST the name stays the value set above.
                sourceName = c != 0
                        ? c != 1
                        ? c != 2
                        ? CipherUtil.decode(new byte[]{}, new byte[]{})
                        : CipherUtil.decode(new byte[]{}, new byte[]{})
                        : CipherUtil.decode(new byte[]{}, new byte[]{})
                        : CipherUtil.decode(new byte[]{}, new byte[]{});
            }
            // Each placeholder is replaced at every place it occurs. With winPrice 1200 and a
            // second-type source, the price placeholder becomes "1200" and the type placeholder
            // becomes "2".
            String replace = winUrlTemplate.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
            String replace2 = replace.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(i));
            String replace3 = replace2.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), sourceName);
            AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + winUrlTemplate);
            AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + replace3);
            // Fire-and-forget GET through the app-wide context. The result never changes what the
            // loader does.
            BidHttpUtil.get(AdCoreConfig.getContext()).url(replace3).success(s -> onBidResponse(s)).fail(e->onBidRequestError(e)).build().request();
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1699256368319L) {
            System.out.println(j3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice only when a loss URL template exists, filling in this loader's eCPM
     * from getEcpmByProperty and the stored lossReason.
     */
    @Override
    protected void reportLoss() {
        long j = System.currentTimeMillis();
        if (lossUrlTemplate != null) {
            AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + getEcpmByProperty());
            // getEcpmByProperty is called once for the log and again for the URL, so the two
            // values match only if it returns the same result both times.
            String replace = lossUrlTemplate.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpmByProperty()));
            String replace2 = replace.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(lossReason));
            AdLogger.debug( AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + replace2);
            BidHttpUtil.get(AdCoreConfig.getContext()).url(replace2).success(s -> onPriceResponse(s)).fail(e -> onPriceRequestError(e)).build().request();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports client-side bidding support, whatever the mode.
     */
    @Override
    protected boolean isSupportC2s() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * eCPM is counted as calculable only in bidding mode.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long j = System.currentTimeMillis();
        boolean isBiddingMode = isBiddingMode();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return isBiddingMode;
    }

    /**
     * Entry point after SDK init. Bidding mode runs the token and bid-request path, and any other
     * mode calls loadWithoutBidding.
     */
    @Override
    protected void loadAfterInit() {
        long j = System.currentTimeMillis();
        if (isBiddingMode()) {
            String fetchBidToken = fetchBidToken();
            // A null or empty token stops the load with failure code 504 before any network
            // request is made.
            if (TextUtils.isEmpty(fetchBidToken)) {
                reportFailure(String.valueOf(504), CipherUtil.decode(new byte[]{}, new byte[]{}));
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1699256368319L) {
                    System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The bid request carries the token, the position id and the client ip. Its outcome
            // arrives only through the callback below.
            KuaiShouBidClient.getInstance().requestBid(fetchBidToken, positionId, ip, new ResponseCallback() {
                // Helper called from onSuccess. It either records a bid through reportBidResult or
                // sends exactly one reportFailure.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long j = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String valueOf = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // A bid is accepted only when the result equals 1 and the bid list has at
                    // least one entry. Only the first bid is used.
                    if (ksOriginResponse.getResult() != 1L || adBidsList.isEmpty() || TextUtils.isEmpty(String.valueOf(adBidsList.get(0).getBidEcpm())) ) {
                        // Falls back to code 512 and a fixed message when the response gives an
                        // empty code or message.
                        if (TextUtils.isEmpty(valueOf)) {
                            valueOf = String.valueOf(512);
                        }
                        String str = errorMsg;
                        if (TextUtils.isEmpty(str)) {
                            str = CipherUtil.decode(new byte[]{}, new byte[]{});
                        }
                        long j3 = System.currentTimeMillis();
                        reportFailure(valueOf, str);
                        long j4 = System.currentTimeMillis() - j3;
                        if (j4 > 1699256368319L) {
                            System.out.println(j4 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                        long j5 = System.currentTimeMillis() - j;
                        if (j5 > 1699256368319L) {
                            System.out.println(j5 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Only the first bid is used. Its getEcpm value becomes the bid eCPM in the
                    // rebuilt response.
                    KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                    long bidEcpm = adBids.getEcpm();
                    String winNoticeUrl = adBids.getWinNoticeUrl();
                    if (!TextUtils.isEmpty(winNoticeUrl)) {
                        // The win notice URL gets the eCPM filled in here, before it is stored and
                        // passed on. An empty URL is left as it is.
                        winNoticeUrl = winNoticeUrl.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEcpm));
                    }
                    try {
                        // Keep the adjusted response so the scene builder can pass it to the SDK
                        KuaiShouS2SBiddingBean.KsOriginResponse updatedResponse = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(bidEcpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                        KuaiShouRewardBidLoader.this.bidResponse = new JsonFormat().printToString(updatedResponse);
                        // The eCPM is divided by 100 before it is reported. For example, 1500
                        // becomes 15.0.
                        Double bidEcpm1 = adBids.getEcpm() / 100.0;
                        long j3 = System.currentTimeMillis();
                        // The stored JSON, the scaled price and both notice URLs go to the base
                        // class. This is the only path that ends without a failure report.
                        KuaiShouRewardBidLoader.this.reportBidResult(KuaiShouRewardBidLoader.this.bidResponse, bidEcpm1, winNoticeUrl, adBids.getLossNoticeUrl());
                        long j4 = System.currentTimeMillis() - j3;
                        if (j4 > 1699256368319L) {
                            System.out.println(j4 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                        long j5 = System.currentTimeMillis() - j;
                        if (j5 > 1699256368319L) {
                            System.out.println(j5 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }catch(Exception e){
                        valueOf = String.valueOf(512);
                        errorMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
                    }
                    // These checks run only after the catch block, where both values were just
                    // set.
                    if (TextUtils.isEmpty(valueOf)) {
                        valueOf = String.valueOf(512);
                    }

                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
                    }
                    long j6 = System.currentTimeMillis();
                    reportFailure(valueOf, errorMsg);
                    long j7 = System.currentTimeMillis() - j6;
                    if (j7 > 1699256368319L) {
                        System.out.println(j7 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    long j8 = System.currentTimeMillis() - j;
                    if (j8 > 1699256368319L) {
                        System.out.println(j8 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // A transport or parse failure from the bid client is reported as code 510, with
                // the client's message passed through unchanged.
                @Override
                public void onFail(String str) {
                    long j = System.currentTimeMillis();
                    long j2 = System.currentTimeMillis();
                    reportFailure(String.valueOf(510), str);
                    long j3 = System.currentTimeMillis() - j2;
                    if (j3 > 1699256368319L) {
                        System.out.println(j3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    long j4 = System.currentTimeMillis() - j;
                    if (j4 > 1699256368319L) {
                        System.out.println(j4 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // Casts without checking, so an object that is not a Resp throws
                // ClassCastException here.
                @Override
                public void onSuccess(Object obj) {
                    long j = System.currentTimeMillis();
                    handleResponse((KuaiShouS2SBiddingBean.Resp) obj);
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1699256368319L) {
                        System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Loading without bidding never touches bidResponse or the bid client.
            loadWithoutBidding();
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1699256368319L) {
            System.out.println(j3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs the runnable right away, on the caller's thread, only if the SDK load manager exists.
     * Otherwise it moves to the next loader and records a failure, and the runnable is never run.
     */
    protected void runIfSdkReady(Runnable runnable) {
        long j = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the scene used both for the bid token and for loading. It sets the reward callback's
     * user id and extra data under two fixed keys.
     */
    protected KsScene.Builder createSceneBuilder() {
        long j = System.currentTimeMillis();
        // positionId must be a decimal long. A value that is not a number throws
        // NumberFormatException and stops the caller.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(CipherUtil.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        hashMap.put(CipherUtil.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(hashMap);
        // Attached only after a successful bid has set bidResponse, so a load without bidding
        // builds a plain scene.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Fills the advertiser fields of the statistics bean from the SDK ad info. When the info is
     * missing or of the wrong type, nothing is set.
     */
    @Override
    protected void setAdvertisersEvent() {
        long j = System.currentTimeMillis();
        AdInfo adInfo = null;
        // Any Throwable, including a failed cast to AdInfo, is logged, and adInfo stays null.
        try {
            adInfo = (AdInfo) getAdvertisersInformation();
        } catch (Throwable th) {
            th.printStackTrace();
            AdLogger.error(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // App ads record the app name, developer and package. Other ads record only the
                // product name, and the description is recorded either way.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                    mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                    mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
                }
                mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1699256368319L) {
            System.out.println(j2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
