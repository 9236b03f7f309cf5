/*
 * Contract for a native ad style: it gives the layout to inflate, exposes lookups for each view
 * the ad's fields bind to, and takes the ad data plus display switches.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.NativeAdData;

/**
 * 原生广告的样式渲染器：广告的视图与对它们的绑定
 */
public interface INativeAdRender {

    <T extends ViewGroup> T getAdContainer();

    int getAdContainerLayout();

    ImageView getAdTagIV();

    TextView getAdTitleTV();

    ViewGroup getBannerContainer();

    ImageView getBannerIV();

    TextView getBtnTV();

    /**
     * Implementations must return a non-null view here, since callers are allowed to use the
     * result without checking it.
     */
    @NonNull
    View getClickView();

    View getCloseBtn();

    Context getContext();

    TextView getDesTV();

    ImageView getIconIV();

    void setDisplayMarquee(boolean displayMarquee);

    void setEnableDownloadGuide(boolean enableDownloadGuide);

    void setNativeDate(NativeAdData<?> nativeAdData);

    void setWrapHeight(boolean wrapHeight);
}
