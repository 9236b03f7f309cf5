package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's response base (the SDK is not served here): its type, error code and text. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
