/*
 * Single-method callback that hands an asynchronous result of type T back to the caller.
 */
package com.telmeno.core.base.services.function.common;

/**
 * 结果回调
 */
public interface CallBackListener<T> {

    void onSuccess(T result);
}
