/*
 * Adds up how long timing is active and persists the running total in preferences. startTiming
 * records an uptime start and posts this Runnable to run after one minute on a dedicated
 * HandlerThread. Each run books a full minute and restarts timing. stopTiming books the unfinished
 * part and cancels the pending run. startTime of 0 means timing is not active.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.vipgift.CipherUtil;

public class UsageTimer implements UsageTimerControl, Runnable
{
    private static final String DURATION_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final int FLUSH_INTERVAL_MS = 60 * 1000;
    /**
     * Runs on its own HandlerThread, so run executes there rather than on the thread that calls
     * start and stop.
     */
    private TimerHandler handler;

    /**
     * In-memory total, seeded from preferences in the constructor and added to by saveDuration.
     */
    private long totalDuration;
    private long startTime;

    private UsageTimer()
    {
        HandlerThread thread = new HandlerThread(CipherUtil.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());

        totalDuration = PrefsHelper.getInstance(AppContext.getContext()).getLong(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static UsageTimer getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class builds the instance on the first getInstance call, and class initialization
     * makes that creation happen once.
     */
    private static class InstanceHolder
    {
        private static final UsageTimer INSTANCE = new UsageTimer();
    }

    private void saveDuration(long duration)
    {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(AppContext.getContext());
        // The whole accumulated total is written back and saved, not just the new amount.
        totalDuration += duration;
        prefsHelper.putLong(DURATION_KEY, totalDuration);
        prefsHelper.save();
    }

    @Override
    public void onStart()
    {
        startTiming();
    }

    @Override
    public void startTiming()
    {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, FLUSH_INTERVAL_MS);
    }

    @Override
    public void stopTiming()
    {
        // Resetting startTime to 0 makes a second stopTiming book nothing. Example: start at
        // uptime 1000 and stop at 31000, which saves 30000.
        if (startTime != 0)
        {
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            if (duration < FLUSH_INTERVAL_MS)
            {
                saveDuration(duration);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void onStop()
    {
        stopTiming();
    }

    public long getTotalDuration()
    {
        // Includes the running unsaved part: the stored total plus the time since startTime when
        // timing is active.
        long temp = startTime != 0 ? SystemClock.uptimeMillis() - startTime : 0;
        return PrefsHelper.getInstance(AppContext.getContext()).getLong(DURATION_KEY, 0) + temp;
    }

    // Runs after each full interval: book it and start the next one
    @Override
    public void run()
    {
        // Clearing startTime before booking the full interval and restarting means each minute is
        // counted exactly once, and startTiming sets a fresh start time and schedules the next
        // run.
        startTime = 0;
        saveDuration(FLUSH_INTERVAL_MS);
        startTiming();
    }


    public static class TimerHandler extends Handler
    {
        public TimerHandler(Looper looper)
        {
            super(looper);
        }
    }
}
