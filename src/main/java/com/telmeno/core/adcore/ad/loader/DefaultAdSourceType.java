/*
 * Picks an ad type for a loader from isVideo alone: full-screen video when it is true, feed
 * otherwise.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 加载器未指明广告类型时按其广告取的类型：视频为全屏视频，其余为信息流
 */
public final class DefaultAdSourceType {

    private DefaultAdSourceType() {
    }

    public static AdSourceType of(AdLoader loader) {
        return loader.isVideo() ? AdSourceType.FULL_VIDEO : AdSourceType.FEED;
    }
}
