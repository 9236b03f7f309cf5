/*
 * Callback for a failed server request; it is handed the result code and message as a CommonResp.
 */
package com.telmeno.core.support.functions.common;

/**
 * 失败回调：交出服务器的错误
 */
public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
