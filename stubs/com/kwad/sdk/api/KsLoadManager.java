package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's ad requests (the SDK is not served here). A request answers at once, with no
 * network: one ad made from it, or an error when it names no position (id 0). The bid token is the position.
 */
public class KsLoadManager {
    /** The error code of a request that names no position. */
    private static final int NO_AD = 40003;

    private static boolean hasNoAd(KsScene scene, ErrorListener listener) {
        if (scene.getPosId() > 0) {
            return false;
        }
        listener.onError(NO_AD, "no ad for position " + scene.getPosId());
        return true;
    }

    public String getBidRequestToken(KsScene scene) {
        return String.valueOf(scene.getPosId());
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!hasNoAd(scene, listener)) {
            listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene)));
        }
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (!hasNoAd(scene, listener)) {
            listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene)));
        }
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (!hasNoAd(scene, listener)) {
            listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene)));
        }
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!hasNoAd(scene, listener)) {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!hasNoAd(scene, listener)) {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!hasNoAd(scene, listener)) {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!hasNoAd(scene, listener)) {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        }
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adCount);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adCount);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
