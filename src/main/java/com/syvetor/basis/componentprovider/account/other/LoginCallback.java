/*
 * Reports that a login has started, with its style, or that it failed. WEIXIN is the only style.
 */
package com.syvetor.basis.componentprovider.account.other;

/** The course of a login. */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
