/*
 * Forwards to AdViewReleaser.bind unchanged, so the banner's destroy action runs at most once,
 * either on removal or on detach.
 */
package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * 横幅离开容器时销毁广告：与 {@link AdViewReleaser} 是一件事
 */
public final class BannerLifecycle {

    private BannerLifecycle() {
    }

    public static void bindDestroy(ViewGroup container, View bannerView, Runnable onDestroy) {
        AdViewReleaser.bind(container, bannerView, onDestroy);
    }
}
