package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Baidu mobads SDK's template (express) ad (the SDK is not served here), made from the request:
 * its view shows the position id. Rendering makes the view; the view is exposed when it is shown (attached to a
 * window), and a click on it is the ad's click.
 */
public class ExpressResponse extends BaiduAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, String positionId) {
        super(positionId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TextView text = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdExposed();
                }
            }
        };
        text.setText(positionId);
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view = text;
        if (listener != null) {
            // Reports a width and height of 0, before render returns. The real SDK reports the
            // size it rendered.
            listener.onAdRenderSuccess(view, 0, 0);
        }
    }

    public boolean isAdAvailable() {
        return view != null;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
