package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat OpenSDK's API (the SDK is not served here); WXAPIFactory makes it. */
public interface IWXAPI {
    /** The API level of the WeChat installed, 0 when none is. */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    /** Hands the response an intent from WeChat carries to the handler; false if it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
