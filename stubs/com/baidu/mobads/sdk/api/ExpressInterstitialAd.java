package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Baidu mobads SDK's template interstitial ad (the SDK is not served here). A load answers at
 * once: loaded, its material downloaded and cached, or no ad when the request names no position. Shown, it is a
 * dialog over the activity showing the position id: exposed when shown, a click on the text is the ad's click,
 * and dismissing the dialog closes it.
 */
public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String positionId) {
        super(positionId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The parameters are dropped here. The real SDK uses them to shape the ad request.
     */
    public void setRequestParameters(RequestParameters parameters) {
    }

    /**
     * Every callback fires before load returns. The real SDK fetches the ad over the network and
     * calls back later.
     */
    public void load() {
        if (hasNoAd(positionId)) {
            listener.onNoAd(NO_AD, noAdMessage(positionId));
            return;
        }
        ready = true;
        listener.onADLoaded();
        listener.onVideoDownloadSuccess();
        listener.onAdCacheSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        TextView text = new TextView(activity);
        text.setText(positionId);
        text.setOnClickListener(v -> listener.onAdClick());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onADExposed();
    }
}
