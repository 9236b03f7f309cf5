package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 视频广告播放时的提示：{@link #c} 显示，{@link #b()} 在视频结束时收起
 */
public final class O {

    private static O instance;

    private final Context context;
    private Toast toast;

    private O(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized O a(Context context) {
        if (instance == null) {
            instance = new O(context);
        }
        return instance;
    }

    /**
     * 显示视频提示
     */
    public void c(String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        b();
        toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 视频结束：收起提示
     */
    public void b() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
