package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Pangle (CSJ) SDK, which is not served: an ad the SDK renders itself, its view showing the
 * request's code id; render answers at once, the view reports it shown once on screen and clicked, and an
 * interstitial shown full screen reports its dismissal.
 */
public class TTNativeExpressAd extends StandInAd {
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public View getExpressAdView() {
        return view();
    }

    public void render() {
        View view = view();
        if (listener != null) {
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        showFullScreen(activity);
    }

    @Override
    void onShown(View view) {
        if (listener != null) {
            listener.onAdShow(view, 0);
        }
    }

    @Override
    void onClicked(View view) {
        if (listener != null) {
            listener.onAdClicked(view, 0);
        }
    }

    @Override
    void onClosed() {
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
