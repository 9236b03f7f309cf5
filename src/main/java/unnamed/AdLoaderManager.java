/*
 * Fans ad initialization and ad loading out to a fixed set of six strategies held by one
 * process-wide instance. getInstance returns the lazily built singleton, whose constructor
 * registers the strategies once. initAll posts one task per strategy to AsyncExecutor that calls
 * prepare, and loadAll does the same with load for a given AdLoader; neither waits for its tasks.
 * Every result a strategy reports through its callback is forwarded to DeviceActivateManager
 * together with that strategy's type as a string.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager implements AdLoadDispatcher {
    /**
     * Filled only in the constructor and only read afterwards; its order decides the order in
     * which tasks are posted.
     */
    private final List<AdStrategy> listeners = new ArrayList<>();

    public static AdLoaderManager getInstance() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return InstanceHolder.INSTANCE;
    }

    private AdLoaderManager() {
        // The first tracker comes from its own getInstance, so its state is shared with any other
        // code using that tracker; the other five are fresh objects that only this manager holds.
        listeners.add(AdRevenueTracker.getInstance());
        listeners.add(new AdRevenueTracker2());
        listeners.add(new EcpmStrategy());
        listeners.add(new EcpmReporter());
        listeners.add(new CountingStrategy());
        listeners.add(new CountingAdStrategy());
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization runs that exactly once, so no explicit locking is needed.
     */
    private static class InstanceHolder {
        private static final AdLoaderManager INSTANCE = new AdLoaderManager();
    }

    @Override
    public void initAll() {
        long start = System.currentTimeMillis();
        for (AdStrategy strategy : listeners) {
           // Each strategy gets its own task, so initAll returns as soon as all tasks are posted.
           AsyncExecutor.post(() -> {
               initAdapter(strategy);
           });
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAll(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A null loader posts nothing, so no strategy's load is called.
        if (adLoader == null) {
            long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return;
        }
        for (AdStrategy strategy : listeners) {
            AsyncExecutor.post(() -> {
                loadAdapter(strategy, adLoader);
            });
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void loadAdapter(AdStrategy strategy,AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The callback reports under this strategy's type, converted with String.valueOf, paired
        // with whatever type string the strategy passes back; initAdapter reports prepare results
        // the same way.
        strategy.load(adLoader, new AdStrategy.Callback2() {
            @Override
            public void onResult(String type) {
                long start = System.currentTimeMillis();
                DeviceActivateManager.getInstance().reportStrategyResult(String.valueOf(strategy.getType()), type);
                long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void initAdapter(AdStrategy strategy) {
        long start = System.currentTimeMillis();
        strategy.prepare(new AdStrategy.Callback2() {
            @Override
            public void onResult(String type) {
                long start = System.currentTimeMillis();
                DeviceActivateManager.getInstance().reportStrategyResult(String.valueOf(strategy.getType()), type);
                long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis(); if (end - start > 1699256368039L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

}
