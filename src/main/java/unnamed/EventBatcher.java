/*
 * Collects stat events and uploads them through a StatEventHandler built around the given StatSink
 * and this object. Each saved event is recorded, a check is scheduled, and a delayed flush is
 * armed on a Handler. At most one flush is pending at a time, guarded by flushScheduled, which
 * run() clears before it requests an upload. flush() requests an upload at once and does not touch
 * that flag.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.syvetor.vipgift.CipherUtil;

public final class EventBatcher implements EventSink, Runnable, BufferedFlushable {
    /**
     * 15 seconds, so run() fires 15000 ms after a flush is armed.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Volatile so a write on one thread is seen by reads on another. It is true from the moment a
     * delayed flush is posted until run() starts.
     */
    private volatile boolean flushScheduled;
    /**
     * Set to null by cancelFlush, and only while a flush is pending.
     */
    private Handler handler;
    private final StatEventHandler statEventHandler;

    /**
     * Passed to scheduleCheck after every saved event. What the count means is decided by
     * StatEventHandler.
     */
    private static final int BATCH_SIZE = 20;

    public EventBatcher(StatSink muid) {
        this.statEventHandler = new StatEventHandler(muid, this);
        // Must be assigned before scheduleFlush(1) below, because that call posts to this handler.
        this.handler = StatHelper.createHandler(CipherUtil.decode(new byte[]{}, new byte[]{}));
        statEventHandler.requestClear();
        statEventHandler.scheduleCheck(1);
        // Arms the first delayed upload with reason 1. The reason is only written to the log.
        scheduleFlush(1);
    }

    @Override
    public void saveEvent(String type, JSONObject data) {
        long startTime = System.currentTimeMillis();
        this.statEventHandler.recordStat(type, data);
        this.statEventHandler.scheduleCheck(BATCH_SIZE);
        // Uses reason 3. If a flush is already pending, this call only logs, so a burst of events
        // shares one upload 15 s after the first of them.
        scheduleFlush(3);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367811L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int reason) {
        long startTime = System.currentTimeMillis();
        StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}) + reason);
        // Deduplication: while a flush is pending, later calls return here without posting again.
        if (this.flushScheduled) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256367811L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.flushScheduled = true;
        StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}) + reason);
        // Posts this object as the Runnable, so run() executes on the handler's looper after
        // FLUSH_DELAY_MS.
        this.handler.postDelayed(this, FLUSH_DELAY_MS);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367811L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelFlush() {
        long startTime = System.currentTimeMillis();
        // Removes the callback only when one is pending. The flag stays true and the handler is
        // dropped, so later scheduleFlush calls return at the flag check and no new flush is
        // armed.
        if (this.flushScheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367811L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // Hands a prebuilt payload straight to the stat handler without arming a flush.
        this.statEventHandler.enqueueBatch(payload);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367811L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        this.statEventHandler.requestUpload();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367811L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Cleared before the upload request, so an event saved during or after this run arms a
        // fresh flush.
        this.flushScheduled = false;
        this.statEventHandler.requestUpload();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256367811L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
