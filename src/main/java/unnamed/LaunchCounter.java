/*
 * Process-wide singleton that counts app launches and records whether a first-launch event has
 * been reported, mirroring both values in an MMKV store. The constructor loads the saved count and
 * flag, and incrementCount and setLoaded write each change back. reportFirstLaunch sets the
 * in-memory flag before posting the event, so calls made while the request is pending skip
 * posting. On success the flag is persisted through setLoaded. On failure only the in-memory flag
 * is cleared, so a later call can retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.basis.utils.StorageHelper;
import com.syvetor.vipgift.CipherUtil;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动次数记录器
 */
public final class LaunchCounter {

    private static final String countKey = CipherUtil.decode(new byte[]{},new byte[]{});

    private static final String loadedKey = CipherUtil.decode(new byte[]{},new byte[]{});

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder { private static final LaunchCounter instance = new LaunchCounter(); }

    public static LaunchCounter getInstance() {
        long startTime = System.currentTimeMillis();
        LaunchCounter instance = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Atomic so that increments from different threads are not lost. Writing the value to storage
     * is a separate step.
     */
    private final AtomicLong count = new AtomicLong(0);

    private final AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * 获取已加载
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = loaded.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置已加载
     */
    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded.set(loaded);
        // Persisting the flag lets it survive restarts, because the constructor reads it back.
        MMKV mmkv = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{},new byte[]{}));
        mmkv.encode(loadedKey, loaded);
        Logger.debug(CipherUtil.decode(new byte[]{},new byte[]{}),CipherUtil.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加启动次数
     */
    public void incrementCount() {
        long startTime = System.currentTimeMillis();
        // incrementAndGet returns the new value. For example, a stored count of 4 becomes 5, and 5
        // is written.
        long currentCount = count.incrementAndGet();
        MMKV mmkv = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{},new byte[]{}));
        mmkv.encode(countKey, currentCount);
        Logger.debug(CipherUtil.decode(new byte[]{},new byte[]{}),CipherUtil.decode(new byte[]{},new byte[]{})+ currentCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取启动次数
     */
    public long getCount() {
        long startTime = System.currentTimeMillis();
        // The count is logged through AtomicLong's toString before the value is read.
        Logger.debug(CipherUtil.decode(new byte[]{},new byte[]{}),CipherUtil.decode(new byte[]{},new byte[]{})+ count);
        long result = count.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 未上报时发送上报事件
     */
    public void reportFirstLaunch() {
        long startTime = System.currentTimeMillis();
        // The constructor is private, so this is the same object as this.
        if (!LaunchCounter.getInstance().isLoaded()) {
            // Set before posting so that a second call made while the request is in flight sees
            // true and skips.
            loaded.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(CipherUtil.decode(new byte[]{},new byte[]{}), true);
                // On success, setLoaded(true) writes the flag to storage. Until then only memory
                // holds true, so if the app restarts before success, the event is reported again.
                com.telmeno.core.sensorsdata.EventReportNetController.getInstance().postEvent(jsonObject, object -> {
                    long callbackStartTime = System.currentTimeMillis();
                    LaunchCounter.getInstance().setLoaded(true);
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1699256367970L) {
                        System.out.println(callbackElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }, e -> onReportError(e));
            } catch (JSONException e) {
                // A failure to build the JSON payload is rethrown unchecked to the caller.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367970L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the in-memory flag and leaves the stored value untouched, so the next
     * reportFirstLaunch call in this process posts again.
     */
    private void onReportError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        loaded.set(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367970L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores the saved count and flag, defaulting to 0 and false when nothing is stored yet, as
     * on a first run.
     */
    private LaunchCounter() {
        MMKV mmkv = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{},new byte[]{}));
        count.set(mmkv.decodeLong(CipherUtil.decode(new byte[]{},new byte[]{}), 0));
        loaded.set(mmkv.decodeBool(CipherUtil.decode(new byte[]{},new byte[]{}), false));
    }
}
