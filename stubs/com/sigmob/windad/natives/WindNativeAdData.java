package com.sigmob.windad.natives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

/**
 * Stand-in for the Sigmob SDK's native ad (the Sigmob SDK is not served here): the members the native
 * wrapper calls. The SDK's native loader is called by no file, so the stand-in makes none.
 */
public interface WindNativeAdData {
    String getTitle();

    String getDesc();

    String getCTAText();

    String getIconUrl();

    /** 1: video, 2 and 3: images. */
    int getAdPatternType();

    void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                                NativeADEventListener listener);

    void bindImageViews(List<ImageView> imageViews, int defaultImageRes);

    void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener);

    void destroy();

    interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
