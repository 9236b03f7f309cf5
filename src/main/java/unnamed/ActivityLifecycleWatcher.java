/*
 * Watches activity lifecycle events for the whole application to tell when the app moves between
 * foreground and background. A counter of started activities drives this: the first start marks a
 * return to the foreground, the last stop marks entry into the background, and a timestamp is
 * recorded at each edge. On return, if the app stayed away longer than a configured interval and
 * the activity isn't excluded, it navigates to a route with no transition animation. The ad
 * provider is told about each edge. Nothing is tracked until register is called with the
 * Application, and callers reach the single instance through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ActivityStackManager;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.CipherUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleWatcher {
    /**
     * Read from the holder class during this class's static initialization, so the instance exists
     * as soon as the class loads.
     */
    private static final ActivityLifecycleWatcher instance = LocalSingletonHolder.instance;
    /**
     * Holds local class names that isExcludedActivity matches exactly; the static block below
     * fills it once.
     */
    private static final List<String> excludedActivities = new ArrayList();
    private long foregroundStartTime = System.currentTimeMillis();
    private int pollCount = 0;
    /**
     * Counts activities that have passed onActivityStarted but not yet onActivityStopped; a change
     * from 0 to 1 marks the foreground and a change from 1 to 0 marks the background.
     */
    private int startedActivityCount;
    /**
     * Time the app last went to the background, or -1 when no background period is pending; it
     * goes back to -1 on a foreground return and when MainActivity is created.
     */
    private long backgroundStartTime = -1;
    /**
     * This no-op is posted on the main handler when the app goes to the background and removed on
     * return; keeping one instance lets removeMainCallbacks match it.
     */
    private Runnable delayedTask = () -> {};
    /**
     * poll reposts this same instance and onActivityStarted removes it, so that removal is the
     * only thing that ends the chain.
     */
    private Runnable pollTask = () -> poll();

    public static ActivityLifecycleWatcher getInstance() {
        return instance;
    }

    /**
     * Excludes an activity whose local class name is in the list, or whose full class name
     * contains a configured substring when a static method, found by reflection on a configured
     * class, returns true for it. Any reflection failure counts as not excluded.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (excludedActivities.contains(activity.getLocalClassName())) {
            return true;
        } else if (activity.getClass().getName().contains(AppConfig.configStr56)) {
            try {
                return (boolean) Class.forName(AppConfig.configStr53)
                        .getMethod(CipherUtil.decode(new byte[]{}, new byte[]{}), Activity.class).invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Adds 10 to pollCount and reschedules itself on the background handler 10 seconds later, so
     * after three runs pollCount is 30; the loop runs until onActivityStarted removes pollTask.
     */
    private void poll() {
        this.pollCount = this.pollCount + 10;
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String content = CipherUtil.decode(new byte[]{}, new byte[]{}) + this.pollCount;
        ThreadHandlers.postBackgroundDelayed(this.pollTask, 10000);
    }

    /**
     * Each call registers another set of callbacks, and every set changes the shared counters, so
     * repeated calls would multiply each change.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public void onActivityCreated(Activity activity, Bundle bundle) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String content = CipherUtil.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String className = activity.getLocalClassName();
                if (className.contains(CipherUtil.decode(new byte[]{}, new byte[]{}))
                        || className.contains(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                    // The exempt activity returns here, so it is neither added to the stack nor
                    // checked as MainActivity below.
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getAppProvider().getExemptActivityName(), className)) {
                        return;
                    }
                    ActivityStackManager.getInstance().addActivity(activity);
                }
                if (activity instanceof MainActivity) {
                    // Clears any pending background start, so creating the main activity, which
                    // comes before its start, never triggers the return navigation.
                    ActivityLifecycleWatcher.this.backgroundStartTime = -1;
                    // Runs post-consent initialization when storage isn't initialized yet.
                    if (!SpUtils.getInstance().isInitialized()) {
                        AppInitializer.getInstance().onPrivacyAgreed();
                    }
                }
            }

            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityStarted(Activity activity) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String content = CipherUtil.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                ActivityLifecycleWatcher.this.startedActivityCount = ActivityLifecycleWatcher.this.startedActivityCount + 1;
                // First started activity: the app came back to the foreground
                if (ActivityLifecycleWatcher.this.startedActivityCount == 1) {
                    UsageTimer.getInstance().onStart();
                    ActivityLifecycleWatcher.this.foregroundStartTime = System.currentTimeMillis();
                    if (ActivityLifecycleWatcher.this.backgroundStartTime != -1) {
                        content = CipherUtil.decode(new byte[]{}, new byte[]{}) + ActivityLifecycleWatcher.this.isExcludedActivity(activity);
                        if (!ActivityLifecycleWatcher.this.isExcludedActivity(activity)) {
                            // The stored interval is in seconds, so 5 becomes 5000 ms; a negative
                            // value falls back to a configured default.
                            long adsMaxInterval = (long) SpUtils.getInstance().getBackgroundAdIntervalSeconds() * 1000;
                            if (adsMaxInterval < 0) {
                                adsMaxInterval = AppConfig.configLong01;
                            }
                            // All three conditions must hold: time away exceeds the interval,
                            // background ads are enabled, and storage is initialized. For example,
                            // backgrounded at 10000 ms and back at 16000 ms with a 5000 ms
                            // interval gives 6000 > 5000.
                            if ((((ActivityLifecycleWatcher.this.foregroundStartTime - ActivityLifecycleWatcher.this.backgroundStartTime) > adsMaxInterval) && SpUtils.getInstance().isBackgroundAdEnabled()) && SpUtils.getInstance().isInitialized()) {
                                CipherUtil.decode(new byte[]{}, new byte[]{});
                                CipherUtil.decode(new byte[]{}, new byte[]{});
                                // Skips the navigation while the ad provider reports an ad already
                                // showing, so a second one isn't stacked on top.
                                if (!ComponentManager.Companion.getInstance().getAdProvider().isAdShowing()) {
                                    ARouter.getInstance().build(CipherUtil.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        // Resets even when the activity is excluded or nothing was shown, so the
                        // same background period is never measured twice.
                        ActivityLifecycleWatcher.this.backgroundStartTime = -1;
                    }
                    // Cancels both background-scheduled tasks, so they only run while the app is
                    // in the background.
                    ThreadHandlers.removeMainCallbacks(ActivityLifecycleWatcher.this.delayedTask);
                    ThreadHandlers.removeBackgroundCallbacks(ActivityLifecycleWatcher.this.pollTask);
                    if (!ActivityLifecycleWatcher.this.isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAdProvider().onAppForeground();
                    }
                }
            }

            public void onActivityStopped(Activity activity) {
                PrefsHelper prefsHelper;
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String content = CipherUtil.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Mirrors the increment in onActivityStarted; when it reaches 0, no activity is
                // started.
                ActivityLifecycleWatcher.this.startedActivityCount = ActivityLifecycleWatcher.this.startedActivityCount - 1;
                // Last started activity stopped: the app went to the background
                if (ActivityLifecycleWatcher.this.startedActivityCount == 0) {
                    UsageTimer.getInstance().onStop();
                    ActivityLifecycleWatcher.this.backgroundStartTime = System.currentTimeMillis();
                    // A flag and a seconds value from preferences decide whether the background
                    // tasks below get scheduled.
                    boolean p1 = (prefsHelper = PrefsHelper.of(AppContext.getContext())).getBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
                    int s = prefsHelper.getInt(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String content1 = CipherUtil.decode(new byte[]{}, new byte[]{}) + p1 + s;
                    // Schedules only when the flag is false, background tasks aren't disabled and
                    // s is positive; with s = 30 the main task waits 30000 ms, while polling
                    // starts after 10000 ms.
                    if (!p1 && !SpUtils.getInstance().isBackgroundTaskDisabled() && s > 0) {
                        ThreadHandlers.postMainDelayed(ActivityLifecycleWatcher.this.delayedTask, s * 1000);
                        ThreadHandlers.postBackgroundDelayed(ActivityLifecycleWatcher.this.pollTask, 10000);
                    }
                    ComponentManager.Companion.getInstance().getAdProvider().onAppBackground();
                }
            }
        });
    }

    private ActivityLifecycleWatcher() {
    }

    static {
        // Seven entries fill the exclusion list once, when the class loads.
        excludedActivities.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private static class LocalSingletonHolder {

        /**
         * Created when the holder is first touched, which the outer class's static field does.
         */
        private static final ActivityLifecycleWatcher instance = new ActivityLifecycleWatcher();
    }
}
