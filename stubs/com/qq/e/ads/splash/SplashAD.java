package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

/**
 * Stand-in for the GDT SDK's splash ad (the GDT SDK is not served here). Fetching answers with one ad made
 * from the request; shown in a container it is its position id as text, presented and exposed at once; a
 * tap on it is a click, a tap on its "×" (skip) removes it and dismisses it.
 */
public class SplashAD implements IBidding {
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    /**
     * fetchDelay is ignored here; the SDK ends the fetch after that many milliseconds.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            AdError refusal = StandIn.refusal(posId);
            if (refusal != null) {
                listener.onNoAD(refusal);
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        View[] adView = new View[1];
        adView[0] = StandIn.adView(container.getContext(), posId, v -> listener.onADClicked(), v -> {
            container.removeView(adView[0]);
            listener.onADDismissed();
        });
        container.addView(adView[0]);
        // No countdown runs here: onADTick never fires and only the × dismisses the ad, unlike the
        // SDK's timed splash.
        listener.onADPresent();
        listener.onADExposure();
    }
}
