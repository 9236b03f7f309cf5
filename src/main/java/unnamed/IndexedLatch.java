/*
 * Waits until a fixed number of distinct indices have arrived. A CountDownLatch does the blocking,
 * and a sparse boolean map records which indices have already counted down, so a repeated arrive
 * for the same index is ignored. Threads call arrive as their work finishes, while waiters block
 * in awaitAll or awaitTimeout until count distinct indices have arrived.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.syvetor.vipgift.CipherUtil;

public class IndexedLatch {
    /**
     * Reaches zero after count distinct arrivals. CountDownLatch rejects a negative count, and a
     * count of zero lets waits return at once.
     */
    private final CountDownLatch latch;
    /**
     * Not thread-safe by itself, and it is touched only from the synchronized arrive.
     */
    private final SparseBooleanArray completed;

    public IndexedLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.completed = new SparseBooleanArray();
    }

    private boolean isCompleted(int index) {
        long startTime = System.currentTimeMillis();
        boolean done = this.completed.get(index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368055L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return done;
    }

    private void markCompleted(int index) {
        long startTime = System.currentTimeMillis();
        this.completed.put(index, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368055L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void awaitAll() throws Exception {
        long startTime = System.currentTimeMillis();
        this.latch.await();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368055L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        long startTime = System.currentTimeMillis();
        // False means the timeout elapsed before the count reached zero.
        boolean awaited = this.latch.await(timeout, unit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368055L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return awaited;
    }

    // Each index counts down the latch at most once
    public synchronized void arrive(int index) {
        long startTime = System.currentTimeMillis();
        // The check and the mark happen under the lock, so two threads arriving with the same
        // index count down only once. With count 2, arrive(3), arrive(3), arrive(5) releases
        // waiters on the third call, and any arrivals after zero have no effect.
        if (!isCompleted(index)) {
            markCompleted(index);
            this.latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368055L)
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
