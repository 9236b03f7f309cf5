/*
 * Account operations the ad module needs from the user layer: WeChat user info, WeChat and Alipay
 * bind checks, the attribution time, cdid upload and login with ad headers.
 */
package com.telmeno.core.base.services;

import com.android.volley.Response;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.function.common.CallBackListener;

import org.json.JSONObject;

/**
 * 用户服务：微信/支付宝绑定、归因时间与设备cdid上报
 */
public interface IUserService {

    /**
     * @return 微信用户信息，未登录时为 null
     */
    WxUserLoginResult getWxUserInfo();

    /**
     * @return 用户归因时间（毫秒）
     */
    long getUserAttributionTime();

    /**
     * The outcome arrives on the listeners given, either as the JSON answer or as a VolleyError.
     */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * Bind checks return at once rather than through a callback.
     */
    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    /**
     * 以广告头信息登录，成功交给 callBackListener，失败时交出错误信息
     */
    void loginByAdHead(CallBackListener<WxUserLoginResult> callBackListener, CallBackListener<String> errorListener);
}
