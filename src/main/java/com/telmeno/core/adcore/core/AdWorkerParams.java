/*
 * Carries per-request display options for an ad load: a banner container view, video hint text, a
 * splash animation flag and draw-video button colours. Only the banner container has a setter
 * here.
 */
package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

/**
 * 一次广告请求的展示参数：横幅容器、视频提示等
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;

    private String videoTips;

    private boolean shouldShowTTSplashAnim;

    private int[] drawVideoBtnColors;

    private int drawVideoBtnTextColor;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    /**
     * Returns the stored array itself, so a caller that changes its entries changes this object's
     * state.
     */
    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }
}
