/*
 * Measures soft keyboard height as the gap between the decor view's bottom and the visible display
 * frame's bottom, minus a baseline recorded while that gap is no taller than the navigation and
 * status bars together. The static baseline is shared by every caller of getKeyboardHeight, so
 * each measurement can shift it for later ones. attachSoftInputListener hooks a global-layout
 * listener onto the window's content view, reports only height changes, and stores the listener as
 * a view tag so removeSoftInputListener can find and unregister it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.CipherUtil;

public final class KeyboardUtils {
    private static final int SOFT_INPUT_TAG_KEY = -8;
    /**
     * Gap last seen at or below the bar-height threshold; later keyboard heights are reported
     * relative to it.
     */
    private static int lastKeyboardHeight;

    private KeyboardUtils() {
        throw new UnsupportedOperationException(CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    public static int getKeyboardHeight(@NonNull Window window) {
        View content = window.getDecorView();
        Rect rect = new Rect();
        content.getWindowVisibleDisplayFrame(rect);
        // Taking the larger bottom keeps the gap at zero or above. Example: decor bottom 2400 and
        // frame bottom 2400 give 0, which is stored as the baseline and 0 is returned; with a
        // keyboard up the frame bottom is 1500, so the gap is 900, and with bars of 200 the method
        // returns 900 - 0 = 900.
        int fullWindowHeight = Math.max(content.getBottom(),rect.bottom);
        int kbHeight = fullWindowHeight - rect.bottom;
        // Anything up to the system bars is not a keyboard; keep it as the baseline offset
        if (kbHeight <= getNavigationBarHeight() + getStatusBarHeight()){
            lastKeyboardHeight = kbHeight;
            return 0;
        }
        return kbHeight - lastKeyboardHeight;
    }

    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int result = 0;
        // Looks up a dimension resource by decoded name, type and package; an id of 0 means it was
        // not found and the height stays 0.
        int resourceId = res.getIdentifier(CipherUtil.decode(new byte[]{},
                new byte[]{}), CipherUtil.decode(new byte[]{},
                new byte[]{}), CipherUtil.decode(new byte[]{},
                new byte[]{}));
        if (resourceId != 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(CipherUtil.decode(new byte[]{},
                new byte[]{}), CipherUtil.decode(new byte[]{},
                new byte[]{}), CipherUtil.decode(new byte[]{},
                new byte[]{}));
        return resources.getDimensionPixelSize(resourceId);
    }

    public static boolean isKeyboardShowing(@NonNull Activity activity) {
        Window window = activity.getWindow();
        // True only when the measured height exceeds the baseline.
        return getKeyboardHeight(window) > 0;
    }

    public static void setSoftInputListener(@NonNull Activity activity, @NonNull OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }

    public static void attachSoftInputListener(@NonNull Window window, @NonNull OnSoftInputChangedListener listener) {
        // The no-limits layout flag is cleared when set, before the starting height is measured.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentView = window.findViewById(android.R.id.content);
        // The one-element array lets the anonymous listener update the last reported height, which
        // it could not do with a captured local variable.
        int[] lastHeight = new int[]{getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                // Layout passes fire often; only a changed height is reported, so 0 then 900
                // reports 900 once, and repeated passes at 900 report nothing.
                if (lastHeight[0] != height){
                    listener.onSoftInputChanged(height);
                    lastHeight[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The tag is what removeSoftInputListener reads back to unregister this exact listener.
        contentView.setTag(SOFT_INPUT_TAG_KEY,layoutListener);
    }


    public static void removeSoftInputListener(@NonNull Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null){
            return;
        }
        Object layoutListener = contentView.getTag(SOFT_INPUT_TAG_KEY);
        // Nothing is removed unless the tag holds a layout listener, and below Jelly Bean nothing
        // is removed at all; the tag itself is left in place.
        if (layoutListener instanceof ViewTreeObserver.OnGlobalLayoutListener){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) layoutListener);
            }
        }
    }
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
