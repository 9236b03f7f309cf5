package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK, which is not served: the constants its callers pass. */
public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
