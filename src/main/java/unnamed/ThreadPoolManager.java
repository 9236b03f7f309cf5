/*
 * Hands out one process-wide TaskExecutor, created lazily with double-checked locking and sized
 * from the processor count. The TaskExecutor builds its ThreadPoolExecutor on the first execute
 * call. The pool uses a queue of 128 tasks, the shared counting thread factory and a
 * discard-oldest policy, so a submission is never rejected but may push out the oldest queued
 * task.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * 线程池
     */
    public static class TaskExecutor{
        /**
         * Stays null until the first execute, so a remove before that does nothing.
         */
        private volatile ThreadPoolExecutor pool;
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime){
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }


        public synchronized void remove(Runnable task) {
            if (task != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool .remove(task);
            }
        }

        public synchronized void execute(Runnable task) {
            if (pool == null) {
                // Threads beyond corePoolSize start only once the 128-slot queue is full. When all
                // maximumPoolSize threads are busy and the queue is full, the oldest queued task
                // is discarded to admit the new one.
                pool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
            }

            pool.execute(task);
        }
    }

    private final static ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so threads get the fixed prefix followed by 1, 2, 3 and so on.
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r, CipherUtil.decode(new byte[]{}, new byte[]{}) + count.getAndIncrement());
            return thread;
        }
    };

    private volatile static ThreadPoolManager instance;
    private volatile ThreadPoolManager.TaskExecutor taskExecutor;
    /**
     * Monitor used only for creating the executor, separate from the class lock that guards the
     * singleton.
     */
    private final Byte[] lock = new Byte[0];

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        return instance;
    }

    private ThreadPoolManager() {}

    /**
     * 获取线程池
     * @return TaskExecutor
     */
    public ThreadPoolManager.TaskExecutor getExecutor() {
        if (taskExecutor == null) {
            synchronized (lock) {
                if (taskExecutor == null) {
                    int cpuCount = DeviceInfo.getProcessorCount();
                    // With 4 processors, this gives 5 core threads, up to 9 threads, and a 30000
                    // ms keep-alive for the extra ones.
                    taskExecutor = new ThreadPoolManager.TaskExecutor(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000L);
                }
            }
        }

        return taskExecutor;
    }
}
