/*
 * Adjusts the Android status bar and the views around it: it toggles the light-status-bar flag,
 * colours or clears the bar across API levels, and shifts or resizes views by the bar's height.
 * Every height-based helper reads the height through getStatusBarHeight. That method fills a
 * static cache on first use from the window's visible frame, falling back to a system dimension
 * resource, and the cache is shared by all activities. The colour helpers branch on API level,
 * using window flags on newer releases and SystemBarTintManager on KitKat.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.syvetor.vipgift.CipherUtil;

/**
 * 设置状态栏颜色
 */
public class StatusBarUtil {
    /**
     * Cached height in pixels. Zero or less means not yet known, so each lookup recomputes it
     * until a positive value is found. Once set, it is never refreshed, even after rotation or for
     * another activity.
     */
    private static int statusBarHeight = 0;
    /**
     * 设置状态栏为ＸＸ状态
     */
    public static void setLightStatusBar(Activity activity){
        // The light flag exists only from API 23, so on older releases this does nothing; OR-ing
        // keeps the other visibility flags in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility()| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }
    public static boolean isLightStatusBar(Activity activity){
        boolean returnFlag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True only when the light flag bit is set; below API 23 the result is always false.
            returnFlag = (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return returnFlag;
    }
    public static void clearLightStatusBar(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // Clears just the light bit and leaves every other visibility flag untouched.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    /**
     * Sets, rather than adds, the top margin of the activity's root layout view to the bar height,
     * so repeated calls still leave one bar's worth of margin. The cast assumes the content
     * container gives its child FrameLayout params; a null first child is skipped.
     */
    public static void applyStatusBarMargin(Activity activity){
        //Material风格的状态栏修改：
        int statusbarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View parentView = ((ViewGroup) contentView).getChildAt(0);
            if (parentView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.topMargin = statusbarHeight;
                parentView.setLayoutParams(layoutParams);
            }
        }
    }

    public static void removeStatusBarMargin(Activity activity){
        //Material风格的状态栏修改：
        int statusbarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View parentView = ((ViewGroup) contentView).getChildAt(0);
            if (parentView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentView.getLayoutParams();
                // Subtracts only when the margin is at least the bar height, so it never goes
                // negative: with a 63 px bar, a 63 px margin becomes 0, while a 40 px margin is
                // left unchanged.
                if (layoutParams != null && layoutParams.topMargin >= statusbarHeight) {
                    layoutParams.topMargin -= statusbarHeight;
                    parentView.setLayoutParams(layoutParams);
                }
            }
        }
    }
    /**
     * 获取到statusBarHeight的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0)
            initStatusBarHeight(activity);
        return statusBarHeight;
    }

    /**
     * Makes the view exactly as tall as the status bar, because the extra height passed is 0.
     */
    public static void fitViewToStatusBar(Activity activity,View view){
        setHeightPlusStatusBar(activity,view,0);
    }
    public static void initStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            View decorView = activity.getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            // rect.top is the first visible row below the status bar, so it equals the bar height
            // when the window sits under the bar; when it is 0 or less, the system dimension
            // resource is used instead.
            statusBarHeight = rect.top;
            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(
                        CipherUtil.decode(new byte[]{}, new byte[]{}),
                        CipherUtil.decode(new byte[]{}, new byte[]{}),
                        CipherUtil.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Replaces only the top padding with the bar height and keeps the other sides; any exception,
     * such as a null view, is printed rather than thrown.
     */
    public static void setPaddingTopStatusBar(Activity activity, View pView) {
        try {
            int statusbarHeight = getStatusBarHeight(activity);
            pView.setPadding(pView.getPaddingLeft(), statusbarHeight, pView.getPaddingRight(), pView.getPaddingBottom());
            pView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * T only shapes the unchecked cast. Layout params that are not MarginLayoutParams make the
     * cast throw; the exception is caught and printed, and the view is left unchanged.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopStatusBar(Activity activity, View pView) {
        try {
            int statusbarHeight = getStatusBarHeight(activity);
            ViewGroup.MarginLayoutParams layoutParams = (T)pView.getLayoutParams();
            layoutParams.topMargin = statusbarHeight;
            pView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHeightPlusStatusBar(Activity activity, View view, int h) {
        try {
            int statusbarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Height becomes bar height plus h; for example, a 63 px bar and h = 120 give 183 px.
            // A view with no layout params yet throws, and the exception is caught.
            layoutParams.height = statusbarHeight+h;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * newColorAbove23 applies on API 23 and later, newColorBelow23 on API 19 to 22, and
     * lightStatusBar is honoured only from 23; below 19 nothing changes.
     */
    public static void setStatusBarColorCompat(@NonNull Activity activity, boolean lightStatusBar, int newColorAbove23, int newColorBelow23) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 去除透明状态
            int layoutParams = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // This replaces all visibility flags, which also clears any earlier light-bar flag, so
            // setLightStatusBar has to run after it, as it does below. The layout flags let
            // content extend under the status bar.
            window.getDecorView().setSystemUiVisibility(layoutParams);
            // This flag lets the window draw its own status bar background, which
            // setStatusBarColor needs in order to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 创建新的状态bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(newColorAbove23);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }

            } else {
                window.setStatusBarColor(newColorBelow23);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On KitKat the bar is made translucent and a tint view supplies the colour;
            // exceptions from the tint manager are silently ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(newColorBelow23);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Unlike setStatusBarColorCompat, this changes only the colour and sets no window or
     * visibility flags, so on API 21 and later it relies on the window already drawing system bar
     * backgrounds; below 19 it does nothing.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.setStatusBarColor(color);
            } else {
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setStatusBarTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 去除透明栏的效果
     */
    public static void resetStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 去除透明状态
                int layoutParams = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(layoutParams);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 创建新的状态bar
                // A fully transparent colour over a layout that extends under the bar lets the
                // content show through.
                window.setStatusBarColor(0x00000000);
            } else {
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    // On KitKat only the tint is turned off; the translucent flag is left as it
                    // was.
                    tintManager.setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
