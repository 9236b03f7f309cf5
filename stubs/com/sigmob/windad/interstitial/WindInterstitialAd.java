package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

/**
 * Stand-in for the Sigmob SDK's interstitial (the Sigmob SDK is not served here). A load (with or without a
 * bid token) answers with one ad made from the request; showing it plays it through at once: started,
 * ended, closed.
 */
public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.placementId;
        WindAds.post(() -> {
            WindAdError refusal = WindAds.refusal(placementId);
            if (refusal != null) {
                listener.onInterstitialAdLoadError(refusal, placementId);
                return;
            }
            ready = true;
            listener.onInterstitialAdPreLoadSuccess(placementId);
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    /**
     * The bid token is ignored and a plain load runs, while the SDK loads the ad won with that
     * token.
     */
    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        if (!ready) {
            return;
        }
        ready = false;
        String placementId = request.placementId;
        WindAds.post(() -> {
            listener.onInterstitialAdPlayStart(placementId);
            listener.onInterstitialAdPlayEnd(placementId);
            listener.onInterstitialAdClosed(placementId);
        });
    }

    public void destroy() {
        ready = false;
    }
}
