package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu mobads SDK's banner view (the SDK is not served here); the app only keeps the type.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
