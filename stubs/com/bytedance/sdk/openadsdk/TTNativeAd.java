package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangle (CSJ) SDK, which is not served: a self-rendered ad, its title and description being
 * the request's code id. Registered views report it shown the first time they are on screen, and clicked.
 */
public class TTNativeAd extends StandInAd {
    private boolean shown;

    TTNativeAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        // Counted as shown once the container is attached, visible or not. Pangle counts an
        // impression by visibility on screen.
        whenShown(container, () -> {
            if (!shown) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }

    public String getTitle() {
        return slot.getCodeId();
    }

    public String getDescription() {
        return slot.getCodeId();
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public View getAdView() {
        return view();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
