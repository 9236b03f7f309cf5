package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu mobads SDK's rewarded video ad (the SDK is not served here): a {@link FullScreenVideoAd}
 * whose video, played through, earns the reward.
 */
public class RewardVideoAd extends FullScreenVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String positionId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, positionId, listener, useSurfaceView);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    /**
     * Always reports the reward as verified. The real SDK passes false when verification fails.
     */
    @Override
    void played() {
        listener.onRewardVerify(true);
    }

    public interface RewardVideoAdListener extends FullScreenVideoAdListener {
        void onRewardVerify(boolean rewardVerify);
    }
}
