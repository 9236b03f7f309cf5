package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou ad SDK's feed ad (the SDK is not served here), made from the request: one view showing
 * the position id, shown when it is attached to a window, a click on it the ad's click.
 */
public class KsFeedAd extends KsAd {
    private AdInteractionListener listener;
    private View view;

    KsFeedAd(KsScene scene) {
        super(scene);
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = makeView(context, () -> listener.onAdShow(), () -> listener.onAdClicked());
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
