package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu mobads SDK's full-screen video ad (the SDK is not served here). A load answers at once:
 * loaded and its video downloaded, or failed when the request names no position. Showing it plays the video
 * through at once: shown, played to the end, closed.
 */
public class FullScreenVideoAd extends BaiduAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String positionId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(positionId);
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        if (hasNoAd(positionId)) {
            listener.onAdFailed(noAdMessage(positionId));
            return;
        }
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    /**
     * Shown, completion and close at play scale 1 all fire before show returns. In the real SDK
     * they come as the user watches and closes the video.
     */
    public void show() {
        listener.onAdShow();
        played();
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    /** What happens while the video plays, before it ends. */
    void played() {
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
