package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK, which is not served: the dislike dialog's callback (the stand-in shows none). */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
