/*
 * Loads and shows a splash ad from the ad SDK inside the bidding-loader framework, and can turn
 * the closed splash into a small click-eye view. loadAd builds a slot and requests the splash with
 * a 5000 ms timeout. On render success it stores the ad in splashAd, reports loaded to adListener
 * and wires the show, click and close callbacks; load or render failures move on through loadNext.
 * doShow needs a rendered splashAd, and in icon mode it then binds SplashClickEye and the shared
 * AdUtils singleton, whose showing state decides on close whether that singleton is released.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.AdUtils;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Splash ad loader for CSJ splash ads, optionally showing a click-eye icon after the splash closes.
 */
public class CsjSplashWorker extends BiddingAdLoader {
    /**
     * Set only in onSplashRenderSuccess and null until then, so doShow, reflectAdvertisers,
     * getReflectionTarget and getAdvertisersInformation all depend on a render having succeeded
     * first.
     */
    private CSJSplashAd splashAd;
    /**
     * Fixed at construction for the worker's lifetime; it selects the hand-built slot, the
     * click-eye binding in doShow and the release check when the splash closes.
     */
    private final boolean useIcon;
    /**
     * Assigned in bindClickEye and registered on the ad as its click-eye listener; it is never
     * read elsewhere in this class.
     */
    private SplashClickEye clickEye;
    /**
     * Holds the AdUtils singleton only after bindClickEye runs; while it is null, notifyIconStatus
     * reports nothing in icon mode.
     */
    private AdUtils adUtils;

    public CsjSplashWorker(Context ctx, final AdSource config, PositionConfigBean.PositionConfigItem position,
                           final IAdListener adListener, AdWorkerParams params, String preRequestId) {
        super(ctx, config, position, adListener, params, preRequestId);
        // Reads the flag from the position, so position must be non-null or construction throws.
        this.useIcon = position.isUseIcon();
    }

