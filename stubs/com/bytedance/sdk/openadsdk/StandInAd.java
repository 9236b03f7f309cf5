package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangle (CSJ) SDK, which is not served: what its ad objects share. An ad is made from the
 * request, its text being the slot's code id (the position id); its view tells when it is shown and clicked.
 */
abstract class StandInAd {
    final Context context;
    final AdSlot slot;
    private TextView view;

    StandInAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    View view() {
        if (view == null) {
            view = new TextView(context);
            view.setText(slot.getCodeId());
            view.setOnClickListener(v -> onClicked(v));
            whenShown(view, () -> onShown(view));
        }
        return view;
    }

    void onShown(View view) {
    }

    void onClicked(View view) {
    }

    void onClosed() {
    }

    /** Shows the ad full screen, as a dialog: its dismissal closes the ad. */
    void showFullScreen(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view());
        dialog.setOnDismissListener(d -> onClosed());
        dialog.show();
    }

    static void whenShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Always a new empty map here. Pangle's ads return their extra info in it.
     */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** Landing-page ads: the stand-in has nothing to download. */
    public int getInteractionType() {
        return 3;
    }

    /**
     * The listener is ignored, so no download callback ever fires.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
        view = null;
    }
}
