/*
 * Adapts the Sigmob interstitial SDK to the loader contract of SigmobBiddingLoader. loadAd builds
 * a request for positionId and registers a listener that forwards SDK events to adListener and
 * reports load and show failures through loadFailStat and showFailStat. It then starts either a
 * bidding load from the adm markup or a plain load. doShow reuses the ad object and listener that
 * loadAd stored in fields, so it only shows something after a load has run and the SDK reports the
 * ad ready. destroy releases the SDK object and drops the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.HashMap;

/**
 * Interstitial worker whose ad is reported to the framework as a full-screen video source.
 */
public class WindInterstitialAdWorker extends SigmobBiddingLoader {

    /**
     * Kept in a field so doShow can attach the same callbacks again and destroy can clear them.
     */
    private WindInterstitialAdListener interstitialListener;
    /**
     * Created anew on each loadAd call and null before the first one, which is why doShow and
     * destroy check for null.
     */
    private WindInterstitialAd interstitialAd;

    /**
     * All arguments go straight to SigmobBiddingLoader; this class sets no state of its own until
     * loadAd runs.
     */
    public WindInterstitialAdWorker(final Context ctx, final AdSource source, final PositionConfigBean.PositionConfigItem sourcePositionId, final IAdListener listener,
                             final AdWorkerParams params,
                             String biddingPositionId) {
        super(ctx, source, sourcePositionId, listener, params, biddingPositionId);
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request ties the placement from positionId to the user id from
        // makeRewardCallbackUserid; the third argument is passed as null.
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(positionId, makeRewardCallbackUserid(), null);
        // Translates each SDK callback into the matching IAdListener call. Every forward is
        // guarded because adListener may be null.
        interstitialListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Load success is forwarded only here; preload results below are just logged.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Playback start is what the framework counts as the ad being shown.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError error, String placementId) {
                long startTime = System.currentTimeMillis();
                String errorStr = CipherUtil.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorStr = error.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + errorStr);
                showFailStat(errorStr);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // The end of playback maps to onVideoFinish, which fits isVideo returning true.
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String placementId) {
                long startTime = System.currentTimeMillis();
                // The fallback to the next source starts before the error text is built and the
                // load failure is recorded, so a slow stat call does not delay it.
                loadNext();
                String errorStr = CipherUtil.decode(new byte[]{}, new byte[]{});
                // As in the play-error path, a null error leaves the default text in errorStr.
                if (error != null) {
                    errorStr = error.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + errorStr);
                loadFailStat(errorStr);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Every close reports onRewardFinish and then onAdClosed, in that order,
                    // whether or not playback reached its end.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Clicks are forwarded as they come; nothing here counts or filters repeated
                    // clicks.
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368493L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The listener is attached before loading starts so the SDK has it before any load
        // callback fires.
        interstitialAd = new WindInterstitialAd(request);
        interstitialAd.setWindInterstitialAdListener(interstitialListener);
        // Markup loading is used only in bidding mode and only when adm is neither null nor empty;
        // either case otherwise falls back to a plain load by placement.
        if (isBiddingMode() && !TextUtils.isEmpty(adm)) {
            interstitialAd.loadAd(adm);
        } else {
            interstitialAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368493L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialListener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368493L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // When there is no ad yet or the SDK says it is not ready, the call returns quietly:
            // no show failure is recorded and adListener is not called.
            if (interstitialAd != null && interstitialAd.isReady()) {
                // The stored listener is attached again before showing, so the show callbacks
                // reach this worker.
                interstitialAd.setWindInterstitialAdListener(interstitialListener);
                // The SDK gets an empty options map.
                interstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception e) {
            // Any exception thrown by the SDK during show is recorded as a show failure with its
            // message, which may be null.
            showFailStat(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368493L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports FULL_VIDEO as its source type.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368493L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368493L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
