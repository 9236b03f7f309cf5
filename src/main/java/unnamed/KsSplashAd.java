/*
 * Loads a splash-screen ad through the ad SDK's load manager, shows it in a host container and
 * forwards its lifecycle events to the shared IAdListener. loadAd hands requestAd to
 * runIfSdkReady, and the load callback either records a failure and calls loadNext or stores the
 * ad in splashAd and calls onAdLoaded. doShow needs that stored ad plus a container from the
 * worker params, then renderSplash gets the SDK's view, maps its callbacks onto the listener and
 * attaches it. Callers should therefore load first, wait for onAdLoaded, then show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

/**
 * Splash-ad adapter built on the inherited bid loader, whose fields adListener and params and
 * helpers such as loadNext, loadFailStat and runIfSdkReady it uses directly.
 */
public class KsSplashAd extends KuaiShouRewardBidLoader {
    /**
     * Holds the loaded ad; it stays null until onSplashScreenAdLoad receives a non-null ad, and
     * doShow uses that null check to decide whether anything can be shown.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Adds no state of its own, so every argument goes straight to the base loader.
     */
    public KsSplashAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous: this call returns at once and the outcome arrives only in
        // one of the callbacks below, built from the inherited scene builder.
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                Logger.e(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                // A failed request falls through to loadNext and is then recorded by loadFailStat
                // with the code and message joined into one string.
                loadNext();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            // The request-result count i is ignored here.
            @Override
            public void onRequestResult(int i) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long startTime = System.currentTimeMillis();
                // The SDK may report success with a null ad, so the value is logged before it is
                // checked.
                Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is treated like an error: it takes the same loadNext and loadFailStat
                // path as onError and leaves splashAd unchanged, so doShow will later do nothing.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long consumingTime = (endTime - startTime);
                    if(consumingTime > 1699256368326L) {
                        System.out.println(consumingTime
                                + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Store the ad before notifying anyone, so a listener that reacts to onAdLoaded by
                // showing at once finds splashAd already set.
                splashAd = ksSplashScreenAd;
                // The SDK's media extra info goes to the inherited applyPlacementRequestId, and
                // this runs before the listener hears of the load.
                applyPlacementRequestId(splashAd.getMediaExtraInfo());
                // The listener is optional throughout; each forwarded event is skipped when it is
                // null.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long consumingTime = (endTime - startTime);
        if(consumingTime > 1699256368326L) {
            System.out.println(consumingTime
                    + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: splashAd must be non-null, since getView is called on it unchecked; doShow
     * ensures this before calling.
     */
    private void renderSplash(Activity activity, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        // The listener passed here maps the SDK's display events onto IAdListener: clicks, show
        // start, show error, and both normal end and skip as a close.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            // A normal end of the splash is reported as onAdClosed, the same event onSkippedAd
            // sends.
            @Override
            public void onAdShowEnd() {
                long startTime = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Show errors are logged with the SDK's code and message, but the listener only gets
            // onAdShowFailed without them.
            @Override
            public void onAdShowError(int i, String s) {
                long startTime = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }

                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);

                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowStart() {
                long startTime = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }

            // The download-tips dialog callbacks here and below forward nothing to the listener.
            @Override
            public void onDownloadTipsDialogCancel() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Skipping is not told apart from a normal end; the listener sees onAdClosed either
            // way.
            @Override
            public void onSkippedAd() {
                long startTime = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

                long endTime = System.currentTimeMillis();
                long consumingTime = (endTime - startTime);
                if(consumingTime > 1699256368326L) {
                    System.out.println(consumingTime
                            + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // When the SDK returns no view, nothing is attached and no listener event comes from this
        // method.
        if (view != null) {
            container.addView(view);
        }
        long endTime = System.currentTimeMillis();
        long consumingTime = (endTime - startTime);
        if(consumingTime > 1699256368326L) {
            System.out.println(consumingTime
                    + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Showing is silent when it cannot proceed: with no stored ad, no params or no container,
     * nothing is rendered and no failure callback is sent.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            AdWorkerParams adWorkerParams = params;
            // The container is taken from the worker params, so the host must provide one before
            // showing.
            if (adWorkerParams != null && adWorkerParams.getBannerContainer() != null) {
                renderSplash(activity, params.getBannerContainer());
            }
        }
        long endTime = System.currentTimeMillis();
        long consumingTime = (endTime - startTime);
        if(consumingTime > 1699256368326L) {
            System.out.println(consumingTime
                    + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Precondition: a load must have succeeded, since splashAd is read directly; any reflection
     * error propagates as the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The SDK keeps its ad template in a private field, read it reflectively
        Field adTemplateField = splashAd.getClass().getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because the field is private to the SDK class; without it get
        // would throw IllegalAccessException.
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(splashAd);
        AdInfo adInfo = null;
        // Only the first entry of adInfoList is used; a null template or an empty list makes the
        // method return null instead of throwing.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long endTime = System.currentTimeMillis();
        long consumingTime = (endTime - startTime);
        if(consumingTime > 1699256368326L) {
            System.out.println(consumingTime
                    + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    /**
     * Always true, with no check on the loaded ad.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long consumingTime = (endTime - startTime);
        if(consumingTime > 1699256368326L) {
            System.out.println(consumingTime
                    + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Entry point for loading, which returns without waiting for the ad.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // requestAd is wrapped in a lambda so that the request runs only when runIfSdkReady
        // invokes it, rather than being issued before the SDK is ready.
        runIfSdkReady(() -> requestAd());
        long endTime = System.currentTimeMillis();
        long consumingTime = (endTime - startTime);
        if(consumingTime > 1699256368326L) {
            System.out.println(consumingTime
                    + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
