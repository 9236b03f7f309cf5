package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK's native ad (the GDT SDK is not served here): an image ad whose title and
 * description are its position id. Bound to a container, it is exposed the first time the container is attached
 * to a window, however often it is bound, and a tap on one of its click views is a click.
 */
public class NativeUnifiedADData implements IBidding {
    private final String posId;
    private NativeADEventListener eventListener;
    private boolean exposed;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return posId;
    }

    /**
     * There are no images here: the icon and image URLs are null and the list is empty, where the
     * SDK gives the ad's image URLs.
     */
    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    /** 1: an image ad (2 would be a video). */
    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams,
                             List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        container.post(() -> {
            if (eventListener != null && !exposed) {
                exposed = true;
                eventListener.onADExposed();
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * This does nothing here, while the SDK plays the ad's video in the given view.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
        eventListener = null;
    }
}
