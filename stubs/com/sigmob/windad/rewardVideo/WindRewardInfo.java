package com.sigmob.windad.rewardVideo;

/** Stand-in for the Sigmob SDK's reward info (the Sigmob SDK is not served here): whether the reward was earned. */
public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
