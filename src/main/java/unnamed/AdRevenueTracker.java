/*
 * Keeps a running per-day total of ad eCPM values, derives an ARPU figure from it, and saves both
 * to MMKV so they survive restarts. Each load call with a non-null loader passes the loader's
 * position id and eCPM to recordEcpm. That method converts the eCPM to BigDecimal through
 * dispatchEcpm and then runs accumulate on the same thread. Accumulate holds the write lock while
 * it resets the totals when the stored date string is not today's, adds the eCPM, recomputes ARPU,
 * may notify the callback and writes a JSON snapshot. A single instance, built lazily through
 * TrackerHolder, restores a snapshot of the same shape in its constructor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益追踪
 */
public class AdRevenueTracker implements AdStrategy {
    /**
     * Runs after the field initializers declared below, so storage and dateFormat already exist
     * here. Parses the cached JSON into CacheData and restores the count, totals and date. The
     * date comes back from the cacheDayArpu field, which is where accumulate stores it.
     */
    private AdRevenueTracker() {
        String cacheData = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cacheData)) {
            CacheData data = JSON.parseObject(cacheData, CacheData.class);
            if (data != null) {
                showCount = data.adShowCount;
                accumulativeEcpm = new BigDecimal(data.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(data.accumulativeArpu);
                lastUpdateDate = data.cacheDayArpu;
            }
        }
        // Falls back to zero when nothing was cached or parsing returned null, so accumulate can
        // always call add on these totals.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * The write lock guards the read-modify-write of the counters and the saved snapshot in
     * accumulate.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Shared formatter that produces the strings compared in isDateToday and isTodayRecorded.
     * SimpleDateFormat is not thread-safe, and both of those methods are called from accumulate
     * while it holds the write lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Formatted time of the last accumulation. When it is empty or null, isDateToday returns
     * false, which forces a reset on the next accumulate.
     */
    private String lastUpdateDate;
    // 当天累计eCPM
    private BigDecimal accumulativeEcpm;
    // 当天ARPU
    private BigDecimal accumulativeArpu;

    private final MMKV storage = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Number of ads counted since the last reset. It is restored from the cache and set back to 0
     * when the stored date is not today's.
     */
    private int showCount = 0;

    /**
     * 记录一次广告的ecpm
     *
     * @param positionId   广告位id
     * @param ecpm         广告收益
     * @param callback     回调
     */
    private void recordEcpm(final String positionId, double ecpm, final Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // dispatchEcpm calls back on this thread before it returns, so accumulate has finished and
        // the snapshot is saved by the time recordEcpm returns.
        dispatchEcpm(ecpm, new EcpmCallback() {
            @Override
            public void onEcpm(BigDecimal ecpm) {
                accumulate(positionId, callback, ecpm);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazy holder: the instance is created when this class is first initialized, which the JVM
     * does once and thread-safely on the first getInstance call.
     */
    private static class TrackerHolder {
        private static final AdRevenueTracker instance = new AdRevenueTracker();

        static AdRevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueTracker tracker = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
    }

    /**
     * Returns the shared tracker. The constructor is private, so this is the only way to get one.
     */
    public static AdRevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdRevenueTracker adRevenueTracker = TrackerHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRevenueTracker;
    }

    /**
     * 首次记录的日期是否为今天（首次调用时记录今天）
     */
    private boolean isTodayRecorded() {
        boolean result;

        long startTime = System.currentTimeMillis();
        // Reads a separately stored date that this method writes only when that key is empty. The
        // result is therefore true only while the current formatted time still equals that first
        // recorded value.
        String lastUpdateDate = storage.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastUpdateDate)) {
            String date = dateFormat.format(System.currentTimeMillis());
            storage.putString(lastDateKey, date);
            result = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        result = lastUpdateDate.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断日期是否为今天
     */
    private boolean isDateToday(String lastUpdateDate) {
        boolean result;

        long startTime = System.currentTimeMillis();
        // A missing date counts as not today, so a tracker with no cache resets its counters on
        // the first accumulate.
        if (TextUtils.isEmpty(lastUpdateDate)) {
            result = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Compares the strings produced by the same formatter, so it matches only while the
        // formatted current time is unchanged.
        result = lastUpdateDate.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 累积广告数据
     */
    private void accumulate(String positionId, Callback2 callback, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

            // Resets the count, eCPM and ARPU when the last accumulation was not today. Because
            // the previous ARPU becomes zero, the first nonzero ARPU after a reset differs from it
            // and can fire the callback.
            if (!isDateToday(lastUpdateDate)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            // 累加
            ++showCount;
            // The eCPM is summed exactly in BigDecimal. showCount is incremented but plays no part
            // in the ARPU formula.
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // 由累计eCPM计算ARPU
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // The ARPU computed just above is the eCPM sum times 100 divided by 1000, kept to
            // three decimals and rounded away from zero. For example, 12.5 plus 7.3 gives 19.8,
            // then 1980.0, then 1.980. A sum of 0.00123 gives 0.000123, which rounds up to 0.001.
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            // The callback is considered only while isTodayRecorded holds. compareTo ignores
            // scale, so 1.98 and 1.980 count as unchanged and no callback fires.
            if (isTodayRecorded()) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onArpuChanged(arpu.toString());
                    }
                }
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Stored after the comparison so the next call compares against this value. Stamping
            // today's date keeps the next isDateToday check from resetting.
            accumulativeArpu = arpu;
            lastUpdateDate = dateFormat.format(System.currentTimeMillis());
            // The date string goes into the cacheDayArpu slot, which the constructor reads back as
            // lastUpdateDate.
            String cache = CacheData.serialize(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), lastUpdateDate);
            storage.putString(statsKey, cache);
        } finally {
            // Unlocking in finally releases the lock even if logging, the callback or storage
            // throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getType() {
        int priority;

        long startTime = System.currentTimeMillis();
        // Fixed type value of 10, reported through AdStrategy.
        priority = 10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    @Override
    public void prepare(Callback2 callback) {
        // Nothing is prepared here and the callback is not invoked; tracking happens only in load.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored and nothing is recorded.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368037L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the latest ARPU set by accumulate, or the cached or zero value from the constructor
     * if nothing has been accumulated since startup. It does not drop to zero on a new day until
     * the next accumulate runs.
     */
    public BigDecimal getAccumulativeArpu() {
        long startTime = System.currentTimeMillis();
        BigDecimal arpu = accumulativeArpu;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arpu;
    }

    /**
     * JSON shape of the saved snapshot. JSONField sets the key names, and the numbers are stored
     * as strings so the BigDecimal values keep their exact digits.
     */
    private static class CacheData {
        // 当前广告展示数量
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Fills a fresh CacheData and serializes it with fastjson.
         */
        public static String serialize(int adShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            CacheData data = new CacheData();
            data.adShowCount = adShowCount;
            data.accumulativeEcpm = accumulativeEcpm;
            data.accumulativeArpu = accumulativeArpu;
            data.cacheDayArpu = cacheDayArpu;
            String json = JSON.toJSONString(data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256368036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    public interface EcpmCallback {
        void onEcpm(BigDecimal ecpm);
    }

    /**
     * BigDecimal.valueOf uses the double's Double.toString form, so 12.5 becomes 12.5 rather than
     * a long binary expansion. The callback then runs synchronously on the calling thread.
     */
    public void dispatchEcpm(double ecpm, EcpmCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onEcpm(BigDecimal.valueOf(ecpm));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
