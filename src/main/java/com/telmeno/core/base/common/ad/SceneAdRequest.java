/*
 * Names the ad position to load and optionally the SceneAdPath it came from. The path's entrance
 * and source become the request's statistics value and extra.
 */
package com.telmeno.core.base.common.ad;

/**
 * 一次广告请求：应用内的广告位与请求的统计参数
 */
public class SceneAdRequest {

    private final String adPosition;

    private SceneAdPath adPath;

    public SceneAdRequest(String adPosition) {
        // Without a path, both statistics getters return null.
        this(adPosition, null);
    }

    public SceneAdRequest(String adPosition, SceneAdPath adPath) {
        this.adPosition = adPosition;
        this.adPath = adPath;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getRequestStatValue() {
        return adPath == null ? null : adPath.getActivityEntrance();
    }

    public String getRequestStatExtra() {
        return adPath == null ? null : adPath.getActivitySource();
    }
}
