package com.kwad.sdk.api.model;

/**
 * Stand-in for the Kuaishou ad SDK's extra reward type marker (the SDK is not served here).
 */
public @interface KsExtraRewardType {
}
