/*
 * Returns either the user's info or an error message.
 */
package com.syvetor.basis.componentprovider.account;

/** The answer to a request for the user's information. */
public interface AccountListener {
    void onSuccess(UserInfo userInfo);

    void onError(String message);
}
