/*
 * Counts how many times one named activity is resumed each day and measures how long the app stays
 * in the foreground, reporting both periodically. The activity lifecycle callbacks drive it:
 * resumes of the target add to a per-day counter saved through PrefsHelper, the first start of the
 * target creates a PeriodicTask, and starts and stops of activities open or close a timed session
 * held in startTime. Each timer tick runs ReportTask, which sends the elapsed time and the count
 * in an EventReportTask, then posts reportState to the main thread to reset the session start. The
 * constructor loads the saved state once, and all callbacks share it.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.common.EventReportTask;

import java.util.Calendar;

/**
 * 统计目标activity的每日展示次数和停留时长，并定时上报
 */
public class AdShowLimiter {

    /**
     * Created once, on the first start of the target activity, and never cleared, so a non-null
     * value marks that tracking has begun.
     */
    private PeriodicTask timer;
    /**
     * Set by loadState in the constructor; saveCounters depends on it being non-null.
     */
    private PrefsHelper prefs;
    public static final String TAG = CipherUtil.decode(new byte[]{},new byte[]{});

    /**
     * Wall-clock start of the current foreground session; 0 means no session is open, which
     * onActivityStarted uses to decide whether to open one.
     */
    private long startTime;
    /**
     * Milliseconds since startTime as of the last lifecycle callback or flush; reset to 0 whenever
     * the session start moves.
     */
    private long elapsedMs;
    /**
     * Resumes of the target activity on dayOfYear, saved together with dayOfYear.
     */
    private int dailyCount;
    private int dayOfYear; // 一年中的第几天
    private final String activityName;

    // 是否等待重置startTime，在前台activity数为0时置位
    private boolean pendingReset;

    // 首次延迟60秒，之后每180秒上报一次
    private static final int INITIAL_DELAY_MS = 60 * 1000;
    private static final int PERIOD_MS = 180 * 1000;
    /**
     * Posted to the main thread after each flush, so the session reset in reportState runs on the
     * same thread as the lifecycle callbacks.
     */
    private final Runnable reportTask;
    public static final String SESSION_TAG = CipherUtil.decode(new byte[]{},new byte[]{});
    public static final String CACHE_TAG = CipherUtil.decode(new byte[]{},new byte[]{});
    /**
     * Simple class names matched by substring in isExcludedActivity; while empty, no activity is
     * excluded.
     */
    public static final String[] EXCLUDED_ACTIVITIES = new String[0];

    public AdShowLimiter(String activity) {
        this.activityName = activity;
        this.reportTask = new Runnable() {
            @Override
            public void run() {
                reportState();
            }
        };

        startTime = 0;
        elapsedMs = 0;
        pendingReset = false;

        // Must follow the field resets because it creates prefs and restores the saved count and
        // day.
        loadState();
    }

    /**
     * When the stored day is still today, the count goes up only if update is true; on a new day
     * it restarts at 1 whatever the flag, e.g. dayOfYear 100 with today 101 gives dailyCount 1 and
     * dayOfYear 101.
     */
    private void updateDailyCount(boolean update) {
        long _run466 = System.currentTimeMillis();

        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == day) {
            if (update) {
                dailyCount += 1;
            }
        } else {
            dailyCount = 1;
            dayOfYear = day;
        }

