package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Stand-in for the WeChat OpenSDK's handler of what WeChat sends back (the SDK is not served here). */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
