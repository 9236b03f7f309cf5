package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Pangle (CSJ) SDK, which is not served: a full-screen video ad, shown as a full-screen dialog
 * with the request's code id; once on screen its video counts as played through (no video plays), a click is a
 * click on its bar, and the dialog's dismissal closes it.
 */
public class TTFullScreenVideoAd extends StandInAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showFullScreen(activity);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreen(activity);
    }

    /**
     * Completion is reported as soon as the ad is shown, while Pangle waits for the video to end.
     * onSkippedVideo never fires here.
     */
    @Override
    void onShown(View view) {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
        }
    }

    @Override
    void onClicked(View view) {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    void onClosed() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
