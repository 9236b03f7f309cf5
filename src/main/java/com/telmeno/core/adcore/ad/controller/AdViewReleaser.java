/*
 * bind builds one release action that runs at most once and wires it to two triggers: the
 * container reporting that adView was removed, and adView leaving the window.
 */
package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告视图离开容器时释放广告
 */
public final class AdViewReleaser {

    private AdViewReleaser() {
    }

    /**
     * 广告视图从容器移除（或随容器离开窗口）时执行一次 onRelease
     */
    public static void bind(ViewGroup container, View adView, Runnable onRelease) {
        if (container == null || adView == null || onRelease == null) {
            return;
        }
        // A one-element array lets the lambda change the flag; both listeners are view callbacks,
        // so they run on the UI thread.
        final boolean[] released = {false};
        Runnable releaseOnce = () -> {
            if (!released[0]) {
                released[0] = true;
                onRelease.run();
            }
        };
        // This replaces any hierarchy listener the container already has, because a ViewGroup
        // keeps only one.
        container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child == adView) {
                    releaseOnce.run();
                }
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                releaseOnce.run();
            }
        });
    }
}
