/*
 * Extends IAdListener with failure callbacks that carry an ErrorInfo and with a callback for extra
 * rewards.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.AdRewardInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

/**
 * 带错误信息与额外奖励的广告回调
 */
public interface IAdListener2 extends IAdListener {

    /**
     * Overloads onAdShowFailed() from IAdListener, so implementers must handle both forms.
     */
    void onAdShowFailed(ErrorInfo errorInfo);

    void onStimulateFail(ErrorInfo errorInfo);

    void onAdExtraReward(AdRewardInfo adRewardInfo);
}
