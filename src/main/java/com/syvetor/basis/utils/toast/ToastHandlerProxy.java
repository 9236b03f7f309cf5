/*
 * Messages are dispatched on this proxy's own looper, and their handling is delegated to the
 * wrapped handler inside a try block that drops BadTokenException.
 */
package com.syvetor.basis.utils.toast;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/** Stands in for a toast's handler: hands each message on to it, and drops the BadTokenException that a toast
 * whose window is gone throws on API 25. */
public class ToastHandlerProxy extends Handler {
    private final Handler handler;

    /**
     * The implicit super() binds the proxy to the looper of the constructing thread, so that
     * thread must have one.
     */
    public ToastHandlerProxy(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        handler.handleMessage(msg);
    }
}
