/*
 * Receives the outcome of an Alipay login: the result on success, a message on failure.
 */
package com.telmeno.core.base.beans.ali;

/**
 * 支付宝登录的回调
 */
public interface IAliCallback {

    void onLoginSuccessful(AliLoginResult aliLoginResult);

    void onLoginFailure(String msg);
}
