/*
 * Loads one native feed ad through BaiduNativeManager, wraps the first returned response in a
 * BaiduNativeAd and tells adListener it loaded. Failures and empty results record a failure stat
 * and hand over to loadNext. When isSourceTypeFive holds, the response's ECPM level is parsed into
 * the current source price at load time, reported as a bidding win when the ad is shown, and
 * reported as a loss in biddingECPMLoss. A load must succeed before doShow, fetchAdObject or
 * biddingECPMLoss have a response to work on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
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

public class BaiduNativeLoader extends EcpmAdLoader {

    /**
     * Built once in the constructor from this.positionId, which the superclass constructor has
     * already set, so every request from this loader uses the same position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First ad from the latest successful load; null until then, and shared by the show, bidding
     * and reflection paths below.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, mPositionConfigItem, adListener, adWorkerParams, positionId);
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reported as an interaction source, which matches the renderNativeInteraction call in
        // doShow.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is read from the global config and set again before each request.
        nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                // onNativeFail and onNoAd are handled the same way: reason code and message are
                // joined into one string, logged, counted as a failure, then the next source is
                // tried.
                String errorInfo = reason + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + errorInfo);
                loadFailStat(errorInfo);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure; only index 0 is used and any further
                // ads are ignored. The early return keeps the success path from also calling
                // loadNext.
                if (ads != null && ads.size() != 0) {
                    nativeResponse = ads.get(0);
                    if (isSourceTypeFive()) {
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // The wrapper is created before onAdLoaded fires, so a listener that shows
                    // right away finds nativeAdData set.
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
                String errorMsg = CipherUtil.decrypt(new byte[]{}, new byte[]{});
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger.error(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNoAd(int reason, String message) {
                String errorInfo = reason + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + message;
                Logger.error(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + errorInfo);
                loadFailStat(errorInfo);
                loadNext();
            }
        });
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        // Reads a field of the loaded response by reflection, with the field name resolved at
        // runtime; any failure propagates to the caller as a Throwable.
        return ReflectUtils.reflect(nativeResponse).field(CipherUtil.decrypt(new byte[]{}, new byte[]{})).get();
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            // Swaps the wrapper's context for the showing activity.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            // The wrapper still forwards every callback to adListener through super, and on show
            // it also reports a bidding win using the response's own ECPM level.
            nativeAdData.setAdListener(new AdListenerGroup(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isSourceTypeFive() && nativeResponse != null) {
                        Logger.debug(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Rendering is called even when nativeAdData is null.
        renderNativeInteraction(activity);
    }

    /**
     * 竞价失败
     */
    @Override
    protected void biddingECPMLoss(AdLoader winAd) {
        // Superclass loss handling runs first; the SDK is then told of the loss with a status and
        // params built from the winning loader, and this is skipped when nothing was loaded.
        super.biddingECPMLoss(winAd);
        if (nativeResponse != null) {
            String ecpmStatus = getEcpmStatus();
            HashMap<String, Object> ecpmParams = buildEcpmParams(winAd);
            Logger.debug(AD_LOG_TAG, CipherUtil.decrypt(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + ecpmStatus + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + ecpmParams.toString());
            nativeResponse.biddingFail(ecpmStatus, ecpmParams);
        }
    }


    @Override
    public boolean isSupportCalculateECPM() {
        // Only delegates, so the superclass decides whether ECPM can be calculated.
        return super.isSupportCalculateECPM();
    }
}
