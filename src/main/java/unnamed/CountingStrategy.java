/*
 * Strategy of type 5 that counts loads for position types 6 and 4 and keeps the running total in
 * an MMKV store, so it lasts across restarts. The constructor opens the store and reads a stored
 * count, defaulting to 0. load increments the count under a write lock, passes the new value to
 * the callback as a string, then writes it back to the store. prepare does nothing.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CountingStrategy implements AdStrategy {
    private static final String tag = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String storeName = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String countKey = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock keeps increment, callback and save together, so two concurrent loads cannot
     * both see the same count and report it twice.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    /**
     * After construction, this changes only inside load while the write lock is held.
     */
    private int count;


    public CountingStrategy() {
        this.store = MmkvUtils.getMmkv(CipherUtil.decode(new byte[]{}, new byte[]{}));
        this.count = this.store.getInt(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getType() {

        long startTime = System.currentTimeMillis();

        int temp = 5;

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368040L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }

    @Override
    public void prepare(Callback2 callback) {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368040L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {

        long startTime = System.currentTimeMillis();

        // A null loader is ignored and the callback is never called.
        if (adLoader == null) {

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1699256368040L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        int type = adLoader.getPositionType();
        // Position types 6 and 4 bump a persisted counter that is reported through the callback.
        if(type == 6|| type == 4) {
            // The lock is released by hand in the catch and after the try, not in a finally. Any
            // new exit path added inside the try must also unlock, or later loads will block.
            lock.writeLock().lock();
            try {
                ++this.count;
                String position = adLoader.getPositionId();
                Logger.debug(tag, CipherUtil.decode(new byte[]{}, new byte[]{}) + position);
                Logger.debug(tag, CipherUtil.decode(new byte[]{}, new byte[]{}) + this.count);
                // For example, a count of 3 becomes 4, the callback gets "4", and then 4 is saved.
                // Because the callback runs before the save, a throw from it leaves the in-memory
                // count incremented but not stored.
                callback.onResult(String.valueOf(this.count));
                this.store.encode(countKey, this.count);
            } catch (Throwable throwable) {
                this.lock.writeLock().unlock();

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1699256368040L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }

                // The error is rethrown after unlocking, so failures still reach the caller.
                throw throwable;
            }
            this.lock.writeLock().unlock();
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368040L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }
}
