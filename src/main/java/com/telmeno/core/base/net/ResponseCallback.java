/*
 * Two-way callback: onSuccess with the parsed result, onFail with a message.
 */
package com.telmeno.core.base.net;

/** The outcome of a request made for its caller: the parsed result or the failure message. */
public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
