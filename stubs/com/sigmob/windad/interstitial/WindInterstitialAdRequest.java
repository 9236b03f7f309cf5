package com.sigmob.windad.interstitial;

import java.util.Map;

/** Stand-in for the Sigmob SDK's interstitial request (the Sigmob SDK is not served here): placement, user and options. */
public class WindInterstitialAdRequest {
    final String placementId;

    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        // userId and options are dropped here, unlike the SDK's request, which keeps them.
        this.placementId = placementId;
    }
}
