/*
 * Resolves a device identifier, called a blackbox here, from the FMAgent SDK and hands it to
 * callers through ResultCallback. init starts the SDK on a dispatch thread, where a synchronous
 * onEvent result and a later SDK callback each store a Pair in initResult or eventResult. Both
 * paths go through dispatchResult. requestDeviceId answers at once from those results, from a
 * stored string, or when the saved interval is zero; otherwise it queues the callback and waits
 * that interval. The static flag loading marks that the current batch of queued callbacks has been
 * answered; the first delivery wins, and any later path sees the flag and skips.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdHelper {
    /**
     * Used as the tag for every Logger.info call in this class except the one inside the SDK
     * callback.
     */
    public static final String LOG_TAG = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final int UNKNOWN_SOURCE = -1, SOURCE_CACHE = 0, SOURCE_SDK = 1;

    /**
     * Each Pair holds an identifier and its source constant. eventResult is set by the SDK
     * callback and initResult by the synchronous call after init; readCachedId checks eventResult
     * first.
     */
    public static Pair<String, Integer> initResult, eventResult;
    /**
     * Reset by init, so elapsed times reported afterwards measure from SDK start rather than from
     * class load.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Stays null until some path delivers a result, and may then hold an empty string.
     */
    private static String deviceId;
    private static final List<ResultCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * loading is reset by each requestDeviceId and set once that request is answered. reported
     * makes dispatchResult send its timing report only once per process.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false), reported = new AtomicBoolean(false);

    /**
     * Returns whatever the last delivery stored, without starting a lookup.
     */
    public static String getDeviceId() {
        long t1 = System.currentTimeMillis();
        String result = deviceId;
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1699256368123L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the newest SDK identifier, or an empty string if neither SDK path has finished. Each
     * hit is reported with the source of the Pair it came from.
     */
    private static String readCachedId() {
        long t3 = System.currentTimeMillis();
        if (eventResult != null) {
            AnalyticsReporter.logAndReport(true, eventResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = eventResult.first;
            long cost = System.currentTimeMillis() - t3;
            if (cost > 1699256368123L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (initResult != null) {
            AnalyticsReporter.logAndReport(true, initResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = initResult.first;
            long cost = System.currentTimeMillis() - t3;
            if (cost > 1699256368123L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - t3;
        if (cost > 1699256368123L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Clearing loading first reopens delivery, so an SDK result arriving after this call can still
     * answer the queued callback.
     */
    public static void requestDeviceId(ResultCallback callback) {
        long t4 = System.currentTimeMillis();
        Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + callback);
        loading.set(false);
        // A null callback only marks the request as answered, which makes isReady return true.
        if (callback == null) {
            loading.set(true);
            long cost = System.currentTimeMillis() - t4;
            if (cost > 1699256368123L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String cachedId = readCachedId();
        if (TextUtils.isEmpty(cachedId)) {
            long timestamp = MmkvStore.getTimestamp();
            // A stored identifier counts only if its timestamp is less than 604800000 ms old, that
            // is 7 × 24 × 3600 × 1000. A value stored 8 days ago is ignored.
            if (System.currentTimeMillis() - timestamp < 604800000L) { // 7天内
                cachedId = MmkvStore.getSecondaryString();
                Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + cachedId);
            } else {
                Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        long interval = MmkvStore.getCounter();
        Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + interval);
        // Answers at once when an identifier is known. An interval of 0 means no waiting, so the
        // callback gets an empty string if nothing is cached.
        if (!TextUtils.isEmpty(cachedId) || interval == 0) {
            loading.set(true);
            deviceId = cachedId;
            callback.onResult(cachedId);
            AnalyticsReporter.logAndReport(!TextUtils.isEmpty(cachedId), -1, SystemClock.elapsedRealtime() - startTime);
            Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + cachedId);
        } else {
            // Example with interval 3000: the callback is queued. If the SDK callback yields "abc"
            // at 1200 ms, dispatchResult sets loading and answers it. At 3000 ms the delayed task
            // sees loading and returns.
            callbacks.add(callback);
            ThreadHandlers.postBackgroundDelayed(() -> {
                long t1 = System.currentTimeMillis();
                // The task stops if an SDK result already answered the queue, or if nothing is
                // queued.
                if (loading.get() || callbacks.size() < 1) {
                    long cost = System.currentTimeMillis() - t1;
                    if (cost > 1699256368123L) {
                        System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Delivery runs on the main thread, the same place dispatchResult delivers, so the
                // loading check and clearing of the queue happen in one place.
                ThreadHandlers.postMain(() -> {
                    long t2 = System.currentTimeMillis();
                    loading.set(true);
                    // After the wait this accepts even an empty identifier, so every queued caller
                    // gets an answer.
                    String deviceId2 = readCachedId();
                    deviceId = deviceId2;
                    for (ResultCallback c : callbacks) {
                        c.onResult(deviceId2);
                    }
                    Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + deviceId2 + CipherUtil.decode(new byte[]{}, new byte[]{}) + callbacks.size());
                    callbacks.clear();
                    AnalyticsReporter.logAndReport(!TextUtils.isEmpty(deviceId2), -1, SystemClock.elapsedRealtime() - startTime);
                    long cost = System.currentTimeMillis() - t2;
                    if (cost > 1699256368123L) {
                        System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1699256368123L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }, interval);
        }
        long cost = System.currentTimeMillis() - t4;
        if (cost > 1699256368123L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before requestDeviceId can get an SDK identifier. Until then only the stored string
     * or the zero-interval path can answer.
     */
    public static void init(Context context) {
        long t5 = System.currentTimeMillis();
        Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        // Builds production options without collecting the installed package list or sensor data.
        TDOption build = new FMAgent.Builder()
                // 设置生产环境
                .production(true)
                // 不采集安装包列表
                .disableInstallPackageList()
                // 不采集传感器信息
                .disableSensor()
                .callback(new FMCallback() {
                    @Override
                    public void onEvent(String blackbox) {
                        long t6 = System.currentTimeMillis();
                        Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}) + blackbox);
                        // Identifiers from this callback are tagged SOURCE_CACHE and take priority
                        // in readCachedId.
                        eventResult = new Pair<>(blackbox, SOURCE_CACHE);
                        dispatchResult(blackbox, SOURCE_CACHE, startTime);
                        // Only non-empty identifiers are persisted, so an empty callback result
                        // never overwrites the stored fallback.
                        if (!TextUtils.isEmpty(blackbox)) {
                            MmkvStore.setSecondaryString(blackbox);
                        }
                        // Every callback identifier, even an empty one, is also posted through
                        // BlackPkgNetController.
                        BlackPkgNetController controller = new BlackPkgNetController(context);
                        controller.postBlackbox(blackbox, null, null);
                        long cost = System.currentTimeMillis() - t6;
                        if (cost > 1699256368122L) {
                            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        ThreadHandlers.dispatchNow(() -> {
            long t7 = System.currentTimeMillis();
            try {
                // A failed init is logged and not rethrown, so the onEvent call below still runs.
                FMAgent.init(context, build);
            } catch (Exception e) {
                Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }


            // The identifier returned directly is tagged SOURCE_SDK. Either this value or the
            // callback value may reach dispatchResult first.
            String blackbox = FMAgent.onEvent(context);
            Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}) + blackbox);
            initResult = new Pair<>(blackbox, SOURCE_SDK);
            dispatchResult(blackbox, SOURCE_SDK, startTime);
            long cost = System.currentTimeMillis() - t7;
            if (cost > 1699256368123L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - t5;
        if (cost > 1699256368123L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once the current request has been answered, or after a null callback. False again after
     * each new requestDeviceId until delivery.
     */
    public static boolean isReady() {
        long t7 = System.currentTimeMillis();
        boolean isReady = loading.get();
        long cost = System.currentTimeMillis() - t7;
        if (cost > 1699256368123L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * The startTime parameter hides the field, so the report uses the start time captured when the
     * result was produced.
     */
    private static void dispatchResult(final String deviceId, final int source, final long startTime) {
        long t8 = System.currentTimeMillis();
        ThreadHandlers.postMain(() -> {
            long t9 = System.currentTimeMillis();
            // Delivers only a non-empty identifier, only when callers are waiting, and only if
            // nothing has answered them yet. An SDK result that arrives before any request just
            // stays in its Pair for readCachedId.
            if (!TextUtils.isEmpty(deviceId) && callbacks.size() > 0 && !loading.get()) {
                loading.set(true);
                DeviceIdHelper.deviceId = deviceId;
                for (ResultCallback c : callbacks) {
                    c.onResult(deviceId);
                }
                callbacks.clear();
                AnalyticsReporter.logAndReport(!TextUtils.isEmpty(deviceId), -1, SystemClock.elapsedRealtime() - startTime);
                Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + deviceId + CipherUtil.decode(new byte[]{}, new byte[]{}) + source);
            }
            // The timed report below is sent by the first dispatchResult, whether or not it
            // delivered and even for an empty identifier.
            if (reported.get()) {
                long cost = System.currentTimeMillis() - t9;
                if (cost > 1699256368123L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            reported.set(true);
            AnalyticsReporter.reportTimed(false, SystemClock.elapsedRealtime() - startTime, source);
            long cost = System.currentTimeMillis() - t9;
            if (cost > 1699256368123L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - t8;
        if (cost > 1699256368123L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the wait used by later requestDeviceId calls, in milliseconds. Zero makes them
     * answer at once.
     */
    public static void saveInterval(long interval) {
        long t10 = System.currentTimeMillis();
        Logger.info(LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + interval);
        MmkvStore.setCounter(interval);
        long cost = System.currentTimeMillis() - t10;
        if (cost > 1699256368123L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the identifier on the calling thread or the main thread, and it may be an empty
     * string.
     */
    public interface ResultCallback {
        void onResult(String deviceId);
    }
}