    /**
     * Runs from onSplashAdClose before any close listener fires, so it logs the overlay state as
     * it was before the possible release. In icon mode with adUtils bound it warns with the
     * showing flag appended. With icon mode off it writes only a debug log, and in icon mode
     * before binding it does nothing.
     */
    private void notifyIconStatus() {
        long timeBefore = System.currentTimeMillis();
        if (useIcon && adUtils != null) {
            boolean shown = adUtils.isShowing();
            String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + shown;
            Logger.warn(null, message);
            // The toast appears only in debug mode and only when the overlay is not showing, which
            // makes a failed click-eye visible on a test device.
            if(AdCoreConfig.isDebugMode() && !shown) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if(!useIcon) {
            Logger.debug(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside icon mode this defers to the base buildAdSlot. In icon mode it builds the slot by
     * hand with positionId and a starting accepted size of 1080x1920, then replaces that size with
     * the container's measured size, or with the app screen size while the container is still
     * unmeasured. With no container at all, 1080x1920 stays. Both loadAd and getBiddingToken2 call
     * this, so the request and the token share the same slot shape.
     */
    private AdSlot buildAdSlot10() {
        long timeBefore = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = params.getBannerContainer();
            if(container != null) {
                int width = container.getWidth(), height = container.getHeight();
                // For example, a container laid out at 1080x600 gives an accepted size of
                // 1080x600, while a container that still reports 0 for width or height falls to
                // the screen-size branch below.
                if(width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    // 容器尺寸未确定前直接设置全屏
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid payload is attached only when adm is non-empty; otherwise the request goes
            // out by code id alone.
            if(!TextUtils.isEmpty(adm)) {
                builder.withBid(adm);
            }
            // Applied after every other builder setting and just before build, so it sees the
            // fully configured builder.
            applyPrimeRit(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }

        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns at once when the ad or the splash view is null, for example when getSplashView
     * yields nothing after showing. Otherwise it creates the click-eye listener from the activity,
     * the ad, the banner container, the splash view and the animation flag in params. It registers
     * that listener on the ad and attaches the AdUtils singleton to the splash view and the
     * activity's decor view.
     */
    private void bindClickEye(Activity activity, CSJSplashAd ad, View splashView) {
        long timeBefore = System.currentTimeMillis();
        if(ad == null || splashView == null) {
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 1699256367749L) {
                System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }

        clickEye = new SplashClickEye(activity, ad, params.getBannerContainer(), splashView, params.isShouldShowTTSplashAnim());
        ad.setSplashClickEyeListener(clickEye);

        adUtils = AdUtils.getInstance();
        // The activity must be non-null here, because getWindow is called on it directly.
        adUtils.attach(ad, splashView, activity.getWindow().getDecorView());

        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has rendered yet, params is null or params has no container. The
     * splash is shown into the container first, and only then is click-eye bound, because the
     * binding uses the view the ad produced by showing.
     */
    @Override
    protected void doShow(Activity activity) {
        long timeBefore = System.currentTimeMillis();
        if(splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());
            if (useIcon) {
                Logger.warn(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected AdSourceType getAdSourceType() {
        long timeBefore = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Delegates to reflectAdvertisers and passes any Throwable from it to the caller unchanged,
     * including the failure that occurs when splashAd is still null.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable  {
        long timeBefore = System.currentTimeMillis();
        JSONObject result = reflectAdvertisers();
        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the slot first so that a slot-building error surfaces before any request is made. The
     * anonymous listener below is the only place that fills splashAd and reports load, show,
     * click, close or failure for this worker.
     */
    @Override
    protected void loadAd() {
        long timeBefore = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot10();
        // The trailing 5000 is the load timeout in milliseconds passed to loadSplashAd.
        this.createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long timeBefore = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                // Stored before onAdLoaded fires, so a listener that calls show from inside
                // onAdLoaded already finds the ad.
                splashAd = csjSplashAd;
                // Request ids are taken from the ad's media extra info before the loaded event, so
                // they are in place for whatever runs on load.
                applyRequestIds(csjSplashAd.getMediaExtraInfo());

                if(adListener != null) {
                    adListener.onAdLoaded();
                }
                // 下载类广告， 设置
                if (csjSplashAd.getInteractionType() == 4) {
                    csjSplashAd.setDownloadListener(new DownloadListenerAdapter(CsjSplashWorker.this));
                }
                // Registered after onAdLoaded, so events that happen while showing go through
                // these callbacks.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long timeBefore = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            adListener.onAdShowed();
                        }

                        long timeAfter = System.currentTimeMillis();
                        if (timeAfter - timeBefore > 1699256367748L) {
                            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        long timeBefore = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) {
                            adListener.onAdClicked();
                        }
                        long timeAfter = System.currentTimeMillis();
                        if (timeAfter - timeBefore > 1699256367748L) {
                            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        long timeBefore = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}) + closeType);
                        notifyIconStatus();
                        if(closeType == 1) {
                            Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if(closeType == 4 || closeType == 2) {
                            Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null) {
                                adListener.onVideoFinish();
                                adListener.onAdClosed();
                            }
                        } else if(closeType == 3) {
                            Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
                            if(adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if(adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        // In icon mode, a singleton that is not showing is released here; one that
                        // is still showing is left for the click-eye close callback or the end of
                        // showClickEye. Outside icon mode nothing is released.
                        boolean shown = AdUtils.getInstance().isShowing();
                        if(useIcon && !shown) {
                            AdUtils.getInstance().release();
                        }
                        long timeAfter = System.currentTimeMillis();
                        if (timeAfter - timeBefore > 1699256367748L) {
                            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });

                long timeAfter = System.currentTimeMillis();
                if (timeAfter - timeBefore > 1699256367748L) {
                    System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The next source is requested through loadNext before the failure is recorded, and
            // the stat text is the error code, a separator and the error message.
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long timeBefore = System.currentTimeMillis();
                loadNext();
                loadFailStat(""+csjAdError.getCode() + CipherUtil.decode(new byte[]{}, new byte[]{})+csjAdError.getMsg());
                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long timeAfter = System.currentTimeMillis();
                if (timeAfter - timeBefore > 1699256367748L) {
                    System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No action is taken on load success; the worker waits for render success, where
            // splashAd is set and the listeners fire.
            @Override
            public void onSplashLoadSuccess() {
                long timeBefore = System.currentTimeMillis();
                long timeAfter = System.currentTimeMillis();
                if (timeAfter - timeBefore > 1699256367748L) {
                    System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as a render failure: loadNext first, then the code-and-message
            // failure stat.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long timeBefore = System.currentTimeMillis();
                loadNext();
                loadFailStat(""+csjAdError.getCode() + CipherUtil.decode(new byte[]{}, new byte[]{})+csjAdError.getMsg());
                Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
                long timeAfter = System.currentTimeMillis();
                if (timeAfter - timeBefore > 1699256367748L) {
                    System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);

        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the ad's click-eye lifecycle after bindClickEye registers it. On ready it marks
     * AdUtils ready and shows the small view in the container, optionally after an animation; on
     * close it releases AdUtils. The activity is held through a SoftReference, so this listener
     * alone does not keep it reachable, and each method that needs it checks for null.
     */
    public static class SplashClickEye implements CSJSplashAd.SplashClickEyeListener {
        private static final String TAG = CipherUtil.decode(new byte[]{}, new byte[]{});

        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View view;
        /**
         * Chooses between an animated move into the container and an immediate show.
         */
        private boolean useAnim = false;
        public SplashClickEye(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean useAnim) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.useAnim = useAnim;
        }

        @Override
        public void onSplashClickEyeClose() {
            long timeBefore = System.currentTimeMillis();
            Logger.debug(TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdUtils instance = AdUtils.getInstance();
            instance.isShowing();
            instance.release();
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 1699256367749L) {
                System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long timeBefore = System.currentTimeMillis();
            Logger.debug(TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 1699256367749L) {
                System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long timeBefore = System.currentTimeMillis();
            Logger.debug(TAG,CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdUtils.getInstance().setReadyToShow(true);
            showClickEye(csjSplashAd);
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 1699256367749L) {
                System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Finishes the activity only if the soft reference still holds it, and returns quietly
         * once it has been cleared.
         */
        private void finishActivity() {
            long timeBefore = System.currentTimeMillis();
            if(activityRef.get() == null) {
                long timeAfter = System.currentTimeMillis();
                if (timeAfter - timeBefore > 1699256367749L) {
                    System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return ;
            }
            activityRef.get().finish();
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 1699256367749L) {
                System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns early if the activity has been cleared or the stored splashAd or container is
         * null. The show call uses the csjSplashAd argument, not the stored ad. With animation,
         * the view is shown and the singleton released only in onAnimationEnd; without it, both
         * happen at once. In both paths the view is shown before the release.
         */
        private void showClickEye(CSJSplashAd csjSplashAd) {
            long timeBefore = System.currentTimeMillis();
            if(activityRef.get() == null || splashAd == null || container == null) {
                long timeAfter = System.currentTimeMillis();
                if (timeAfter - timeBefore > 1699256367749L) {
                    System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return ;
            }

            if(useAnim) {
                AdUtils.getInstance().startAnimation(view, container, new AdUtils.AnimationCallback() {
                    @Override
                    public void onAnimationUpdate(int progress) {
                        long timeBefore = System.currentTimeMillis();
                        long timeAfter = System.currentTimeMillis();
                        if (timeAfter - timeBefore > 1699256367749L) {
                            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAnimationEnd() {
                        long timeBefore = System.currentTimeMillis();
                        csjSplashAd.showSplashClickEyeView(container);
                        AdUtils.getInstance().release();
                        long timeAfter = System.currentTimeMillis();
                        if (timeAfter - timeBefore > 1699256367749L) {
                            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                csjSplashAd.showSplashClickEyeView(container);
                AdUtils.getInstance().release();
            }
            long timeAfter = System.currentTimeMillis();
            if (timeAfter - timeBefore > 1699256367749L) {
                System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Every step throws if splashAd is null or the ad's internals lack the named member, and the
     * Throwable reaches the caller through getAdvertisersInformation. No value is cached, so each
     * call repeats the full lookup.
     */
    protected JSONObject reflectAdvertisers() throws Throwable {
        long timeBefore = System.currentTimeMillis();
        // Walks two private fields of the SDK ad object and calls a method on the innermost one
        Object fieldValue = ReflectUtils.reflect(splashAd)
                .field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue)
                .field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        // The method result is assigned straight to a JSONObject, so a result of another type
        // fails with a ClassCastException here.
        JSONObject object = ReflectUtils.reflect(nestedValue)
                .method(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The token is built from the same slot that loadAd uses, so in icon mode it depends on the
     * container's measured size at the moment of the call; the true and 3 arguments are passed to
     * the SDK as they are.
     */
    @Override
    protected String getBiddingToken2() {
        long timeBefore = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot10(), true, 3);
        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected Object getReflectionTarget() {
        long timeBefore = System.currentTimeMillis();
        CSJSplashAd csjSplashAd = splashAd;
        long timeAfter = System.currentTimeMillis();
        if (timeAfter - timeBefore > 1699256367749L) {
            System.out.println((timeAfter - timeBefore) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return csjSplashAd;
    }
}
