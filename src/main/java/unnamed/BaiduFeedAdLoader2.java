/*
 * Loads one Baidu native feed ad for a position and wraps the first response in a BaiduNativeAd3
 * (video style) or BaiduNativeAd2 object that the inherited show path renders. The nativeResponse
 * field links the steps: onNativeLoad sets it, and later the show callback, the bidding-loss
 * report and fetchAdObject read it. Empty results, errors and no-fill each record a failure and
 * hand off to the next loader through loadNext. For source type five, the response's ECPM level
 * becomes the current price, and the outcome is reported back to Baidu as biddingSuccess on show
 * or biddingFail on loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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

public class BaiduFeedAdLoader2 extends EcpmAdLoader {
    /**
     * Built in the constructor from the inherited positionId, so it must come after the super call
     * that sets up the loader's fields; one manager serves every load of this loader.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. It holds only the first response and is
     * never cleared here.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                              AdWorkerParams params, String virtual_id) {
        super(ctx, adSource, positionConfigItem, adListener, params, virtual_id);
        nativeManager = new BaiduNativeManager(ctx, positionId);
    }

    /**
     * Runs the base loss handling first. Baidu is told of the loss only if a response was loaded,
     * with the status and the parameters built from the winning loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerLoader) {
        // Each method here records a start time and, at the end, prints the elapsed time only when
        // it exceeds the fixed threshold.
        long sss = System.currentTimeMillis();
        super.biddingECPMLoss(winnerLoader);

        if (nativeResponse != null) {
                String ecpmStatus =getEcpmStatus();
                HashMap<String, Object> ecpmParams = buildEcpmParams(winnerLoader);
            Logger.d(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmStatus
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmParams.toString());
            nativeResponse.biddingFail(ecpmStatus,ecpmParams);
            }
        long endTime = System.currentTimeMillis();
            if (endTime - sss > 1699256367801L) {
            System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Installs a wrapping listener on the loaded ad data and then renders it.
         */
        @Override
        protected void doShow(Activity topActivity) {
        long sss = System.currentTimeMillis();
            if(nativeAdData != null){
                // Only the video-style wrapper takes the showing Activity as its context before
                // rendering.
                if(nativeAdData instanceof BaiduNativeAd3) {
                    ((BaiduNativeAd3) nativeAdData).setContext(topActivity);
                }
                // The group passes callbacks on to adListener, and the override adds the win
                // report when the ad is shown.
                nativeAdData.setAdListener(new AdListenerGroup(adListener, null){
                    @Override
                    public void onAdShowed() {
                        long sss = System.currentTimeMillis();
                        super.onAdShowed();
                        // A win is reported only for source type five and only once a response
                        // exists. The raw ECPM level string is passed back as the winning price.
                        if(isSourceTypeFive() && nativeResponse !=null) {
                    Logger.d(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId
                                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                        long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            // Called whether or not nativeAdData was set. The listener above is installed before
            // rendering starts.
            renderNativeView();
        long endTime = System.currentTimeMillis();
            if (endTime - sss > 1699256367801L) {
                System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

    /**
     * Reads one field of the loaded response by reflection and returns its value. Any reflection
     * failure propagates to the caller as a Throwable.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        long sss = System.currentTimeMillis();
        ReflectUtils reflectUtils = ReflectUtils.reflect(nativeResponse).field(CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object obj =reflectUtils.get();
        long endTime = System.currentTimeMillis();
        if (endTime - sss > 1699256367801L) {
            System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Always FEED, whatever the response's style type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long sss = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - sss > 1699256367801L) {
            System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.FEED;
    }

    /**
     * Returns the base class decision unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long sss = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        if (endTime - sss > 1699256367801L) {
            System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * Builds the request, sets an optional width, applies the app SID and starts the feed load.
     * The results arrive in the listener below.
     */
    @Override
    protected void loadAfterInit() {
        long sss = System.currentTimeMillis();
        final RequestParameters.Builder builder = buildRequestParameters();
            // Zero means no width is sent. For example, a container that has not been laid out
            // reports width 0 and is skipped, while a 720-pixel container gives setWidth(720).
            int width = 0;
            if(params != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                if (bannerContainer != null) {
                    width = bannerContainer.getWidth();
                }
            }
            if(width > 0){
                builder.setWidth(width);
            }
            // Read from the global config on every load, so a SID changed in AdCoreConfig applies
            // to the next request.
            nativeManager.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
            nativeManager.loadFeedAd(builder.build() , new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    long sss = System.currentTimeMillis();
                    Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // A null or empty list counts as a failure. The return leaves nativeResponse
                    // and nativeAdData as they were.
                    if (list == null || list.size() == 0) {
                        loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                        loadNext();
                long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Only the first response is used; any further responses are ignored.
                    nativeResponse = list.get(0);
                    if(isSourceTypeFive()) {
                    // The price is stored before listeners hear of the load, so bidding can
                    // compare it. For example, a level string parsed as 12.5 is stored as 12.5.
                    double ecpmLevel = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpmLevel);
                    }
                    // style type 37 is a video feed ad whose material is preloaded
                    if (nativeResponse.getStyleType() == 37) {
                        Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        // The cast below needs the response to be an XAdNativeResponse; otherwise
                        // Java throws ClassCastException here, before onAdLoaded runs.
                        nativeAdData = new BaiduNativeAd3(context, nativeResponse,adListener );
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduNativeAd2(nativeResponse,adListener);
                    }
                    // Fires only after nativeAdData is assigned, so a listener that shows at once
                    // finds the data ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The SDK error code and message are joined into one string for both the log and
                // the failure stat, and then the next loader is tried.
                @Override
                public void onNativeFail(int i, String msg) {
                    long sss = System.currentTimeMillis();
                    String errMsg = i + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg;
                    Logger.e(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{})+ errMsg);
                    loadFailStat(errMsg);
                    loadNext();
                long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

               // No-fill is handled the same way as an error: failure stat, then loadNext.
               @Override
                public void onNoAd(int i, String msg) {
                    long sss = System.currentTimeMillis();
                    String errMsg = i + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg;
                    Logger.e(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + errMsg);
                    loadFailStat(errMsg);
                    loadNext();
                long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
               }

                // Closing the landing page is only logged; load state is not affected.
                @Override
                public void onLpClosed() {
                    long sss = System.currentTimeMillis();
                    Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Only logged. onAdLoaded has already run without waiting for the video download.
                @Override
                public void onVideoDownloadSuccess() {
                    long sss = System.currentTimeMillis();
                    Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failed video download is only logged and does not undo the earlier loaded
                // callback.
                @Override
                public void onVideoDownloadFailed() {
                    long sss = System.currentTimeMillis();
                    Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - sss > 1699256367800L) {
                    System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        // Times only the code up to and including the loadFeedAd call; each callback keeps its own
        // timer.
        long endTime = System.currentTimeMillis();
        if (endTime - sss > 1699256367801L) {
            System.out.println(endTime - sss + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
