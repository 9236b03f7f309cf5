/*
 * FrameLayout that builds and holds an inner FrameLayout where an ad's media goes.
 */
package com.telmeno.core.adcore.ad.view.media;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame a native ad's media (its images or its video) is laid out in; getMediaContainer() is the inner
 * container it goes into.
 */
public class MediaViewLayout extends FrameLayout {
    private final FrameLayout mediaContainer;

    public MediaViewLayout(Context context) {
        super(context);
        mediaContainer = new FrameLayout(context);
        // The inner frame matches the outer frame's width and wraps its height, so the media
        // content sets how tall it is.
        addView(mediaContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public ViewGroup getMediaContainer() {
        return mediaContainer;
    }
}