        long _diff466 = System.currentTimeMillis() - _run466;
        if(_diff466>1699256367826L) {
            System.out.println(_diff466+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Measured against startTime, so the result is the session length only while a session is
     * open.
     */
    private long elapsedSinceStart() {
        long _run572 = System.currentTimeMillis();

        long ret = System.currentTimeMillis() - startTime;
        long _diff572 = System.currentTimeMillis() - _run572;
        if(_diff572>1699256367826L) {
            System.out.println(_diff572+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    private int elapsedSeconds() {
        long _run153 = System.currentTimeMillis();

        // Integer division truncates, e.g. 59999 ms gives 59.
        int ret = (int)(elapsedMs/1000);
        long _diff153 = System.currentTimeMillis() - _run153;
        if(_diff153>1699256367826L) {
            System.out.println(_diff153+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    private void loadState() {
        long _run79 = System.currentTimeMillis();

        prefs = new PrefsHelper(AdCoreConfig.getContext(), CipherUtil.decode(new byte[]{},new byte[]{}));
        dailyCount = prefs.getInt(CipherUtil.decode(new byte[]{},new byte[]{}));
        dayOfYear = prefs.getInt(CipherUtil.decode(new byte[]{},new byte[]{}));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        // A stored day other than today discards the old count and starts from 0, so the next
        // resume brings it to 1.
        if (dayOfYear != day) {
            dailyCount = 0;
            dayOfYear = day;
        }

        long _diff79 = System.currentTimeMillis() - _run79;
        if(_diff79>1699256367826L) {
            System.out.println(_diff79+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    private boolean isExcludedActivity(String activityName) {
        long _run217 = System.currentTimeMillis();

        // Substring match, so an entry also excludes any name that contains it.
        for(String s : EXCLUDED_ACTIVITIES) {
            if(activityName.contains(s)) {
                long _diff217 = System.currentTimeMillis() - _run217;
                if(_diff217>1699256367826L) {
                    System.out.println(_diff217+CipherUtil.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
        }
        long _diff217 = System.currentTimeMillis() - _run217;
        if(_diff217>1699256367826L) {
            System.out.println(_diff217+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    private boolean isTargetActivity(Activity activity) {
        long _run168 = System.currentTimeMillis();

        // Compares the full canonical class name with the name given to the constructor.
        boolean ret = activity.getClass().getCanonicalName().equals(activityName);
        long _diff168 = System.currentTimeMillis() - _run168;
        if(_diff168>1699256367826L) {
            System.out.println(_diff168+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    private boolean hasTimer() {
        long _run274 = System.currentTimeMillis();

        boolean ret = timer != null;
        long _diff274 = System.currentTimeMillis() - _run274;
        if(_diff274>1699256367826L) {
            System.out.println(_diff274+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    private void reportState() {
        long _run652 = System.currentTimeMillis();

        Logger.info(TAG,CipherUtil.decode(new byte[]{},new byte[]{}));
        // Runs after flushStats has reported the period, so the next period is measured from here.
        restartTimer();
        long _diff652 = System.currentTimeMillis() - _run652;
        if(_diff652>1699256367826L) {
            System.out.println(_diff652+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    private void flushStats() {
        long _run826 = System.currentTimeMillis();

        // Refreshes the elapsed time first so the event carries the session length up to this
        // tick.
        elapsedMs = elapsedSinceStart();
        // false keeps today's count as it is but still rolls it over on a new day before it is
        // saved and reported.
        updateDailyCount(false);
        saveCounters();
        AsyncExecutor.post(new EventReportTask(elapsedMs, dailyCount));
        long _diff826 = System.currentTimeMillis() - _run826;
        if(_diff826>1699256367826L) {
            System.out.println(_diff826+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    private void restartTimer() {
        long _run237 = System.currentTimeMillis();

        // When the app left the foreground since the last tick, zeroing startTime closes the
        // session so the next start opens a fresh one; otherwise the next period starts now.
        if (pendingReset) {
            pendingReset = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        elapsedMs = 0;
        long _diff237 = System.currentTimeMillis() - _run237;
        if(_diff237>1699256367826L) {
            System.out.println(_diff237+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    private void saveCounters() {
        long _run439 = System.currentTimeMillis();

        prefs.putInt(CipherUtil.decode(new byte[]{},new byte[]{}), dailyCount);
        prefs.putInt(CipherUtil.decode(new byte[]{},new byte[]{}), dayOfYear);
        long _diff439 = System.currentTimeMillis() - _run439;
        if(_diff439>1699256367826L) {
            System.out.println(_diff439+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Only resumes of the target activity count, each one adding to today's total and saving it at
     * once.
     */
    public void onActivityResumed(Activity activity) {
        long _run63 = System.currentTimeMillis();

        if(!isTargetActivity(activity)) {
            long _diff63 = System.currentTimeMillis() - _run63;
            if(_diff63>1699256367826L) {
                System.out.println(_diff63+CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveCounters();
        long _diff63 = System.currentTimeMillis() - _run63;
        if(_diff63>1699256367826L) {
            System.out.println(_diff63+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * count is not read here; until the target activity has started once, no timer exists and
     * every other start is ignored.
     */
    public void onActivityStarted(Activity activity, int count) {
        long _run555 = System.currentTimeMillis();

        // 目标activity首次启动时创建定时上报任务
        if(timer==null && isTargetActivity(activity)) {
            timer = new PeriodicTask();
            // First tick after INITIAL_DELAY_MS, then one every PERIOD_MS, each running
            // ReportTask.
            timer.schedule(new ReportTask(), INITIAL_DELAY_MS, PERIOD_MS);
            Logger.info(TAG, CipherUtil.decode(new byte[]{},new byte[]{}));
        }

        if(hasTimer()) {
            Logger.info(TAG,CipherUtil.decode(new byte[]{},new byte[]{}));
            // A nonzero startTime means a session is already open, so only the elapsed time is
            // refreshed and logged.
            if (startTime!=0) {
                elapsedMs = elapsedSinceStart();
                Logger.info(TAG,CipherUtil.decode(new byte[]{},new byte[]{})+elapsedSeconds()+CipherUtil.decode(new byte[]{},new byte[]{}));
            } else {
                // No session is open: a start of any non-excluded activity opens one and restarts
                // the timer, which on the target's first start happens right after the timer is
                // created.
                String name = activity.getClass().getSimpleName();
                if(!isExcludedActivity(name)) {
                    startTime = System.currentTimeMillis();
                    if(timer!=null) {
                        timer.start();
                    }
                    Logger.info(TAG,CipherUtil.decode(new byte[]{},new byte[]{}));
                } else {
                    Logger.warn(TAG, CipherUtil.decode(new byte[]{},new byte[]{})+name);
                }
            }
        }
        long _diff555 = System.currentTimeMillis() - _run555;
        if(_diff555>1699256367826L) {
            System.out.println(_diff555+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A count of 0 means no activity remains in the foreground, which is when pendingReset is set.
     */
    public void onActivityStopped(Activity activity, int count) {
        long _run250 = System.currentTimeMillis();

        if(!hasTimer()) {
            long _diff250 = System.currentTimeMillis() - _run250;
            if(_diff250>1699256367826L) {
                System.out.println(_diff250+CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Refreshed on every stop so the log below sees the current session length.
        elapsedMs = elapsedSinceStart();
        if(count==0) {
            if(!isExcludedActivity(activity.getClass().getSimpleName())) {
                Logger.info(TAG,CipherUtil.decode(new byte[]{},new byte[]{}));
                // startTime is left as it is; the next reportState call sees pendingReset and
                // zeroes it, closing the session.
                pendingReset = true;
                timer.stop();

            } else { // excluded activity, do nothing
                Logger.warn(TAG,CipherUtil.decode(new byte[]{},new byte[]{})+activity.getClass().getSimpleName());
                long _diff250 = System.currentTimeMillis() - _run250;
                if(_diff250>1699256367826L) {
                    System.out.println(_diff250+CipherUtil.decode(new byte[]{},new byte[]{}));
                }
                // When an excluded activity is the last to stop, the session and timer keep
                // running and the elapsed-time log is skipped.
                return;
            }
        }
        Logger.info(TAG,CipherUtil.decode(new byte[]{},new byte[]{})+elapsedSeconds()+CipherUtil.decode(new byte[]{},new byte[]{}));
        long _diff250 = System.currentTimeMillis() - _run250;
        if(_diff250>1699256367826L) {
            System.out.println(_diff250+CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Timer callback that sends the report first and then hands the reset to the main thread, so a
     * period's report is sent before the next period starts.
     */
    private class ReportTask implements Runnable {

        @Override
        public void run() {
            long _run463 = System.currentTimeMillis();

            flushStats();
            ThreadHandlers.postMain(reportTask);
            long _diff463 = System.currentTimeMillis() - _run463;
            if(_diff463>1699256367826L) {
                System.out.println(_diff463+CipherUtil.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
