package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's entry point (the GDT SDK is not served here): start answers started, and the
 * buyer id that S2S bidding sends is the app id it was started with (empty before a start). No network.
 */
public class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        MANAGER.appId = appId;
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartSuccess();
        }
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        private String appId = "";

        public String getBuyerId(Map<String, Object> params) {
            return appId;
        }
    }
}
