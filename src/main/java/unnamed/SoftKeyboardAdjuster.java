/*
 * Resizes an Activity's content root so it fits above the soft keyboard. The constructor takes the
 * first child of the android.R.id.content FrameLayout and registers a global layout listener on
 * it. On each layout pass, adjustLayout compares the window's visible height with the content
 * height, sets the child's height, then requests layout. release removes the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.vipgift.CipherUtil;

public class SoftKeyboardAdjuster {

    private final FrameLayout content;
    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams rootParams;

    public SoftKeyboardAdjuster(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        // The content view must already be set; with no child, rootView is null and the next use
        // of it throws.
        rootView = content.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTmp = System.currentTimeMillis();
                adjustLayout();
                long finalTmp = System.currentTimeMillis();
                if ((finalTmp - startTmp) > 1699256368055L){
                    System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                            new byte[]{}));
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The cast holds because the parent is a FrameLayout; adjustLayout edits this same params
        // object in place.
        rootParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
    }

    private int getVisibleHeight() {
        long startTmp = System.currentTimeMillis();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The visible frame's height shrinks when the soft keyboard covers part of the window.
        int result = r.bottom - r.top;
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256368055L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
        return result;
    }

    private void adjustLayout() {
        long startTmp = System.currentTimeMillis();
        int currentVisibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout pass always adjusts; later passes act
        // only when the visible height changes, which also keeps the requestLayout below from
        // looping.
        if (currentVisibleHeight != lastVisibleHeight) {
            int heightDifference = content.getMeasuredHeight() - currentVisibleHeight;
            // a difference above a quarter of the height means the keyboard is shown
            if (heightDifference > (content.getMeasuredHeight() / 4)) {
                // Example: content 2000 px and visible 1200 give a difference of 800, which
                // exceeds 500, so the height becomes 1200, plus the status bar height on API 19
                // and above; visible 1950 gives 50, so the height stays the full 2000.
                if (Build.VERSION.SDK_INT >= 19) {
                    rootParams.height = content.getMeasuredHeight() - heightDifference
                            + StatusBarHelper.getStatusBarHeight(content.getResources());
                } else {
                    rootParams.height = content.getMeasuredHeight() - heightDifference;
                }
            } else {
                rootParams.height = content.getMeasuredHeight();
            }
            rootView.requestLayout();
            lastVisibleHeight = currentVisibleHeight;
        }
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256368055L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
    }


    public void release() {
        long startTmp = System.currentTimeMillis();
        if (layoutListener != null && rootView != null) {
            // removeOnGlobalLayoutListener needs API 16 or above; nulling the listener makes later
            // release calls do nothing.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256368055L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
    }
}
