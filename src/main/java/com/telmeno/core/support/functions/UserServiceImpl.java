/*
 * Answers the user service from the account module. Profile reads come from the UserInfo that
 * AccountManager holds, and the cdid upload goes to AccountApi. loginByAdHead reloads the user
 * info and then answers from the same AccountManager source. The Wx and Ali binding checks always
 * return false.
 */
package com.telmeno.core.support.functions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.AccountListener;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.function.common.CallBackListener;

import org.json.JSONObject;

import unnamed.AccountApi;
import unnamed.AccountManager;

/**
 * 用户服务：交给账号模块（{@link AccountManager}）。账号模块不记微信、支付宝的绑定，提现前都先登录。
 */
public class UserServiceImpl implements IUserService {

    @Override
    public WxUserLoginResult getWxUserInfo() {
        // Returns null until AccountManager has user info. After that the result carries only the
        // user id, and every other field keeps its default.
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        WxUserLoginResult result = new WxUserLoginResult();
        result.setUserId(userInfo.userId);
        return result;
    }

    @Override
    public long getUserAttributionTime() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // Returns 0 when there is no user info, so callers cannot tell that case from an
        // activation time of 0.
        return userInfo == null ? 0 : userInfo.activationTime;
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Any exception thrown while the request is built or queued is wrapped in a VolleyError
        // and passed to errorListener. Failures therefore reach the caller by one path, which
        // means errorListener must not be null.
        try {
            AccountApi.getInstance().postUserCdid(cdid, listener, errorListener);
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public boolean hasBindWxInfo() {
        return false;
    }

    @Override
    public boolean hasBindAliInfo() {
        return false;
    }

    @Override
    public void loginByAdHead(CallBackListener<WxUserLoginResult> callBackListener, CallBackListener<String> errorListener) {
        AccountManager.getInstance().loadUserInfo(new AccountListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The result is rebuilt through getWxUserInfo from AccountManager rather than from
                // the userInfo argument. It is therefore null whenever
                // AccountManager.getUserInfo() still returns null.
                callBackListener.onSuccess(getWxUserInfo());
            }

            @Override
            public void onError(String message) {
                // A failure is delivered through errorListener's onSuccess, carrying the account
                // module's message.
                errorListener.onSuccess(message);
            }
        });
    }
}
