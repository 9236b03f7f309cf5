package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

/**
 * Stand-in for the Sigmob SDK's rewarded video (the Sigmob SDK is not served here). A load (with or without
 * a bid token) answers with one ad made from the request; showing it plays it through at once: started,
 * ended, rewarded, closed.
 */
public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.placementId;
        WindAds.post(() -> {
            WindAdError refusal = WindAds.refusal(placementId);
            if (refusal != null) {
                listener.onRewardAdLoadError(refusal, placementId);
                return;
            }
            ready = true;
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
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
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            // The reward is always granted, while the SDK reports whether the user earned it.
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        });
    }

    public void destroy() {
        ready = false;
    }
}
