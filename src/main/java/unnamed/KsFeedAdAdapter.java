/*
 * Loads one feed ad through the KsAdSDK load manager, keeps it, and when shown adds its view to
 * the banner container from the worker params. loadAd builds a scene asking for one ad, sized to
 * the container width when it is known, and defers the request through runIfSdkReady. The load
 * callback either records a failure and calls loadNext, or stores the ad, wires a listener that
 * forwards events to adListener, and reports onAdLoaded. doShow and getAdvertisersInformation read
 * the stored ad, so they depend on a successful load having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Relies on the superclass for params, adListener, loadNext, loadFailStat, createSceneBuilder,
 * runIfSdkReady and applyPlacementRequestId.
 */
public class KsFeedAdAdapter extends KuaiShouRewardBidLoader {

    /**
     * Null until the success branch of onFeedAdLoad assigns it; getAdvertisersInformation calls
     * getClass on it, so calling that method before a load throws NullPointerException.
     */
    private KsFeedAd feedAd;
    /**
     * Kept in a field so doShow can attach the same listener again before adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Only hands the arguments to the superclass; no ad is requested until loadAd runs.
     */
    public KsFeedAdAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem sourceConfig, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, sourceConfig, adListener, params, requestId);
    }

    private void loadFeedAd(KsScene.Builder sceneBuilder) {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s);
                // On an error, control passes to the next source first, then the code and message
                // are joined for the failure statistic.
                loadNext();
                loadFailStat(i + CipherUtil.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368324L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list, or a null first element all count as failure; only
                // index 0 is used, matching the adNum(1) request in loadAd.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                } else {
                    feedAd = list.get(0);
                    // The ad's media extra info map goes to applyPlacementRequestId before the
                    // listener is built or onAdLoaded is reported.
                    Map info = feedAd.getMediaExtraInfo();
                    applyPlacementRequestId(info);
                    // Video sound is turned off on the ad as soon as it loads, before it is shown.
                    feedAd.setVideoSoundEnable(false);
                    // Maps onAdClicked to onAdClicked, onAdShow to onAdShowed and onDislikeClicked
                    // to onAdClosed, each guarded by a null check on adListener; the two download
                    // tips dialog callbacks forward nothing.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1699256368324L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1699256368324L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1699256368324L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1699256368324L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1699256368324L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // onAdLoaded is reported only after both feedAd and the listener have been
                    // stored, so anything reacting to it finds them set.
                    feedAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368324L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368324L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity topActivity) {
        long startTime = System.currentTimeMillis();
        // The parent check keeps the view from being added twice; Android's addView throws
        // IllegalStateException for a view that already has a parent.
        if (feedAd != null && topActivity != null && feedAd.getFeedView(topActivity).getParent() == null) {
            // Without params or a banner container the method returns without showing anything and
            // without an error.
            if (params != null && params.getBannerContainer() != null) {
                // Sets the listener again so it is attached at show time even if it was replaced
                // after load.
                feedAd.setAdInteractionListener(interactionListener);
                // 添加到 Banner 容器中
                params.getBannerContainer().addView(feedAd.getFeedView(topActivity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368324L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The private field name comes from CipherUtil.decode at run time and is looked up on the
        // ad's runtime class.
        String adKey = CipherUtil.decode(new byte[]{}, new byte[]{});
        Class feedAdClass = feedAd.getClass();
        // getDeclaredField searches only that class's own fields, not its superclasses, so
        // NoSuchFieldException is thrown if the field is declared elsewhere; a value of another
        // type fails the cast with ClassCastException.
        Field field = feedAdClass.getDeclaredField(adKey);
        field.setAccessible(true);
        AdInfo object = (AdInfo) field.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368324L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368324L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The builder comes from the superclass and is limited to one ad, which the null and empty
        // checks in the load callback rely on.
        KsScene.Builder sceneBuilder = createSceneBuilder();
        sceneBuilder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            // getWidth returns 0 before the container has been laid out, and then no width is set
            // on the scene. A container measured at 1080 pixels gives a scene width of 1080.
            int width = params.getBannerContainer().getWidth();
            if (width != 0) {
                sceneBuilder.width(width);
            }
        }
        // The request starts only when runIfSdkReady runs the lambda; the builder is captured as
        // it is at this point.
        runIfSdkReady(() -> {
            loadFeedAd(sceneBuilder);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368324L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
