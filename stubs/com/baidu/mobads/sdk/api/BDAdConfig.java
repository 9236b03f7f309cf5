package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Baidu mobads SDK's start (the SDK is not served here): started with an app id, it is initialised
 * at once, with no network.
 */
public class BDAdConfig {
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    /** @return whether the SDK is initialised: it is once it has an app id */
    public boolean init() {
        return appsid != null && !appsid.isEmpty();
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
