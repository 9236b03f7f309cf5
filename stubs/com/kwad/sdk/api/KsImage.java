package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's ad image (the SDK is not served here).
 */
public interface KsImage {
    String getImageUrl();
}
