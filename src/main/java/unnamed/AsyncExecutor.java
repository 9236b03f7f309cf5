/*
 * Process-wide background runner: a lazily created single instance wraps a cached thread pool, and
 * post or execute hand a Runnable to it. The pool reuses an idle thread or starts a new one for
 * each task and has no fixed upper bound, so tasks do not wait in a queue.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {

    private final ExecutorService executor;

    /**
     * The holder defers building the pool until the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class ExecutorHolder {
        private static final AsyncExecutor instance = new AsyncExecutor();

        static AsyncExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            AsyncExecutor asyncExecutor = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return asyncExecutor;
        }
    }

    public static AsyncExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        AsyncExecutor asyncExecutor = ExecutorHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return asyncExecutor;
    }

    /**
     * Shortcut for getInstance().execute. The task runs asynchronously, so callers must not expect
     * it to have started when post returns.
     */
    public static void post(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so that the holder's instance is the only pool. newCachedThreadPool lets idle
     * threads end after sixty seconds.
     */
    private AsyncExecutor() {
        executor = Executors.newCachedThreadPool();
    }
}
