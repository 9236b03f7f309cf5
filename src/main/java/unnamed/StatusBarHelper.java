/*
 * Adjusts an activity window's status bar and measures its height. getStatusBarHeight tries three
 * sources in turn (a reflected resource id, a named resource lookup, then a fixed dp default) and
 * keeps the first positive result in a static cache that later calls reuse. The window methods
 * pick their flags by API level: 23 and above can get dark status bar icons, 21 and above set the
 * bar colour directly, 19–20 use a translucent bar tinted by SystemBarTintManager, and
 * setFullScreenFlags hides the bar below 19. setStatusBarTint and setStatusBarHeightToView build
 * on the colour and height methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.syvetor.vipgift.CipherUtil;

import java.lang.reflect.Field;

public class StatusBarHelper {

    // 默认状态栏高度（dp）
    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 36;

    // 缓存状态栏高度
    private static int cachedStatusBarHeight;

    /**
     * 设置浅色状态栏模式（状态栏字体为深色）
     */
    public static void setLightStatusBarMode(Activity activity) {

        long currentTimeMillis = System.currentTimeMillis();

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older systems keep their
        // icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps the visibility flags already set and only adds dark icons.
            int vis = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getDefaultStatusBarHeight() {

        long currentTimeMillis = System.currentTimeMillis();

        int height = DensityUtils.dpToPx(DEFAULT_STATUS_BAR_HEIGHT_DP);

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return height;
    }

    public static int getStatusBarHeight(Resources res) {

        long currentTimeMillis = System.currentTimeMillis();

        // With no Resources it returns the pixel default directly and leaves the cache untouched.
        if (res == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long cost = System.currentTimeMillis() - currentTimeMillis;

            if (cost > 1699256368504L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            return defaultHeight;
        }

        if (cachedStatusBarHeight <= 0) {
            // First source: load a class by a decoded name, create an instance, and read a decoded
            // public field as an int resource id. Any failure is printed and swallowed, so the
            // cache stays non-positive and the next fallback runs.
            try {
                // 通过反射读取状态栏高度的资源 id
                Class<?> c = Class.forName(CipherUtil.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(CipherUtil.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Second source, which yields -1 when the resource name is not found.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightByResId(res);
        }

        // Last resort, so the cached value comes from a lookup when one succeeds and otherwise
        // from the dp default.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        int statusBarHeight = cachedStatusBarHeight;

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return statusBarHeight;
    }

    /**
     * 通过资源 id 获取状态栏高度，找不到时返回 -1
     */
    private static int getStatusBarHeightByResId(Resources res) {

        long currentTimeMillis = System.currentTimeMillis();

        // getIdentifier returns 0 for an unknown name, hence the > 0 test and the -1 sentinel.
        int result = -1;
        int resourceId = res.getIdentifier(CipherUtil.decode(new byte[]{}, new byte[]{}),
                CipherUtil.decode(new byte[]{}, new byte[]{}),
                CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeightCompat(Resources res) {

        long currentTimeMillis = System.currentTimeMillis();

        // Below KitKat the result stays 0, and no lookup or cache fill happens.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = getStatusBarHeight(res);
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 将 view 的高度设为状态栏高度
     */
    public static void setStatusBarHeightToView(Context context, View view) {

        long currentTimeMillis = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is looked up even when the view has no layout params. In that case the
            // view is left unchanged.
            int height = StatusBarHelper.getStatusBarHeight(context.getResources());
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * sdk21Color and fontStatusDark only matter on API 23 and above. defaultColor is the colour on
     * API 21–22 and the tint colour on API 19–20. Below 19 nothing changes.
     */
    public static void applyStatusBarColor(@NonNull Activity activity, boolean fontStatusDark, int sdk21Color, int defaultColor) {

        long currentTimeMillis = System.currentTimeMillis();

        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= 21) {
            // A translucent status flag would override setStatusBarColor, so it is cleared first.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint the bar colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all visibility flags, dropping any earlier light-bar flag. That is why
            // setLightStatusBarMode must run after it, as it does on API 23+.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(sdk21Color);
                if (fontStatusDark) {
                    StatusBarHelper.setLightStatusBarMode(activity);
                }
            } else {
                // 旧系统设置颜色
                window.setStatusBarColor(defaultColor);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // android 4.4 上使用透明状态栏加着色
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // The tint manager supplies the colour behind the translucent bar that KitKat
                // cannot colour directly. Any failure leaves the bar translucent and uncoloured.
                SystemBarTintManager tintHelper = new SystemBarTintManager(activity);
                tintHelper.setStatusBarTintEnabled(true);
                tintHelper.setStatusBarTintColor(defaultColor);
            } catch (Exception e) {
                // 着色失败时忽略
            }
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTransparentStatusBar(Activity activity) {

        long currentTimeMillis = System.currentTimeMillis();

        if (activity != null) {
            Window window = activity.getWindow();

            if (window != null) {
                // Same flag sequence as applyStatusBarColor, with colour 0, which is fully
                // transparent, so content laid out behind the bar shows through.
                if (Build.VERSION.SDK_INT >= 21) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(0);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarTint(Activity activity, boolean statusBarTintEnable) {

        long currentTimeMillis = System.currentTimeMillis();

        // A null activity returns without touching any window.
        if (activity == null) {
            long cost = System.currentTimeMillis() - currentTimeMillis;

            if (cost > 1699256368504L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With tint enabled, this gives a transparent bar with default icons at every level. With
        // tint disabled, API 23+ gets a transparent bar with dark icons. API 19–22 get 0x33000000,
        // a black with alpha 0x33 (51 of 255, about 20%), because dark icons are unavailable
        // there.
        applyStatusBarColor(activity, !statusBarTintEnable, 0,
                (statusBarTintEnable ? 0 : 0x33000000));

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 低版本设为全屏，4.4 及以上设为透明状态栏
     */
    public static void setFullScreenFlags(Window window) {

        long currentTimeMillis = System.currentTimeMillis();

        // Below KitKat a translucent bar is unavailable, so the status bar is hidden with
        // fullscreen instead. setFlags(flag, flag) sets just that bit and leaves other flags
        // alone.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;

        if (cost > 1699256368504L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
