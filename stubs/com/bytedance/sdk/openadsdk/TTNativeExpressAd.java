package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Pangle (CSJ) SDK, which is not served: an ad the SDK renders itself, its view showing the
 * request's code id; render answers at once, the view reports it shown once on screen and clicked, a tap on its
 * "×" chooses the dislike callback's close, and an interstitial shown full screen reports its dismissal.
 */
public class TTNativeExpressAd extends StandInAd {
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private FrameLayout expressView;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    View view() {
        if (expressView == null) {
            expressView = new FrameLayout(context);
            expressView.addView(super.view());
            TextView closeButton = new TextView(context);
            closeButton.setText("×");
            closeButton.setContentDescription("close");
            closeButton.setOnClickListener(v -> {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "close", false);
                }
            });
            expressView.addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        return expressView;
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
