/*
 * Keeps an ordered list of live activities with the last element on top. addActivity and
 * setCurrentActivity move an activity to the end, so each activity appears once, and
 * removeActivity drops it. Every method locks the singleton, so the list may be touched from any
 * thread.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, the one in front last: kept by the activity lifecycle callbacks. */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first keeps each activity once: adding A to [A, B] gives [B, A].
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The resumed activity comes to the top. */
    public synchronized void setCurrentActivity(Activity activity) {
        addActivity(activity);
    }

    public synchronized Activity getTopActivity() {
        // Returns null when no activity is tracked.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
