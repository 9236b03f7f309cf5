package com.sigmob.windad;

/** Stand-in for the Sigmob SDK's start options (the Sigmob SDK is not served here): the app id and app key. */
public class WindAdOptions {
    final String appId;
    final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
