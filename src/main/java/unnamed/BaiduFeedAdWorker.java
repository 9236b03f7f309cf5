/*
 * Loads one Baidu native feed ad for the ad pipeline, takes part in ECPM bidding, and renders the
 * ad into a banner container. loadAfterInit requests a screen-wide feed ad. onNativeLoad keeps the
 * first response in nativeResponse, records its price for bidding-type sources, wraps it as
 * nativeAdData and notifies adListener. doShow needs that loaded state plus a banner container,
 * and it reports a bidding win when the ad is actually shown. Each failure path calls loadFailStat
 * and then loadNext, so the pipeline moves on to the next source instead of stalling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Worker for a single ad position whose ECPM bookkeeping comes from EcpmAdLoader. It keeps the
 * Baidu response between the load callback and the later show, loss or reflection calls.
 */
public class BaiduFeedAdWorker extends EcpmAdLoader {

    /**
     * Created once per worker and reused by each loadAfterInit call. It is bound to the position
     * id that the superclass constructor sets up.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. The bidding paths check it, so a
     * loss reported before any ad loads sends nothing to Baidu.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkAdSourceName) {
        super(ctx,adSource, positionConfigItem, adListener, params, sdkAdSourceName);
        // positionId is an inherited field, which is only set after the super constructor has run.
        nativeManager = new BaiduNativeManager(ctx, positionId, true);
    }
    
    @Override
    protected void biddingECPMLoss(AdLoader lostTo) {
        long startTime = System.currentTimeMillis();
        // Superclass bookkeeping runs first; the loss is reported to Baidu only if an ad was
        // actually received.
        super.biddingECPMLoss(lostTo);
        if (nativeResponse != null) {
            String strCode = getEcpmStatus();
            // The winning loader is passed in so the loss parameters can describe who won.
            HashMap lossParams = buildEcpmParams(lostTo);
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}) +getSource().getSourceType() + CipherUtil.decode(new byte[]{} , new byte[]{}) + positionId + CipherUtil.decode(new byte[]{} , new byte[]{}) + strCode + CipherUtil.decode(new byte[]{} , new byte[]{}) + lossParams.toString());
            // Sends the status code from getEcpmStatus and the built parameters, so Baidu learns
            // this ad lost the auction.
            nativeResponse.biddingFail(strCode, lossParams);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1699256367798L){
            System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
        }
    }
    
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A missing params object or container counts as a load failure: it is recorded, the next
        // source is tried, and the method returns before any rendering.
        if (params == null || params.getBannerContainer() == null) {
            String error = CipherUtil.decode(new byte[]{} , new byte[]{});
            Logger.error(AD_LOG_TAG, error);
            loadFailStat(error);
            loadNext();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1699256367798L){
                System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
            }
            return;
        }
        // The ad wrapper was built with the load-time context; for showing, it is given the
        // Activity instead.
        if (nativeAdData instanceof BaiduNativeAd3) {
            ((BaiduNativeAd3)nativeAdData).setContext(activity);
        }
        // The show listener is attached only when a loaded ad wrapper exists.
        if (nativeAdData != null)
        nativeAdData.setAdListener(new AdListenerGroup(adListener, null) {
            @Override
            public void onAdShowed() {
                long startTime = System.currentTimeMillis();
                // The group forwards onAdShowed to the original adListener before the bidding
                // report below.
                super.onAdShowed();
                // For bidding-type sources, the win is reported at display time rather than at
                // load time. The price sent is the response's own ECPM level.
                if (BaiduFeedAdWorker.this.isSourceTypeFive() && nativeResponse != null) {
                    Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}) + BaiduFeedAdWorker.this.getSource().getSourceType() + CipherUtil.decode(new byte[]{} , new byte[]{}) + positionId + CipherUtil.decode(new byte[]{} , new byte[]{}) + nativeResponse.getECPMLevel());
                    nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1699256367798L){
                    System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                }
            }
        });
        // Rendering starts after the listener is in place, so the show callback can reach the
        // wrapper.
        renderNativeView();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1699256367798L){
            System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
        }
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads an internal field of the Baidu response by reflection. Any reflection failure
        // propagates to the caller through the declared Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(CipherUtil.decode(new byte[]{} , new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1699256367798L){
            System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This worker always reports itself as a feed source.
        AdSourceType adSourceType = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1699256367798L){
            System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // No override of behaviour; the answer comes from the superclass.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1699256367798L){
            System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1699256367798L){
            System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
        }
        // Always true, so callers treat every ad from this worker as video.
        return true;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Screen width in pixels. The height below is width divided by 16/9; for example, 1080
        // gives 607.49…, which the int cast truncates to 607.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 ad frame across the screen width
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight((int) (width/1.7777778f))
                .build();
        // The app sid is read from global config and applied before every request, so a changed
        // config takes effect on the next load.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener()
        {
            @Override
            public void onNativeFail(int reasonCode, String message) {
                long startTime = System.currentTimeMillis();
                String error = reasonCode + CipherUtil.decode(new byte[]{} , new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}) + error);
                loadFailStat(error);
                loadNext();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1699256367798L){
                    System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                }
            }
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}));
                // A null or empty list is treated like a failed load, so nativeResponse keeps its
                // previous value.
                if (list == null || list.size() == 0) {
                    String error = CipherUtil.decode(new byte[]{} , new byte[]{});
                    loadFailStat(error);
                    loadNext();
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1699256367798L){
                        System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, even when several are returned.
                nativeResponse = list.get(0);
                // For bidding-type sources, the ECPM level is parsed and stored as this source's
                // current price. The auction then compares this price.
                if (BaiduFeedAdWorker.this.isSourceTypeFive()) {
                    double nowECPM = BaiduFeedAdWorker.this.parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(nowECPM);
                }
                // The wrapper shares adListener with the worker and uses the load context; doShow
                // later swaps in the Activity.
                nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // The listener is optional; without one, a successful load is not signalled to
                // anyone.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1699256367798L){
                    System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                long startTime = System.currentTimeMillis();
                String error = reasonCode + CipherUtil.decode(new byte[]{} , new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}) + error);
                loadFailStat(error);
                loadNext();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1699256367798L){
                    System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1699256367798L){
                    System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1699256367798L){
                    System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{} , new byte[]{}));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1699256367798L){
                    System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1699256367798L){
            System.out.println(costTime+CipherUtil.decode(new byte[]{} , new byte[]{}));
        }
    }
}
