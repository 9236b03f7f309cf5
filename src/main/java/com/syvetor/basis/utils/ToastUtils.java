/*
 * Builds toasts through makeText, which on Android 7.1 (API 25) first passes each toast to
 * Api25Toast.hookToastHandler. show picks LENGTH_LONG or LENGTH_SHORT and shows the toast at once.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.syvetor.basis.utils.toast.Api25Toast;

/** Short messages shown as toasts. */
public final class ToastUtils {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // Only API 25 exactly; every other version uses the platform toast unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Api25Toast.hookToastHandler(toast);
        }
        return toast;
    }

    public static void show(Context context, String text) {
        show(context, text, false);
    }

    public static void show(Context context, String text, boolean longDuration) {
        makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
