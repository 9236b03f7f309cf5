/*
 * The field is static and volatile, so every thread reads the latest value written to it; it
 * starts at 0.
 */
package com.syvetor.web.cocos.feed_display_support;

/**
 * 信息流广告最近一次展示的时间
 */
public class FeedDisplayTimeStore {
    private static volatile long lastShowTime;

    public static long getLastShowTime() {
        return lastShowTime;
    }
}
