package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (CSJ) SDK, which is not served: the SDK's start settings (the stand-in needs none). */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
