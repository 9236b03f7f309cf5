package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Baidu mobads SDK's splash ad (the SDK is not served here). A load answers at once: loaded and
 * cached, or failed when the request names no position. Shown, it puts a view showing the position id into the
 * container: presented at once; a click on it is the ad's click, after which the splash is dismissed.
 */
public class SplashAd extends BaiduAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String positionId, RequestParameters parameters, SplashInteractionListener listener) {
        super(positionId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        if (hasNoAd(positionId)) {
            listener.onAdFailed(noAdMessage(positionId));
            return;
        }
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    /**
     * The splash here closes only after a click. The real splash also dismisses itself when its
     * countdown ends.
     */
    public void show(ViewGroup container) {
        TextView text = new TextView(context);
        text.setText(positionId);
        text.setOnClickListener(v -> {
            listener.onAdClick();
            container.removeView(text);
            listener.onAdDismissed();
        });
        container.addView(text);
        listener.onAdPresent();
    }

    public void destroy() {
    }
}
