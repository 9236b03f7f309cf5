/*
 * Immutable pair of the entrance and the source an ad request came from. SceneAdRequest reads them
 * as its statistics value and extra.
 */
package com.telmeno.core.base.common.ad;

/**
 * 广告入口路径：发起广告的位置与来源
 */
public class SceneAdPath {

    private final String activityEntrance;

    private final String activitySource;

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
