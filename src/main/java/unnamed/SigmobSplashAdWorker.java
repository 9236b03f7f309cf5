/*
 * Loads and shows a splash ad through the Sigmob WindSplashAD SDK as one ad source of the
 * framework inherited from SigmobBiddingLoader. loadAd builds the request and the SDK object with
 * a listener that relays SDK events to adListener; on load failure it moves on through loadNext
 * and records the failure. doShow later displays the ad only if the SDK reports it ready, and
 * destroy releases it. splashAd is the state these methods share, so doShow has nothing to show
 * until loadAd has run. Every method also times itself and prints a message when the elapsed
 * milliseconds pass a fixed bound.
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
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

/**
 * Supplies the splash-specific load, show, type and destroy steps that SigmobBiddingLoader calls.
 */
public class SigmobSplashAdWorker extends SigmobBiddingLoader {

    /**
     * Created by loadAd and read by doShow and destroy; null before loading and after destroy.
     */
    private WindSplashAD splashAd;

    public SigmobSplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adConfigId) {
        super(context, adSource, positionConfigItem, adListener, params, adConfigId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent cleanup runs first, then the SDK object is destroyed and dropped so a later
        // doShow does nothing.
        super.destroy();
        if (null != splashAd) {
            splashAd.destroy();
        };
        splashAd = null;
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when elapsed exceeds this fixed bound; the same check closes each method in
        // this class.
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (null != splashAd) {
            // An ad that is not ready is skipped silently, with no show-failed callback; a ready
            // one is shown inside the container taken from params.
            if (splashAd.isReady()) {
                splashAd.show(params.getBannerContainer());
            };
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Tells the framework this worker is a splash source.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        };
        return type;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // Built from the inherited positionId and the user id from makeRewardCallbackUserid.
        WindSplashAdRequest request = new WindSplashAdRequest(positionId, makeRewardCallbackUserid(), null);
        // Auto-hide stays enabled, leaving hiding of the splash to the SDK.
        request.setDisableAutoHideAd(false);
        // The division truncates, e.g. a bestWaiting of 3500 gives a fetch delay of 3, so any
        // remainder below 1000 is dropped.
        request.setFetchDelay((int) (bestWaiting / 1000));
        splashAd = new WindSplashAD(request, new WindSplashADListener() {
            @Override
            public void onSplashAdClick(String s) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    // Clicks are only forwarded; no local state changes.
                    adListener.onAdClicked();
                };
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368491L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClose(String s) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    // A close is reported as reward finish and then as closed, so listeners
                    // receive both, in this order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                };
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368491L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                long startTime = System.currentTimeMillis();
                // This default message is kept when the SDK passes a null error.
                String errorMessage = CipherUtil.decode(new byte[]{}, new byte[]{});
                if (null != windAdError) {
                    errorMessage = windAdError.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                };
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // loadNext starts the next source before loadFailStat records the failure;
                // adListener is not notified here directly.
                loadNext();
                loadFailStat(errorMessage);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368491L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String s) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    // Signals the framework that the ad has loaded; showing still waits for
                    // doShow.
                    adListener.onAdLoaded();
                };
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368491L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShow(String s) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (null != adListener) {
                    adListener.onAdShowed();
                };
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368491L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String s) {
                long startTime = System.currentTimeMillis();
                if (null != adListener) {
                    // Show errors only notify the listener; nothing is logged and no other source
                    // is tried.
                    adListener.onAdShowFailed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368491L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdSkip(String s) {
                // Skip events are not forwarded to adListener.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368491L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // In bidding mode with a non-empty adm, that bid response is loaded; otherwise, including
        // bidding with an empty adm, a normal load is made.
        if (isBiddingMode() && !TextUtils.isEmpty(adm)) {
            splashAd.loadAd(adm);
        } else {
            splashAd.loadAd();
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368492L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
