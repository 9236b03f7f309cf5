/*
 * Reports a request's outcome as either the account info or an error message.
 */
package com.syvetor.basis.componentprovider.account;

/** The answer to a request for the account's information. */
public interface AccountCallback {
    void onSuccess(AccountInfo accountInfo);

    void onError(String message);
}
