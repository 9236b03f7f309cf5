package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for the GDT SDK's server-side reward verification options (the GDT SDK is not served here): the
 * stand-in verifies no reward with a server, so the user id and custom data go nowhere.
 */
public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
