/*
 * Keeps one shared record of a CSJ splash ad, its view, a decor view and a ready flag. attach and
 * setReadyToShow fill the record and release clears it. startAnimation moves and shrinks a view
 * onto a container's place on screen, reports progress to a callback, and detaches the view when
 * it finishes.
 */
package com.telmeno.core.adcore.ad.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Keeps the CSJ splash that closes into a small "click-eye" window: the splash ad and its view while the
 * splash screen hands them on, and the animation that shrinks the splash view into the window's container.
 */
public class AdUtils {
    private static AdUtils instance;
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean readyToShow;

    /**
     * Creates the single instance lazily; the method is synchronized so that two first callers on
     * different threads get the same object.
     */
    public static synchronized AdUtils getInstance() {
        if (instance == null) {
            instance = new AdUtils();
        }
        return instance;
    }

    public void attach(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void setReadyToShow(boolean readyToShow) {
        this.readyToShow = readyToShow;
    }

    /** Whether the click-eye window is to show. */
    public boolean isShowing() {
        return readyToShow;
    }

    /**
     * Drops all three references and resets the flag, so isShowing reports false until
     * setReadyToShow(true) is called again.
     */
    public void release() {
        splashAd = null;
        splashView = null;
        decorView = null;
        readyToShow = false;
    }

    /** Shrinks the splash view onto the container, reporting the progress (0 to 100), then takes it off the screen. */
    public void startAnimation(final View view, final ViewGroup container, final AnimationCallback callback) {
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationOnScreen(from);
        container.getLocationOnScreen(to);
        // Each scale is the container size over the view size, and falls back to 1 (no scaling)
        // when the view has no size yet; a 1080-wide view shrinking onto a 270-wide container
        // gives 0.25.
        float scaleX = view.getWidth() > 0 ? (float) container.getWidth() / view.getWidth() : 1f;
        float scaleY = view.getHeight() > 0 ? (float) container.getHeight() / view.getHeight() : 1f;
        // The pivot sits at the top-left corner, so the shrinking view's corner follows the
        // translation onto the container's corner.
        view.setPivotX(0);
        view.setPivotY(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // The scale blends linearly from 1 to its target: with scaleX at 0.25 and a fraction
            // of 0.5, the scale is 1 + (-0.75 × 0.5) = 0.625.
            view.setScaleX(1 + (scaleX - 1) * fraction);
            view.setScaleY(1 + (scaleY - 1) * fraction);
            // The offsets come from screen positions captured once before the animation starts, so
            // it does not follow either view if one moves during the animation.
            view.setTranslationX((to[0] - from[0]) * fraction);
            view.setTranslationY((to[1] - from[1]) * fraction);
            // Progress is truncated, so a fraction of 0.999 reports 99 and only the final frame
            // reports 100.
            callback.onAnimationUpdate((int) (fraction * 100));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the view only when its parent is a ViewGroup, and calls back either way.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                callback.onAnimationEnd();
            }
        });
        animator.start();
    }

    public interface AnimationCallback {
        void onAnimationUpdate(int progress);

        void onAnimationEnd();
    }
}
