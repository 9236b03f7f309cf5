package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle (CSJ) SDK, which is not served: makes the ad loaders and the bidding tokens. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token a server-side bid is asked with: here the slot's code id. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot.getCodeId();
    }
}
