/*
 * Receives the three WeChat login stages: the authorization result, the logged-in user info and
 * the raw WeChat SDK response.
 */
package com.telmeno.core.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录的回调：授权结果、登录后的用户信息与微信的应答
 */
public interface IWxCallback {

    void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult);

    void loginCallback(WxUserLoginResult wxUserLoginResult);

    void onResp(BaseResp baseResp);
}
