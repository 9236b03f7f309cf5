/*
 * Contract for putting an ad's media into a view.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.NativeAdData;

/**
 * 广告大图（或视频）区域的渲染
 */
public interface BannerRender {
    void render(NativeAdData<?> nativeAdData);
}
