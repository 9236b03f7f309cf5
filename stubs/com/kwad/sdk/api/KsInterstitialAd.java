package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for the Kuaishou ad SDK's interstitial ad (the SDK is not served here), made from the request. Shown, it
 * is a dialog over the activity showing the position id: shown at once, a click on the text is the ad's click, and
 * dismissing the dialog closes it.
 */
public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(makeView(activity, () -> { }, () -> listener.onAdClicked()));
        dialog.setOnDismissListener(d -> {
            listener.onAdClosed();
            listener.onPageDismiss();
        });
        dialog.show();
        listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
