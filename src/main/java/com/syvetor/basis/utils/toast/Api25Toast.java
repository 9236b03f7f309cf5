/*
 * Swaps the private handler held by a Toast's inner object for a ToastHandlerProxy that wraps the
 * original, using two reflective fields resolved once when the class loads.
 */
package com.syvetor.basis.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.CipherUtil;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {

    static private Field tnField;
    static private Field handlerField;

    static {
        try {
            // Both field names are decoded by CipherUtil; any lookup failure is swallowed, leaving
            // the field null.
            tnField = Toast.class.getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {

        }
    }


    public Api25Toast(Context context) {
        super(context);
    }


    public static void hookToastHandler(Toast toast) {
        try {
            // If the static lookup failed, this throws and the catch logs it, leaving the toast
            // unchanged.
            Object tn = tnField.get(toast);
            Handler mHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new ToastHandlerProxy(mHandler));//改成我们自己的handler
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
