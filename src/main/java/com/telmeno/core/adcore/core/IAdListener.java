/*
 * Callbacks an ad loader fires across an ad's life, from loading or failing through showing,
 * clicking, closing and rewarding.
 */
package com.telmeno.core.adcore.core;

/**
 * 广告回调：加载、展示、点击、关闭与激励
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();

    void onStimulateSuccess();

    void onSkippedVideo();
}
