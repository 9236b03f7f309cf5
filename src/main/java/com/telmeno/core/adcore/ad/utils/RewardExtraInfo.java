/*
 * Wraps the extra-info Bundle of a CSJ rewarded video and reads each reward field from it by the
 * SDK's key constants.
 */
package com.telmeno.core.adcore.ad.utils;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * A CSJ rewarded video's reward, read from the extra info the SDK hands with it: the reward's name, amount and
 * share, and, when it was refused, the error's code and message.
 */
public class RewardExtraInfo {
    private final Bundle bundle;

    public RewardExtraInfo(Bundle bundle) {
        // A null bundle is replaced with an empty one, so the getters never fail and instead
        // return Bundle defaults: 0 for the ints, 0f for the float and null for the strings.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /** @return the reward's amount */
    public int getRewardAmount() {
        // A missing key reads as 0, so an amount of 0 cannot be told apart from an absent one.
        return bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    /** @return the reward's name */
    public String getRewardName() {
        return bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    /** @return the share of the reward earned */
    public float getRewardPropose() {
        return bundle.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
    }

    /** @return the refusal's error code */
    public int getErrorCode() {
        return bundle.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    /** @return the refusal's error message */
    public String getErrorMsg() {
        return bundle.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }
}
