/*
 * Exposes one process-wide manager for ad caches that forwards each operation to other components:
 * additions and removals go to the AdCachePool singleton, and lookups of valid caches for a
 * placement go to ValidCacheHelper. Each call times the forwarded work on the wall clock, prints
 * the elapsed milliseconds only when they exceed a fixed threshold, and then returns the forwarded
 * result unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.cache.ValidCache;
import com.telmeno.core.adcore.ad.loader.AdCachePool;
import com.telmeno.core.adcore.ad.loader.ValidCacheHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理广告缓存
 */
public class AdCacheManager {

    /**
     * Holder idiom: the JVM initializes INSTANCE only when getInstance first touches this class,
     * and class initialization is thread-safe, so a single manager is built without explicit
     * locking.
     */
    private static final class InstanceHolder {
        private static final AdCacheManager INSTANCE = new AdCacheManager();
    }

    public static AdCacheManager getInstance() {
        long start = System.currentTimeMillis();
        AdCacheManager result =  InstanceHolder.INSTANCE;
        long end = System.currentTimeMillis();
        if (end - start > 1699256368041L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                    , new byte[]{}
            ));
        }
        return result;
    }

    private final List<CacheEntry<ValidCache>> caches = new ArrayList<>();

    public void addCache(CacheEntry<ValidCache> cache){
        long start = System.currentTimeMillis();
        AdCachePool.getInstance().addCache(cache);
        long end = System.currentTimeMillis();
        if (end - start > 1699256368041L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                    , new byte[]{}
            ));
        }
    }

    /**
     * Passes placementId and from straight through and returns the helper's list as is; this class
     * neither filters nor stores it.
     */
    public List<ValidCache> getValidCaches(@NonNull String placementId, int from){
        long start = System.currentTimeMillis();
        List<ValidCache> caches = ValidCacheHelper.getValidCaches(placementId,from);
        long end = System.currentTimeMillis();
        if (end - start > 1699256368041L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                    , new byte[]{}
            ));
        }
        return caches;
    }

    /**
     * Returns whatever boolean AdCachePool reports for the removal; this method adds no check of
     * its own.
     */
    public boolean removeCache(CacheEntry<ValidCache> cache){
        long start = System.currentTimeMillis();
        boolean result = AdCachePool.getInstance().removeCache(cache);
        long end = System.currentTimeMillis();
        if (end - start > 1699256368041L)
        {
            System.out.println((end -start) + CipherUtil.decode(
                new byte[]{}
                    , new byte[]{}
            ));
        }
        return result;
    }
}
