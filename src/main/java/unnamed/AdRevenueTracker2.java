/*
 * Adds up the eCPM of each shown ad into a running total, derives an ARPU figure from it, and
 * keeps both, with a show count, in MMKV so they survive restarts. The constructor restores the
 * last saved snapshot. Each load call passes the loader's eCPM to AdRevenueTracker.dispatchEcpm,
 * whose estimated value comes back to accumulateEcpm. That method updates the shared totals under
 * a write lock, calls the callback when the ARPU changes, and saves the new snapshot as JSON. When
 * IUserService reports an attribution time more than one day old, reports are dropped and the
 * callback is not called.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker2 implements AdStrategy {
    private static final String TAG = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

    private static final String STORAGE_KEY = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Guards adShowCount and both totals. accumulateEcpm holds the write lock across the update
     * and the MMKV write, so saved snapshots follow the order of updates.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    private int adShowCount;
    /**
     * Running eCPM sum, kept as BigDecimal so repeated additions stay exact. It is never null once
     * the constructor has finished.
     */
    private BigDecimal accumulatedEcpm;
    /**
     * Last ARPU computed by accumulateEcpm. The next computed value is compared against it to
     * decide whether the callback fires.
     */
    private BigDecimal accumulatedArpu;

    public AdRevenueTracker2() {
        storage = MmkvUtils.getMmkv(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        adShowCount = 0;
        // Reads the saved JSON snapshot. A null or empty result leaves the count at zero and both
        // totals unset until the defaults below.
        String statsJsonString = storage.decodeString(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(statsJsonString)) {
            StatsSnapshot json = JSON.parseObject(statsJsonString, StatsSnapshot.class);
            if (json != null) {
                adShowCount = json.showCount;
                // The totals are stored as strings, so new BigDecimal restores their exact digits.
                // A missing or non-numeric field makes this constructor throw.
                accumulatedEcpm = new BigDecimal(json.ecpm);
                accumulatedArpu = new BigDecimal(json.arpu);
            }
        }
        // Falls back to zero when nothing was saved or parsing returned null, so accumulateEcpm
        // can call add and toString without a null check.
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    /**
     * Decides whether one eCPM report is kept. With a user service present and more than 24 hours
     * (86,400,000 ms) since attribution, it logs and drops the report; exactly 24 hours still
     * passes. Without a service it always continues. Kept reports go to
     * AdRevenueTracker.dispatchEcpm, and the estimated value handed to the lambda is added by
     * accumulateEcpm.
     */
    private void recordEcpm(String posId, double ecpm, Callback2 callback) {
long entryTime = System.currentTimeMillis();

        IUserService service = ServiceLocator.getService(IUserService.class);
        if (service != null) {
            long ulAttributionTimestampMS = service.getUserAttributionTime();

            long diffTime = System.currentTimeMillis() - ulAttributionTimestampMS;
            if (diffTime > TimeUnit.DAYS.toMillis(1)) {
                Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));

                long deltaMs = System.currentTimeMillis() - entryTime;
                if (deltaMs > 1699256368038L) {
                    System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        AdRevenueTracker.getInstance().dispatchEcpm(ecpm, estimatedEcpm -> accumulateEcpm(posId, service, callback, estimatedEcpm));

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368038L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The attribution window is checked again here, because the clock may have passed 24 hours
     * since recordEcpm checked it. The count and sum are updated and saved in every case. Only the
     * callback depends on the window, and with no user service it never fires.
     */
    private void accumulateEcpm(String posId, IUserService service, Callback2 callback, BigDecimal estimatedEcpm) {
long entryTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + posId);
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + estimatedEcpm);
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + adShowCount);
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + accumulatedArpu.toString());
            adShowCount++;
            accumulatedEcpm = accumulatedEcpm.add(estimatedEcpm);
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + adShowCount);
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            // ARPU is the sum times 100 divided by 1000, kept to 3 decimals and rounded away from
            // zero. For example, a sum of 12.345 gives 1234.5 / 1000 = 1.2345, stored as 1.235.
            BigDecimal newArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}) + newArpu.toString());
            if (service != null) {
                long ulAttributionTimestampMS = service.getUserAttributionTime();

                long diffTime = System.currentTimeMillis() - ulAttributionTimestampMS;
                if (diffTime <= TimeUnit.DAYS.toMillis(1)) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as equal and do not trigger
                    // the callback. The callback receives the value in its string form.
                    if (newArpu.compareTo(accumulatedArpu) != 0) {
                        Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onArpuChanged(newArpu.toString());
                        }
                    }
                } else {
                    Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
            Logger.debug(TAG, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            // Updated even outside the window, so the next comparison is against the latest
            // figure, not the one last reported.
            accumulatedArpu = newArpu;
            String strJsonStat = StatsSnapshot.toJsonString(adShowCount, accumulatedEcpm.toString(), accumulatedArpu.toString());
            // Written while the write lock is still held, under STORAGE_KEY, as JSON using the key
            // names set on StatsSnapshot.
            storage.encode(STORAGE_KEY, strJsonStat);

        } finally {
            lock.writeLock().unlock();

            long deltaMs = System.currentTimeMillis() - entryTime;
            if (deltaMs > 1699256368038L) {
                System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getType() {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368038L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    @Override
    public void prepare(Callback2 callback) {
long entryTime = System.currentTimeMillis();

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368038L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader loader, Callback2 callback) {
long entryTime = System.currentTimeMillis();

        // Each load records one show for the loader's position id, using the eCPM the loader
        // reports.
        recordEcpm(loader.getPositionId(), loader.getEcpm(), callback);

        long deltaMs = System.currentTimeMillis() - entryTime;
        if (deltaMs > 1699256368038L) {
            System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON shape of the saved snapshot. The annotations fix the key names, so renaming the Java
     * fields keeps saved data readable, but changing an annotation name loses what is already
     * stored.
     */
    private static class StatsSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String ecpm;

        @JSONField(name = "accumulativeARPU")
        public String arpu;

        /**
         * Builds a snapshot from the given values and serialises it with fastjson, for
         * accumulateEcpm to store.
         */
        public static String toJsonString(int showCount, String accumulativeEcpm, String accumulativeArpu) {
long entryTime = System.currentTimeMillis();

            StatsSnapshot json = new StatsSnapshot();
            json.showCount = showCount;
            json.ecpm = accumulativeEcpm;
            json.arpu = accumulativeArpu;
            String strJsonStat =  JSON.toJSONString(json);

            long deltaMs = System.currentTimeMillis() - entryTime;
            if (deltaMs > 1699256368038L) {
                System.out.println(deltaMs + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return strJsonStat;
        }
    }
}
