package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou ad SDK's splash ad (the SDK is not served here), made from the request: its view shows
 * the position id, its show starts when the view is attached to a window, and a click on it is the ad's click.
 */
public class KsSplashScreenAd extends KsAd {
    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return makeView(context, () -> listener.onAdShowStart(), () -> listener.onAdClicked());
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String message);

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
