package com.sigmob.windad.rewardVideo;

import java.util.Map;

/** Stand-in for the Sigmob SDK's rewarded video request (the Sigmob SDK is not served here): placement, user and options. */
public class WindRewardAdRequest {
    final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        // userId and options are dropped here, unlike the SDK's request, which keeps them.
        this.placementId = placementId;
    }
}
