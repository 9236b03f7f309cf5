package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import org.json.JSONObject;

/**
 * 广告模块的事件：交给统计的本地存储，再分批上传
 */
public final class AdController {

    private static volatile AdController instance;

    private final Context context;

    private AdController(Context context) {
        this.context = context;
    }

    public static AdController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController(context);
                }
            }
        }
        return instance;
    }

    public void saveEvent(String eventName, JSONObject json) {
    }
}
