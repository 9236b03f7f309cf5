package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Sigmob SDK's entry point (the Sigmob SDK is not served here): a start with an app id
 * answers started, and the SDK token that S2S bidding sends is that app id (empty before a start). It also
 * holds what the stand-in's ads share: answers go to the main thread, as the SDK sends them, and a request
 * without a placement id is refused. No network.
 */
public class WindAds {
    private static final WindAds ADS = new WindAds();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String appId = "";

    public static WindAds sharedAds() {
        return ADS;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        if (TextUtils.isEmpty(options.appId)) {
            return false;
        }
        appId = options.appId;
        return true;
    }

    /**
     * Gives back the app id itself, while the SDK's token is one the SDK builds for bidding.
     */
    public String getSDKToken() {
        return appId;
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public static WindAdError refusal(String placementId) {
        return TextUtils.isEmpty(placementId) ? new WindAdError(600100, "no placement id") : null;
    }
}
