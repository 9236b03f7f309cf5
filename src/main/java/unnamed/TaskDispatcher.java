package unnamed;

import com.telmeno.core.adcore.core.x;
import com.syvetor.vipgift.CipherUtil;

public class TaskDispatcher {
    private static RunnableExecutor<Runnable> executor;
    public static boolean post(final Runnable r){
        long begin = System.currentTimeMillis();
        if(r == null){
            long cost = System.currentTimeMillis() - begin;
            if(cost>1699256368046L){
                System.out.println(cost + CipherUtil.decode(
                        new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The executor is created lazily from the class supplied by the ad core configuration
        if(executor == null && x.a0() != null && x.a0().z0() != null){
            try {
                executor = (RunnableExecutor) x.a0().z0().newInstance();
            } catch (Exception e) {
            }
        }
        if(executor != null){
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
        return false;
    }
}
