/*
 * Reads and writes two strings, a timestamp and a counter in one named MMKV store. Every accessor
 * gets the store again through getStore, which asks MmkvUtils.getMmkv for the instance under
 * storeName, then reads or encodes under its own key. Writing the secondary string also stores the
 * current time under the timestamp key, so getTimestamp reports when that string was last written.
 * Each method measures its own elapsed milliseconds and prints them with a decoded suffix only
 * when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import com.syvetor.vipgift.CipherUtil;

public class MmkvStore {
    /**
     * Name passed to MmkvUtils.getMmkv; all four keys live in the store it selects.
     */
    private static final String storeName = CipherUtil.decode(new byte []{}, new byte []{});

    private static final String secondaryStringKey = CipherUtil.decode(new byte []{}, new byte []{});

    private static final String timestampKey = CipherUtil.decode(new byte []{}, new byte []{});

    private static final String counterKey = CipherUtil.decode(new byte []{}, new byte []{});

    private static final String primaryStringKey = CipherUtil.decode(new byte []{}, new byte []{});

    public static String getPrimaryString() {
        long startTime = System.currentTimeMillis();

        // A missing key yields the empty string, not null, so callers cannot tell an unset value
        // from a stored empty one.
        String result  = getStore().getString(primaryStringKey, "");

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        // Prints only when the elapsed time exceeds the constant threshold; the same check closes
        // every method here.
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public static String getSecondaryString() {
        long startTime = System.currentTimeMillis();

        String result  = getStore().getString(secondaryStringKey, "");

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public static long getTimestamp() {
        long startTime = System.currentTimeMillis();

        // Zero until setSecondaryString has run, since only that setter writes this key.
        long result  = getStore().getLong(timestampKey, 0);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public static long getCounter() {
        long startTime = System.currentTimeMillis();

        long result  = getStore().getLong(counterKey, 0);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();

        // Each call goes through MmkvUtils.getMmkv again; this class keeps no instance of its own.
        MMKV result  = com.telmeno.core.base.utils.MmkvUtils.getMmkv(storeName);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public static void setPrimaryString(String value) {
        long startTime = System.currentTimeMillis();

        getStore().encode(primaryStringKey, value);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public static void setSecondaryString(String value) {
        long startTime = System.currentTimeMillis();

        getStore().encode(secondaryStringKey, value);

        // Written after the string, so getTimestamp gives the moment of the latest
        // secondary-string write; setPrimaryString has no such companion write.
        getStore().encode(timestampKey, System.currentTimeMillis());

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }

    public static void setCounter(long value) {
        long startTime = System.currentTimeMillis();

        getStore().encode(counterKey, value);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368110L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }
}
