/*
 * Static helpers for posting Runnables to the main thread and to one lazily started background
 * HandlerThread. Both handlers are created on first use and kept afterwards. The background one
 * uses double-checked locking on the class, and mainHandler is created either in runOnMain under
 * the same lock or in the synchronized initMainHandler. The remove methods do nothing until the
 * matching handler exists, and each posting method ignores a null Runnable. dispatchNow goes
 * through AsyncExecutor instead of either handler, and every method wraps its work in the same
 * elapsed-time check.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syvetor.vipgift.CipherUtil;

public class ThreadHandlers {
    /**
     * Stays null until postBackgroundDelayed is first called, then is created together with
     * backgroundThread.
     */
    private static Handler backgroundHandler;
    /**
     * Bound to the main Looper and shared by all main-thread posts. It is created by whichever of
     * initMainHandler or runOnMain runs first.
     */
    private static Handler mainHandler;
    /**
     * Started once and not quit here. Its Looper backs backgroundHandler.
     */
    private static HandlerThread backgroundThread;

    /**
     * Synchronized on the class, the same monitor runOnMain locks, so the two creation paths
     * cannot both build a handler.
     */
    private static synchronized void initMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            // Checks again inside the lock, so two threads racing past the first check start only
            // one HandlerThread.
            synchronized (ThreadHandlers.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    // start() must come before getLooper(), which waits for the started thread to
                    // prepare its Looper.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable callback) {
        long startTime = System.currentTimeMillis();
        // Nothing can be queued when no callback is given or the handler was never created,
        // because posts only go through postBackgroundDelayed, which creates the handler first.
        if (!(callback == null || backgroundHandler == null)) {
            backgroundHandler.removeCallbacks(callback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368567L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable callback) {
        long startTime = System.currentTimeMillis();
        // Same rule for the main handler: a null callback or an uncreated handler leaves nothing
        // to remove.
        if (!(callback == null || mainHandler == null)) {
            mainHandler.removeCallbacks(callback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368567L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchNow(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368567L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Handed to AsyncExecutor rather than either handler here, so its thread is decided there.
        AsyncExecutor.post(runnable);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postBackgroundDelayed(Runnable callback, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368567L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The first delayed post creates the thread and the handler.
        initBackgroundHandler();
        // A delay of 0 or less queues the callback for the next turn of the background looper.
        backgroundHandler.postDelayed(callback, delayMillis);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postMain(Runnable callback) {
        long startTime = System.currentTimeMillis();
        // Forces a post even when already on the main thread, so the Runnable runs after the
        // current message finishes instead of inside this call.
        runOnMain(callback, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMain(Runnable runnable, boolean alwaysPost) {
        long startTime = System.currentTimeMillis();
        if (runnable == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368567L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Same double-checked creation as the background handler, under the lock initMainHandler
        // also holds.
        if (mainHandler == null) {
            synchronized (ThreadHandlers.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Already on the main thread and posting not forced: run inline
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
            // Runs synchronously before runOnMain returns, so it falls inside this method's timing
            // window. For example, a call from the main thread with alwaysPost false executes
            // here.
            runnable.run();
        } else {
            // Reached from any other thread or when alwaysPost is true, and queued on the main
            // looper.
            mainHandler.post(runnable);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postMainDelayed(Runnable callback, long delayMillis) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368567L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Creates mainHandler on first use under the class lock, then posts after the given delay.
        initMainHandler();
        mainHandler.postDelayed(callback, delayMillis);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368567L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
