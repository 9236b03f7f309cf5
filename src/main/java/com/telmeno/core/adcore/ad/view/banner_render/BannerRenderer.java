/*
 * Loads the ad's first image URL into one given ImageView and does nothing when the view, the ad
 * or the URL list is missing or empty.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import java.util.List;

import unnamed.NativeAdData;

/**
 * 把广告的第一张图片放进给定的 ImageView
 */
public class BannerRenderer extends BaseBannerRender {

    private final ImageView mBannerIV;

    public BannerRenderer(ImageView bannerIV) {
        mBannerIV = bannerIV;
    }

    @Override
    public void render(NativeAdData<?> nativeAdData) {
        // A null ad gives a null list here, so the one check below covers a null ad, a null list
        // and an empty list.
        List<String> imageUrls = nativeAdData == null ? null : nativeAdData.getImageUrls();
        if (mBannerIV != null && imageUrls != null && !imageUrls.isEmpty()) {
            displayImage(imageUrls.get(0), mBannerIV);
        }
    }
}
