/*
 * Keeps a persistent counter in an MMKV store. Each prepare call increments it and passes the new
 * value to the callback, unless the user's attribution time is more than a day old. The counter is
 * read into memory in the constructor and written back under COUNT_KEY after each increment,
 * inside the write lock. getType returns the fixed value 10030, and load does nothing beyond its
 * timing check.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CountingAdStrategy implements AdStrategy {
    private static final String TAG = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String STATE_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});

    private final MMKV storage;
    /**
     * Only the write lock is used. It serialises concurrent prepare calls, so no increment is
     * lost.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Cached copy of the stored counter. It is changed only inside the write lock.
     */
    private int count;

    public CountingAdStrategy() {
        storage = MmkvUtils.getMmkv(CipherUtil.decode(new byte[]{}, new byte[]{}));
        count = storage.getInt(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368039L) {
            System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }


    @Override
    public void prepare(AdStrategy.Callback2 callback) {

        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            final long attrTs = userService.getUserAttributionTime();
            final long currentTs = System.currentTimeMillis();
            // Stop counting once more than a day has passed since user attribution
            if (currentTs - attrTs > 86400000L) {

                Logger.debug(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368039L) {
                    System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        rwLock.writeLock().lock();
        try {
            count = count + 1;
            Logger.debug(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + count);
            // The callback runs while the lock is held and before the value is stored. If it
            // throws, the in-memory count has already grown but the store is not updated.
            callback.onResult(String.valueOf(count));
            storage.encode(COUNT_KEY, count);
        } finally {
            rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368039L) {
                System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void load(AdLoader loader, AdStrategy.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368039L) {
            System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
