/*
 * Wraps a Baidu full-screen video ad in the ECPM-aware loader chain. loadAfterInit creates the SDK
 * ad with a listener, configures it and starts the load. The listener forwards SDK events to
 * adListener, records failures and hands off to the next loader. It reports the winning price when
 * the ad shows, while biddingECPMLoss reports a lost bid. The shared fullScreenVideoAd field is
 * set only in loadAfterInit, so doShow and fetchAdObject, which use it without a null check, must
 * run after it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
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

public class FullScreenVideoLoader extends EcpmAdLoader {

    /**
     * Holds the SDK ad; it is null until loadAfterInit runs, and each run of loadAfterInit
     * replaces it with a new instance.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem pitem, IAdListener listener, AdWorkerParams adWorkerParams, String posId) {
        super(ctx, adSource, pitem, listener, adWorkerParams, posId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader nextLoader) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(nextLoader);
        if (fullScreenVideoAd != null) {
            String ecpmStr = getEcpmStatus();
            // The info map is built from nextLoader, so the loss report describes the competing
            // loader rather than this one.
            HashMap<String, Object> infoMap = buildEcpmParams(nextLoader);
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + ecpmStr + CipherUtil.decode(new byte[]{}, new byte[]{}) + infoMap.toString());
            fullScreenVideoAd.biddingFail(ecpmStr, infoMap);
        }
        // Each method here times itself and prints the elapsed milliseconds only when they exceed
        // this fixed constant; the check does not change any result or control flow.
        if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity act) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAd.show();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a nested field of the SDK ad object via reflection.
    @Override
    protected Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Two reflective reads chain here: a field of fullScreenVideoAd, then a field of the
        // object found there. A missing field or a null intermediate surfaces as a Throwable to
        // the caller, which the method signature allows.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get()).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The value is constant and does not depend on load state, so it can be called before or
        // after loading.
        AdSourceType sourceType = AdSourceType.FULL_VIDEO;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Adds no rule of its own; support for ECPM calculation is decided entirely by the parent.
        boolean supported = super.isSupportCalculateECPM();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The listener is registered at construction, before load is called, so no SDK callback
        // can arrive without a handler.
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Every forwarding callback checks adListener for null, so this loader works even
                // when no listener was supplied.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A close is forwarded as onAdClosed, and the same callback shape is used for
                    // skips, which go to onSkippedVideo instead.
                    adListener.onAdClosed();
                }
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + reason);
                // The failure is recorded before loadNext, so the statistic belongs to this loader
                // before control passes down the chain.
                loadFailStat(reason);
                loadNext();
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // The price is confirmed as the winning bid at show time, using the same ECPM
                // level the SDK reports, rather than at load time.
                if (fullScreenVideoAd != null) {
                    Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + fullScreenVideoAd.getECPMLevel());
                    fullScreenVideoAd.biddingSuccess(fullScreenVideoAd.getECPMLevel());
                }
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // A failed video download is treated like a load failure: it records a fixed
                // reason and moves to the next loader, so an ad that loaded but cannot play never
                // reaches adListener.onAdLoaded.
                loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // For this source type only, the SDK's ECPM level is parsed into a price and
                // stored before adListener is notified, so the listener sees the price already set
                // when it handles onAdLoaded.
                if (isSourceTypeFive()) {
                    double price = parseEcpm(fullScreenVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Completion of playback is forwarded as onVideoFinish, separate from close,
                    // so a listener can tell a finished video from one closed early.
                    adListener.onVideoFinish();
                }
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters and the app sid from the shared AdCoreConfig instance are applied
        // before load, so the request goes out with both set.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        fullScreenVideoAd.setAppSid(AdCoreConfig.getInstance().getBaiduAppSid());
        fullScreenVideoAd.load();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - startTime) > 1699256367794L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
