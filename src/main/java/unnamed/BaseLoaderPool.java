/*
 * Keeps a size-limited set of AdLoader objects behind a read-write lock. tryAdd admits a loader
 * only while the count is below maxSize, hands its load method to ThreadHandlers.postMain and then
 * stores it. remove drops a loader by equality or, when that fails, by matching session and
 * position ids. Both add outcomes write a log line under a cache key that is built on first use.
 * Every method except the constructor times itself and prints the elapsed milliseconds when they
 * exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

abstract class BaseLoaderPool implements AdSourceCache2 {
    /**
     * Membership depends on AdLoader's equals and hashCode. size, remove and tryAdd take the lock
     * around access, but count reads the set without it.
     */
    protected Set<AdLoader> loaders = new HashSet();
    protected int maxSize;
    protected final ReadWriteLock lock;
    protected String cacheKey;

    public BaseLoaderPool() {
        this.lock = new ReentrantReadWriteLock();
    }

    /**
     * 移除会话和广告位都相同的 loader
     */
    private void removeExisting(AdLoader loader) {
        // Runs from remove with the write lock already held. It removes at most the first loader
        // whose session id and position id both equal the given loader's, and changes nothing when
        // none match.
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = this.loaders.iterator();

        while (iterator.hasNext()) {
            AdLoader loader1 = (AdLoader) iterator.next();
            if (loader1.getSessionId().equals(loader.getSessionId()) && loader1.getPositionId().equals(loader.getPositionId())) {
                iterator.remove();
                break;
            }
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1699256367968L)
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public int size() {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1699256367968L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void remove(AdLoader loader, boolean forced) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();

        try {
            // Set.remove returns false when no equal element is stored, and only then does the
            // id-based fallback run.
            if (!this.loaders.remove(loader)) {
                this.removeExisting(loader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1699256367968L) {
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        // maxSize starts at 0, which makes tryAdd reject every loader until this method is called
        // with a positive value.
        this.maxSize = maxSize;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1699256367968L)
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean tryAdd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The count is read before the write lock is taken, and the same value is logged in both
        // branches. A successful add therefore logs the size before insertion: with maxSize 3 and
        // two stored loaders, 2 passes the check and 2 is logged.
        int count = this.count();
        if (count >= this.maxSize) {
            this.logEvent(loader, CipherUtil.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + CipherUtil.decode(new byte[]{}, new byte[]{}) + count + CipherUtil.decode(new byte[]{}, new byte[]{}) + this.maxSize + CipherUtil.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + CipherUtil.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1699256367968L)
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // Loading is queued before the loader is stored, so the hand-off happens while the
            // loader is not yet in the set.
            ThreadHandlers.postMain(loader::load);
            this.lock.writeLock().lock();

            try {
                this.loaders.add(loader);
            } catch (Throwable e) {
                this.lock.writeLock().unlock();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1699256367968L)
                    System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
            this.lock.writeLock().unlock();

            this.logEvent(loader, CipherUtil.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + CipherUtil.decode(new byte[]{}, new byte[]{}) + count + CipherUtil.decode(new byte[]{}, new byte[]{}) + this.maxSize + CipherUtil.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + CipherUtil.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1699256367968L)
                System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }

    protected int count() {
        long startTime = System.currentTimeMillis();
        int count = this.loaders.size();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1699256367968L)
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));

        return count;
    }

    protected void logEvent(AdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        // The key is built from the first loader that is logged, then reused for every later
        // message, whichever loader that message concerns.
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = CipherUtil.decode(new byte[]{}, new byte[]{}) + loader.getSceneAdId();
        }
        Logger.debug(this.cacheKey, message);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1699256367968L)
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
