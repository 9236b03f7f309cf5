/*
 * Sends the withdraw requests as JSON POSTs. Each public method puts its arguments into a body
 * under fixed keys and hands a fixed path to post. post builds the request with BaseNetRequest's
 * builder against buildUrl(path) and starts it. Replies and failures go straight to the caller's
 * listeners, unchanged.
 */
package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.BaseNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现的网络请求：微信提现、按方式提现、提现历史与提现记录
 */
public class WithdrawNetController extends BaseNetRequest {

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBaseUrl() {
        // Supplies BaseNetRequest with this controller's own server base.
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    public void withdrawWx(String str, String str2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // A JSONException from put is only printed. The request is still sent, carrying whatever
        // keys were added before the failure.
        try {
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(CipherUtil.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
    }

    /**
     * Works like withdrawWx but adds one more field, the int type, which is put before the two
     * strings.
     */
    public void withdraw(int type, String str, String str2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), type);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(CipherUtil.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
    }

    /**
     * withdraw history and withdraw records each send a one-field body built by keyed, and they
     * differ only in the path.
     */
    public void requestWithdrawHistory(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(CipherUtil.decode(new byte[]{}, new byte[]{}), keyed(str), listener, errorListener);
    }

    public void requestWithdrawRecords(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(CipherUtil.decode(new byte[]{}, new byte[]{}), keyed(str), listener, errorListener);
    }

    /**
     * Builds the one-field body that the two history requests share. A put failure is printed, and
     * the body is returned empty.
     */
    private JSONObject keyed(String str) {
        JSONObject body = new JSONObject();
        try {
            body.put(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Every request here is a POST with a JSON body, and the success and fail listeners are
        // passed to the builder unchanged.
        requestBuilder().url(buildUrl(path)).json(body).success(listener).fail(errorListener).method(Request.Method.POST).build().request();
    }
}
