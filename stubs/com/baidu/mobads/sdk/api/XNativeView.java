package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Baidu mobads SDK's video view (the SDK is not served here): it plays nothing and shows the
 * native ad's title once rendered.
 */
public class XNativeView extends TextView {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    /**
     * Only sets the title as text. The real view plays the ad's video.
     */
    public void render() {
        setText(item.getTitle());
    }
}
