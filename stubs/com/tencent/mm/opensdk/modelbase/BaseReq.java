package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's request base (the SDK is not served here): a request names its type. */
public abstract class BaseReq {
    public abstract int getType();
}
