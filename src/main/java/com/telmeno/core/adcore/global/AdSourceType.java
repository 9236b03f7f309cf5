/*
 * Kinds of ad a position can serve: feed, interaction, reward video, full video and splash.
 */
package com.telmeno.core.adcore.global;

/**
 * 广告类型
 */
public enum AdSourceType {
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH
}
