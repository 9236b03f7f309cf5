/*
 * Keeps the last sync time both in memory and in a preference store. Reads return the in-memory
 * copy until it is more than 30 seconds older than the current time, and then reload it from the
 * store.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

/**
 * 最近同步信息
 */
public class SyncTimestamp {
    private final PrefsHelper store = new PrefsHelper(AdCoreConfig.getApplication(), CipherUtil.decode(
            new byte[]{}
            , new byte[]{}));
    private long lastSync = 0;
    /**
     * Also the value getInterval returns.
     */
    private final static int expiryMillis = 30 * 1 * 1000; //30秒
    public void setLastSync(long timestamp) {
        long t = System.currentTimeMillis();
        // The value is written to the store first, so a later reload returns the same value that
        // is held in memory.
        store.putLong(CipherUtil.decode(new byte[]{}, new byte[]{}), timestamp);
        lastSync = timestamp;
        long du = System.currentTimeMillis() - t;
        if (du > 1699256368126L) {
            System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLastSync() {
        long t = System.currentTimeMillis();
        // Staleness is measured against the timestamp itself, not against when it was last read.
        // At start, lastSync is 0, so the first call always reads the store. A stored value 10 s
        // old is then served from memory until it is 30 s old, and after that every call rereads
        // the store.
        if (System.currentTimeMillis() - lastSync > expiryMillis) {
            lastSync = store.getLong(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long d = lastSync;
        long du = System.currentTimeMillis() - t;
        if (du > 1699256368126L) {
            System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public long getInterval() {
        long t = System.currentTimeMillis();
        long du = System.currentTimeMillis() - t;
        if (du > 1699256368126L) {
            System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return expiryMillis;
    }
}
