/*
 * A static facade over StatusBarHelper for status bar styling, full-screen window flags and
 * bar-height queries. Each method passes its arguments unchanged to one StatusBarHelper call and
 * returns that call's result where there is one. The call is wrapped in an elapsed-time check that
 * prints only past a fixed threshold. No state is kept here, so the methods can be called in any
 * order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;

public class WindowUiUtils {

    public static void enableImmersive(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Forwards to setLightStatusBarMode. This method sets no window flags itself.
        StatusBarHelper.setLightStatusBarMode(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The height is returned unchanged, in whatever unit StatusBarHelper gives.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The value comes from StatusBarHelper's compat status-bar height lookup, not from a
        // separate navigation bar query.
        int statusBarHeightCompat = StatusBarHelper.getStatusBarHeightCompat(resources);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeightCompat;
    }

    public static void applyInsets(Context context, View topView) {
        long startTime = System.currentTimeMillis();
        // How topView is adjusted is left to setStatusBarHeightToView, which gets the context and
        // view as given.
        StatusBarHelper.setStatusBarHeightToView(context, topView);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setSystemBarStyle(@NonNull Activity activity, boolean setAsHideUI, int color, int statusbarheight) {
        long startTime = System.currentTimeMillis();
        // All four arguments are passed in the same order, including the caller-supplied
        // statusbarheight, so no height is measured here.
        StatusBarHelper.applyStatusBarColor(activity, setAsHideUI, color, statusbarheight);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Forwards to setTransparentStatusBar, so the result is whatever that helper applies to
        // the activity.
        StatusBarHelper.setTransparentStatusBar(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarDark(Activity mActivity, boolean isLightTextColor) {
        long startTime = System.currentTimeMillis();
        // isLightTextColor is passed through as the tint flag, and setStatusBarTint decides what
        // it changes.
        StatusBarHelper.setStatusBarTint(mActivity, isLightTextColor);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullscreenWindow(Window window) {
        long startTime = System.currentTimeMillis();
        // The flags are applied to the given window by setFullScreenFlags, and nothing is changed
        // here when that call returns.
        StatusBarHelper.setFullScreenFlags(window);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368058L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
