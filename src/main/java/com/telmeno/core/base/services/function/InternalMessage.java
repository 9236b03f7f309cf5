/*
 * Contract for the message center: it asks asynchronously whether new messages exist, and it opens
 * its own screen from a given Context.
 */
package com.telmeno.core.base.services.function;

import android.content.Context;

import com.telmeno.core.base.services.function.common.CallBackListener;

/**
 * 消息中心的功能
 */
public interface InternalMessage {

    /**
     * 是否有新消息，结果交给回调
     */
    void hasNewMessage(CallBackListener<Boolean> callBackListener);

    void launchInternalMessage(Context context);
}
