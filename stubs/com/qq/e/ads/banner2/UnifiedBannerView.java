package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's banner view (the GDT SDK is not served here). A load answers with one ad made
 * from the request: its position id as text. It is exposed when it is attached to a window; a tap on it is a
 * click, a tap on its "×" removes it and is a close.
 */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The seconds are ignored here, so the banner never refreshes; the SDK reloads its banner on
     * this interval.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.post(() -> {
            AdError refusal = StandIn.refusal(posId);
            if (refusal != null) {
                listener.onNoAD(refusal);
                return;
            }
            removeAllViews();
            addView(StandIn.adView(getContext(), posId, v -> listener.onADClicked(), v -> {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                listener.onADClosed();
            }));
            loaded = true;
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onADExposure();
        }
    }

    public void destroy() {
        loaded = false;
        removeAllViews();
    }
}
