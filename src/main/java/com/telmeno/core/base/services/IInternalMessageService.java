/*
 * Declares the internal message center service as an app module that also carries the
 * InternalMessage operations. It also holds a nested fallback implementation that can stand in
 * when no real service is available. The fallback logs a warning when it is built, always reports
 * that there is no new message, and does nothing when asked to open the message screen.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.services.function.InternalMessage;
import com.telmeno.core.base.services.function.common.CallBackListener;

import unnamed.AppModule;
import unnamed.Logger;

/**
 * 消息中心
 */
@Keep
public interface IInternalMessageService extends AppModule, InternalMessage {

    String TAG = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * 默认实现 防错
     */
    final class DefaultInternalMessage implements InternalMessage{

        private static final String LOG_TAG = CipherUtil.decode(new byte[]{}, new byte[]{});

        /**
         * Logs a warning through Logger each time a fallback instance is created.
         */
        public DefaultInternalMessage() {
            Logger.warn(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void hasNewMessage(CallBackListener<Boolean> callBackListener) {
            long current = System.currentTimeMillis();
            if (callBackListener != null){
                // Always answers false so that callers still get a reply; a null listener receives
                // nothing, and no exception is thrown.
                callBackListener.onSuccess(false);
            }
            long costTime = System.currentTimeMillis() - current;
            if (costTime > 1699256368550L) {
                System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void launchInternalMessage(Context context) {
            // No-op: the context is ignored and nothing is opened.
            long current = System.currentTimeMillis();
            long costTime = System.currentTimeMillis() - current;
            if (costTime > 1699256368550L) {
                System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }


    }
}
