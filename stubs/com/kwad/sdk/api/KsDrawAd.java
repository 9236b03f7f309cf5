package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou ad SDK's draw (full-screen feed video) ad (the SDK is not served here), made from the
 * request: one view showing the position id, shown when it is attached to a window, a click on it the ad's click.
 */
public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;
    private View view;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (view == null) {
            view = makeView(context, () -> listener.onAdShow(), () -> listener.onAdClicked());
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
