package com.sigmob.windad.Splash;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/**
 * Stand-in for the Sigmob SDK's splash ad (the Sigmob SDK is not served here). A load (with or without a bid
 * token) answers with one ad made from the request; shown in a container it is its placement id as text,
 * shown at once; a tap on it is a click, a tap on its "×" removes it, skips and closes it.
 */
public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.placementId;
        WindAds.post(() -> {
            WindAdError refusal = WindAds.refusal(placementId);
            if (refusal != null) {
                listener.onSplashAdLoadFail(refusal, placementId);
                return;
            }
            ready = true;
            listener.onSplashAdLoadSuccess(placementId);
        });
    }

    /**
     * The token is dropped here, so this is a plain load; the SDK loads the ad won with that bid
     * token.
     */
    public void loadAd(String bidToken) {
        loadAd();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        String placementId = request.placementId;
        FrameLayout adView = new FrameLayout(container.getContext());
        TextView text = new TextView(container.getContext());
        text.setText(placementId);
        text.setOnClickListener(v -> listener.onSplashAdClick(placementId));
        adView.addView(text);
        TextView skip = new TextView(container.getContext());
        skip.setText("×");
        skip.setContentDescription("close");
        skip.setOnClickListener(v -> {
            container.removeView(adView);
            listener.onSplashAdSkip(placementId);
            listener.onSplashAdClose(placementId);
        });
        adView.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        container.addView(adView);
        // No countdown runs here: the ad stays until its × is tapped, while the SDK closes its
        // splash when the time runs out.
        listener.onSplashAdShow(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
