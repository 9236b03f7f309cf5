package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the Kuaishou ad SDK's ad description (the SDK is not served here): the advertiser's fields the app reads.
 */
public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
