/*
 * Tracks, per key, whether any activity from a given list was resumed between startMonitor and
 * stopMonitor. It also tracks whether the latest resource id saved for a type matches the one
 * saved before it. startMonitor registers the singleton as an application lifecycle listener the
 * first time an Application is available. onActivityResumed then marks every open monitor whose
 * list holds the resumed activity's class name. All state sits in plain HashMaps, so every method
 * that touches them is synchronized on the singleton.
 */
package com.telmeno.core.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telmeno.core.adcore.core.AdCoreConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示时的行为监控：展示期间是否打开了广告的页面，素材是否与上一次相同
 */
public class AdActionControl implements Application.ActivityLifecycleCallbacks {

    private static final AdActionControl INSTANCE = new AdActionControl();

    /** 监控中的广告 → 广告页面的类名 */
    private final Map<String, ArrayList<String>> monitors = new HashMap<>();
    /** 监控中打开过广告页面的广告 */
    private final Map<String, Boolean> shownWithView = new HashMap<>();
    private final Map<String, String> resourceIds = new HashMap<>();
    private boolean clickSame;
    private boolean registered;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    /**
     * 开始监控：展示期间打开了 activityNames 中的页面时记下
     */
    public synchronized void startMonitor(String key, ArrayList<String> activityNames) {
        // If no Application is available yet, registration is tried again on the next call.
        if (!registered) {
            Application application = AdCoreConfig.getApplication();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(this);
                registered = true;
            }
        }
        // A null list becomes empty, so that key can never be marked; starting the same key again
        // resets it to false.
        monitors.put(key, activityNames == null ? new ArrayList<>() : activityNames);
        shownWithView.put(key, false);
    }

    /**
     * @return 监控期间是否打开了广告的页面
     */
    public synchronized boolean stopMonitor(String key) {
        monitors.remove(key);
        Boolean shown = shownWithView.remove(key);
        // An unknown or already stopped key returns false.
        return shown != null && shown;
    }

    /**
     * 记下这一类的素材 id
     *
     * @return 是否与上一次的素材相同
     */
    public synchronized boolean saveResuourceId(String type, String resourceId) {
        String last = resourceIds.put(type, resourceId);
        // The first id for a type gives false, and saving the same id for that type twice in a row
        // gives true. clickSame is shared across all types, so it reflects only the latest call.
        clickSame = last != null && last.equals(resourceId);
        return clickSame;
    }

    /**
     * @return 最近一次展示的素材是否与上一次相同
     */
    public synchronized boolean isClickSame() {
        return clickSame;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // getName gives the fully qualified class name, so the monitored lists must hold fully
        // qualified names to match.
        String name = activity.getClass().getName();
        // Holding the lock here keeps startMonitor and stopMonitor from changing the map during
        // this iteration.
        for (Map.Entry<String, ArrayList<String>> entry : monitors.entrySet()) {
            if (entry.getValue().contains(name)) {
                shownWithView.put(entry.getKey(), true);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
