/*
 * Adapts the KsAdSDK interstitial ad to the host's ad framework by extending
 * KuaiShouRewardBidLoader and overriding its load, show and metadata hooks. loadAd passes
 * requestInterstitialAd to runIfSdkReady as a callback. The SDK result then takes one of two
 * paths. On an error or an empty result, it falls through to loadNext and loadFailStat. Otherwise
 * it keeps the first ad and builds an interaction listener that forwards click, show, page-dismiss
 * and skip events to adListener. Both objects are stored in fields that doShow reads later, so
 * doShow does something only after a successful load. getAdvertisersInformation reads the loaded
 * ad's template by reflection to expose its first AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends KuaiShouRewardBidLoader {

    /**
     * Holds the first ad from the latest successful load. It stays null until onInterstitialAdLoad
     * stores one, and both doShow and getAdvertisersInformation read it.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built alongside interstitialAd in the load callback and kept in a field so doShow can attach
     * it again before each show.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the superclass; this class adds no setup of its own.
     */
    public KsInterstitialAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String uuid) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, uuid);
    }

    @Override
    protected void loadAd() {
        long st = System.currentTimeMillis();
        // The request is wrapped in a callback instead of being issued directly, so runIfSdkReady
        // decides whether and when requestInterstitialAd runs.
        runIfSdkReady(() -> {
            requestInterstitialAd();
        });
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1699256368327L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Invoked only through the runIfSdkReady callback in loadAd.
     */
    private void requestInterstitialAd() {
        long st = System.currentTimeMillis();
        // loadInterstitialAd is asynchronous: this method returns once the request is issued, and
        // the outcome arrives in one of the listener methods below. The scene comes from the
        // superclass's createSceneBuilder.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(),
                new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long st = System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                        // An error moves on with loadNext, then records the failure with
                        // loadFailStat, passing the code and message joined into one string.
                        loadNext();
                        loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - st;
                        if (elapsed > 1699256368327L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRequestResult(int requestResult) {
                        long st = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + requestResult);
                        long elapsed = System.currentTimeMillis() - st;
                        if (elapsed > 1699256368327L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                        long st = System.currentTimeMillis();
                        Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + list);
                        // A null or empty list is handled like an error: loadNext and loadFailStat
                        // run, and adListener.onAdLoaded is never called.
                        if (list == null || list.size() == 0) {
                            loadNext();
                            loadFailStat(CipherUtil.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - st;
                            if (elapsed > 1699256368327L) {
                                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // Only the first ad is used and any others are dropped; for a list of
                        // three ads, only index 0 is kept.
                        interstitialAd = list.get(0);
                        // Hands the ad's media extra info to applyPlacementRequestId in the
                        // superclass before the listener is built or onAdLoaded is reported.
                        KsInterstitialAdapter.this.applyPlacementRequestId(interstitialAd.getMediaExtraInfo());

                        // Translates SDK events into adListener calls, checking adListener for
                        // null before each forward. Events with no matching host method are only
                        // logged.
                        interactionListener = new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368326L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow() {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368326L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368326L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onPageDismiss() {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368326L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoPlayError(int errorCode, int extra) {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + errorCode + CipherUtil.decode(new byte[]{}, new byte[]{}) + extra);
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368326L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368327L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoPlayStart() {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368327L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSkippedAd() {
                                long st = System.currentTimeMillis();
                                Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - st;
                                if (elapsed > 1699256368327L) {
                                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // The listener is attached as soon as the ad loads, so the ad already has
                        // it before the host is told the ad is ready.
                        interstitialAd.setAdInteractionListener(interactionListener);
                        if (adListener != null) {
                            // Reported only after both interstitialAd and interactionListener are
                            // set, so a host that shows the ad from this callback finds both
                            // fields filled.
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - st;
                        if (elapsed > 1699256368327L) {
                            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1699256368327L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long st = System.currentTimeMillis();
        // Without a loaded ad or a target activity, nothing is shown and no listener callback
        // fires; the method just returns.
        if (interstitialAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1699256368327L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new play config is built for each show, so a sound setting applied on an earlier show
        // does not carry over.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // Reattaches the listener stored at load time before the ad is displayed.
        interstitialAd.setAdInteractionListener(interactionListener);
        // 0 keeps the default sound setting, 1 mutes the video
        if (mutedConfig != 0) {
            // mutedConfig comes from the superclass. Any nonzero value other than 1 sets sound on
            // explicitly; for example, 2 gives !(2 == 1), which is true.
            videoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
        }
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1699256368327L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long st = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1699256368327L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Returns AdSourceType.INTERACTION for every instance, regardless of load state.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long st = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1699256368327L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, declaring eCPM calculation supported for this adapter.
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long st = System.currentTimeMillis();
        // the ad template is not exposed by the SDK, so it is read through reflection
        Class clazz = interstitialAd.getClass();
        // The field is looked up by name at run time. If the SDK class declares no such field,
        // getDeclaredField throws NoSuchFieldException, which leaves through the throws Throwable
        // clause.
        Field aDTemplateField = clazz.getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Without setAccessible, Field.get on a field that is not public would throw
        // IllegalAccessException.
        aDTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) aDTemplateField.get(interstitialAd);
        AdInfo adInfo = null;
        // Returns null when there is no template or its adInfoList is empty. Otherwise only the
        // first AdInfo is returned, even when the list holds several.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1699256368327L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

}
