package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu mobads SDK's native ad (the SDK is not served here), made from the request: its position
 * id is its title and text, it has no style, image, video or price, and it opens a page (no download). Registering its
 * views renders it: it is exposed at once the first time, and a click on one of the views is its click.
 */
public class XAdNativeResponse extends BaiduAd implements NativeResponse {
    /** The action type of an ad that opens a page. */
    private static final int ACTION_TYPE_LANDING_PAGE = 1;
    private boolean exposed;

    XAdNativeResponse(String positionId) {
        super(positionId);
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        if (!exposed) {
            exposed = true;
            listener.onADExposed();
        }
    }

    @Override
    public void recordImpression(View view) {
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getDesc() {
        return positionId;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getTitle() {
        return positionId;
    }

    @Override
    public int getAdActionType() {
        return ACTION_TYPE_LANDING_PAGE;
    }
}
