package com.sigmob.windad.Splash;

import java.util.Map;

/** Stand-in for the Sigmob SDK's splash request (the Sigmob SDK is not served here): placement, user and options. */
public class WindSplashAdRequest {
    /**
     * userId and options are dropped here, unlike the SDK's request, which keeps them.
     */
    final String placementId;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
    }

    public void setFetchDelay(int seconds) {
    }
}
