package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu mobads SDK's splash callbacks (the SDK is not served here).
 */
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onLpClosed();
}
