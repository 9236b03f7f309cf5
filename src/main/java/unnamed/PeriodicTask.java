/*
 * Runs a Runnable on a Handler timer and stores a preferences flag once the first tick has run, so
 * later runs skip the longer first wait. schedule stores the task and timings and calls start. On
 * a fresh run start posts MSG_SCHEDULE; once the flag is set it posts MSG_CHECK. TaskHandler turns
 * either into a chain of MSG_TICK messages, and each one schedules the next. pause cancels pending
 * ticks and re-arms start; stop does the same, then runs the task once at once and sets the flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

/**
 * Runs a task repeatedly on a handler. The first tick comes after {@code interval},
 * later ones after {@code startDelay}; whether the first tick has happened is persisted.
 */
class PeriodicTask {

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so this object
     * must be built on a Looper thread such as the main thread; every message is handled there.
     */
    private Handler handler = new TaskHandler();
    private static final int MSG_RESET = 0, MSG_SCHEDULE = 1, MSG_CHECK = 2, MSG_TICK = 3;
    private long interval, startDelay;
    private Runnable task;
    private PrefsHelper config = new PrefsHelper(AdCoreConfig.getContext(),CipherUtil.decode(new byte[]{},

            new byte[]{}));
    /**
     * Read once at construction; after that, markStopped keeps this field and the stored value in
     * step.
     */
    private boolean stopped = config.getBooleanOrDefault(CipherUtil.decode(new byte[]{},

            new byte[]{}), false);
    /**
     * Gate for start: true lets the next start post a message, start clears it, and pause sets it
     * again, so repeated start calls with no pause between them post nothing more.
     */
    private boolean active = true;

    public PeriodicTask() {
    }

    private void markStopped() {
        long startTmp = System.currentTimeMillis();
        stopped = true;
        config.putBoolean(CipherUtil.decode(new byte[]{},

                new byte[]{}), true);
        AdLogger.info(CipherUtil.decode(new byte[]{},

                new byte[]{}), CipherUtil.decode(new byte[]{},

                new byte[]{}));
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256367827L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
    }

    void stop() {
        long startTmp = System.currentTimeMillis();
        pause();
        // The task runs once synchronously after pending ticks are cleared; schedule must have set
        // task first.
        task.run();
        if (!stopped) {
            markStopped();
        }
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256367827L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
    }

    void pause() {
        long startTmp = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        AdLogger.info(CipherUtil.decode(new byte[]{},

                new byte[]{}), CipherUtil.decode(new byte[]{},

                new byte[]{}));
        active = true;
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256367827L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
    }

    void start() {
        long startTmp = System.currentTimeMillis();
        // Example: on a first run stopped is false, so MSG_SCHEDULE fires the first tick after
        // interval; once the flag is saved, a new instance reads stopped as true and MSG_CHECK
        // fires the first tick after startDelay.
        if (active) {
            if (!stopped) {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                handler.sendEmptyMessage(MSG_CHECK);
            }
        }
        AdLogger.info(CipherUtil.decode(new byte[]{},

                new byte[]{}), CipherUtil.decode(new byte[]{},

                new byte[]{}));
        active = false;
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256367827L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
    }

    void schedule(Runnable task, long interval, long startDelay) {
        long startTmp = System.currentTimeMillis();
        this.task = task;
        this.interval = interval;
        this.startDelay = startDelay;
        start();
        long finalTmp = System.currentTimeMillis();
        if ((finalTmp - startTmp) > 1699256367827L){
            System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                    new byte[]{}));
        }
    }

    private class TaskHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long startTmp = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_CHECK:
                    // Empty message, so arg1 is 0 and this tick never counts as the first one.
                    sendEmptyMessageDelayed(MSG_TICK, startDelay);
                    break;
                case MSG_TICK:
                    task.run();
                    // the first tick carries the interval in arg1
                    if (msg.arg1 == interval) {
                        markStopped();
                    }
                    // Later ticks are sent empty at startDelay, so the chain keeps going until
                    // pause or stop removes it; with an interval of 0 these ticks also match arg1,
                    // and markStopped runs again on each one.
                    sendEmptyMessageDelayed(MSG_TICK, startDelay);
                    break;
                case MSG_RESET:
                    // Dropping queued ticks first leaves only one tick chain alive after a reset.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, startDelay);
                    break;
                case MSG_SCHEDULE:
                    Message tick = Message.obtain();
                    tick.what = MSG_TICK;
                    // The cast keeps only the low 32 bits, so an interval above Integer.MAX_VALUE
                    // ms would not equal interval in the MSG_TICK check, and the flag would not be
                    // set.
                    tick.arg1 = (int) interval;
                    sendMessageDelayed(tick, interval);
                    break;
            }
            long finalTmp = System.currentTimeMillis();
            if ((finalTmp - startTmp) > 1699256367827L){
                System.out.println((finalTmp - startTmp)+CipherUtil.decode(new byte[]{},

                        new byte[]{}));
            }
        }
    }
}
