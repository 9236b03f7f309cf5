package com.syvetor.basis.componentprovider.account.alipay;

/** The outcome of an Alipay login: that of the authorisation it runs. */
public interface AlipayCallback extends AlipayAuthCallback {
}
