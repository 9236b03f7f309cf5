/*
 * Runs a Runnable on an executor created lazily from the class the ad core configuration supplies,
 * and returns that executor's result. It returns false when the task is null or no executor could
 * be created. Each branch measures elapsed time and prints it only above a fixed threshold.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.syvetor.vipgift.CipherUtil;

public class TaskDispatcher {
    /**
     * Shared by all callers and stays null until a post finds a configured class that
     * instantiates.
     */
    private static RunnableExecutor<Runnable> executor;
    public static boolean post(final Runnable r){
        long begin = System.currentTimeMillis();
        // A null task returns false and nothing is run.
        if(r == null){
            long cost = System.currentTimeMillis() - begin;
            if(cost>1699256368046L){
                System.out.println(cost + CipherUtil.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The executor is created lazily from the class supplied by the ad core configuration
        if(executor == null && AdCoreConfig.getParams() != null && AdCoreConfig.getParams().getExecutorClass() != null){
            try {
                // Needs an accessible no-argument constructor; any failure is swallowed and leaves
                // the field null, so the next post tries again.
                executor = AdCoreConfig.getParams().getExecutorClass().newInstance();
            } catch (Exception e) {
            }
        }
        if(executor != null){
            // The executor's own accept-or-reject answer is what post returns.
            boolean isOk =  executor.execute(r);
            long cost = System.currentTimeMillis() - begin;
            if(cost>1699256368046L){
                System.out.println(cost + CipherUtil.decode(
                        new byte[]{}, new byte[]{}));
            }
            return isOk;

        }
        long cost = System.currentTimeMillis() - begin;
        if(cost>1699256368046L){
            System.out.println(cost + CipherUtil.decode(
                    new byte[]{}, new byte[]{}));
        }
        // No executor was available, so the task is not run and false is returned.
        return false;
    }
}
