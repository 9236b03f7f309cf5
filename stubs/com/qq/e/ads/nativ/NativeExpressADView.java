package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandIn;

/**
 * Stand-in for the GDT SDK's template (express) ad view (the GDT SDK is not served here): render draws its
 * position id as text; it is exposed when attached to a window; a tap on it is a click, a tap on its "×"
 * removes it and is a close.
 */
public class NativeExpressADView extends FrameLayout implements IBidding {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This returns the view itself, so the price is IBidding's -1; the SDK returns data describing
     * the loaded ad.
     */
    public AdData getBoundData() {
        return this;
    }

    public void render() {
        removeAllViews();
        addView(StandIn.adView(getContext(), posId, v -> listener.onADClicked(this), v -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            listener.onADClosed(this);
        }));
        rendered = true;
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered) {
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        rendered = false;
        removeAllViews();
    }
}
