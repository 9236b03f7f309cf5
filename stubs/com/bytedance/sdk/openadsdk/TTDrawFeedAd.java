package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Pangle (CSJ) SDK, which is not served: a full-screen (draw) video feed ad; no video plays. */
public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
