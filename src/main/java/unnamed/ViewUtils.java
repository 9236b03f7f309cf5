/*
 * Null-tolerant helpers that show, hide or detach a View, each timing itself and printing the
 * elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.CipherUtil;

public class ViewUtils {
    /**
     * 安全隐藏一个view，如果参数为null则不处理
     * @param v 要隐藏的view
     */
    public static void hide(View v) {
        long startTime = System.currentTimeMillis();

        if (v != null) {
            // Skipping the call when already GONE avoids a redundant setVisibility; INVISIBLE
            // views are changed to GONE.
            if (v.getVisibility() != View.GONE) {
                v.setVisibility(View.GONE);
            }
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368057L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public static void removeFromParent(View v) {
        long startTime = System.currentTimeMillis();

        if (v != null && v.getParent() != null) {
            // Assumes the parent is a ViewGroup; a parent of another ViewParent type would throw
            // ClassCastException here.
            ViewGroup vp = (ViewGroup) v.getParent();
            // After this the view has no parent, so a second call falls into the else branch and
            // does nothing but time itself.
            vp.removeView(v);

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1699256368057L) {
                System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
            }
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1699256368057L) {
                System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
            }
        }
    }

    /**
     * 安全显示一个hide或gone的view，如果参数为null则不处理
     * @param v 要显示的view
     */
    public static void show(View v) {
        long startTime = System.currentTimeMillis();

        if (v != null) {
            // Both INVISIBLE and GONE views become VISIBLE; an already visible view is left
            // untouched.
            if (v.getVisibility() != View.VISIBLE) {
                v.setVisibility(View.VISIBLE);
            }
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368057L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }
}
