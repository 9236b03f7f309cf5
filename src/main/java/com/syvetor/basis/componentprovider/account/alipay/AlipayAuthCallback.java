/*
 * Separates a user cancelling from a failure, and only the failure carries a message.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/** The outcome of an Alipay authorisation. */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String message);
}
