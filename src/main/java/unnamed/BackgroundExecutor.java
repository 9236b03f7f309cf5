/*
 * Runs tasks one at a time on a single shared background thread. A lazily created singleton owns a
 * single-thread ExecutorService. The static executeOnBackground and the instance method execute
 * both hand tasks to that executor in the order they are submitted.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    // 单例持有者类
    private static class SingletonHolder {
        /**
         * The instance is created on the first call to getInstance, under the class-loading lock.
         * Every caller gets the same instance without explicit synchronization.
         */
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }
    // 单线程线程池
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 获取单例实例
    public static BackgroundExecutor getInstance() {
        long start = System.currentTimeMillis();
        BackgroundExecutor instance = SingletonHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368567L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 在后台执行任务
     * @param task 线程异步任务，必须非UI操作
     */
    public static void executeOnBackground(Runnable task) {
        long start = System.currentTimeMillis();
        getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368567L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 执行任务
    public void execute(Runnable task) {
        long start = System.currentTimeMillis();
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368567L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
