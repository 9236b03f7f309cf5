package com.qq.e.comm.managers;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's entry point (the GDT SDK is not served here): init starts it with the app id,
 * and the buyer id that S2S bidding sends is that app id (empty before a start). No network.
 */
public class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    public static void init(Context context, String appId) {
        MANAGER.appId = appId;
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
