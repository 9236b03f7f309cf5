package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Pangle (CSJ) SDK, which is not served: a splash ad, its view showing the request's code id
 * and a skip button; the view reports it shown once on screen and clicked, the skip button closes it (close
 * type 1). It offers no click-eye window.
 */
public class CSJSplashAd extends StandInAd {
    private SplashAdListener listener;
    private LinearLayout splashView;

    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped, so no click-eye callback ever fires. Pangle can offer a small
     * window after the splash.
     */
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    /**
     * The view here never closes by itself, only through the skip button. Pangle's splash also
     * ends after its countdown.
     */
    public View getSplashView() {
        if (splashView == null) {
            splashView = new LinearLayout(context);
            splashView.setOrientation(LinearLayout.VERTICAL);
            TextView skip = new TextView(context);
            skip.setText("Skip");
            skip.setOnClickListener(v -> close());
            splashView.addView(skip);
            splashView.addView(view());
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(getSplashView());
    }

    public void showSplashClickEyeView(ViewGroup container) {
        container.addView(getSplashView());
    }

    private void close() {
        if (splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        if (listener != null) {
            listener.onSplashAdClose(this, 1);
        }
    }

    @Override
    void onShown(View view) {
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
    }

    @Override
    void onClicked(View view) {
        if (listener != null) {
            listener.onSplashAdClick(this);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
