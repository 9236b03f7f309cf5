/*
 * A process-wide singleton that holds at most one long toast at a time: show cancels the previous
 * toast before it makes a new one, and hide cancels the toast and forgets it. An empty or null
 * text is ignored and leaves any current toast showing.
 */
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 视频广告播放时的提示：{@link #show} 显示，{@link #hide()} 在视频结束时收起
 */
public final class VideoTipsToast {

    private static VideoTipsToast instance;

    private final Context context;
    private Toast toast;

    private VideoTipsToast(Context context) {
        // Only the application context is kept, so the singleton never holds an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoTipsToast getInstance(Context context) {
        if (instance == null) {
            instance = new VideoTipsToast(context);
        }
        return instance;
    }

    /**
     * 显示视频提示
     */
    public void show(String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        hide();
        toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 视频结束：收起提示
     */
    public void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
