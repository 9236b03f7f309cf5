/*
 * Tracks ad clicks for apps that were not installed at click time, keyed by package name, saves
 * them to MMKV as JSON, and polls on a background handler thread until each package is installed
 * or its record expires. For an installed package, the stored statistics bean is read back, marked
 * as an install and reported. addEvent adds a record and schedules an immediate check, while
 * startChecks resumes checking the records the constructor restored from disk. Each check saves
 * the map asynchronously and reposts itself one minute later while records remain. Both public
 * entry points do nothing when install tracking is disabled in the AdCoreConfig params.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.basis.utils.StorageHelper;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallTracker {

    private static final String TAG = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by package name, so a second click for the same package replaces the earlier record
     * and its click time. The concurrent map lets the retry thread iterate and remove entries
     * while addEvent may put from another thread and persist serializes the map on the executor.
     */
    private final Map<String, AdClickRecord> records = new ConcurrentHashMap<>();
    /**
     * Obtained once in the constructor and used both to restore records at startup and to save
     * them after every check.
     */
    private final MMKV store;

    private static final String DEFAULT_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String RECORDS_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by the first scheduleCheck and reused afterwards; it stays null until then,
     * so postTask must not be reached before scheduleCheck has run.
     */
    private DelayedWorkThread retryThread;

    /**
     * Holder idiom: the single tracker, and the disk read in its constructor, are created on the
     * first getInstance call, and class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final InstallTracker INSTANCE = new InstallTracker();
    }

    public static InstallTracker getInstance() {
        long timestamp = System.currentTimeMillis();
        InstallTracker instance = InstanceHolder.INSTANCE;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1699256367914L) System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        long timestamp1 = System.currentTimeMillis() - timestamp;
        if (timestamp1 > 1699256367915L) System.out.println(timestamp1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    // Drops expired records, reports installed packages and re-checks the rest every minute
    private void checkInstalls() {

        long timestamp = System.currentTimeMillis();

        if (records.isEmpty()) {
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (AdCoreConfig.isDebug()) {
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + records);
        }


        Iterator<String> iter = records.keySet().iterator();

        // 待删除
        List<String> toDelete = new ArrayList<>();

        while (iter.hasNext()) {

            String pkg = iter.next();

            AdClickRecord rec = records.get(pkg);

            // 过期记录
            if (rec.isExpired()) {
                Logger.info(TAG, pkg + CipherUtil.decode(new byte[]{}, new byte[]{}));
                toDelete.add(pkg);
                continue;
            }

            // 安装上报
            if (AppUtils.isAppInstalled(pkg)) {
                Logger.info(TAG, pkg + CipherUtil.decode(new byte[]{}, new byte[]{}));
                // info holds the JSON that addRecord wrote from the event's bean. It is parsed
                // back, flagged as an install and reported. A record whose info is null is still
                // removed, but nothing is reported for it.
                String info = records.get(pkg).getInfo();

                if (info != null) {
                    StatisticsAdBean bean = GsonUtils.fromJson(info, StatisticsAdBean.class);
                    bean.setInstall(true);
                    AdStatisticsReporter.reportAdClick2(bean);
                }

                toDelete.add(pkg);
            }
            else {
                Logger.info(TAG, pkg + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String pkg : toDelete) {
            records.remove(pkg);
        }

        // The map is saved after every pass, even when nothing was removed; the write runs on
        // AsyncExecutor, so this thread does not wait for it.
        postPersist();

        if (!records.isEmpty()) {
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            {
            long timestamp1 = System.currentTimeMillis();
            // continue retry
            retryThread.postTask(1000 * 60L);
            long duration = System.currentTimeMillis() - timestamp1;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        } else {
            // Once no records remain, nothing is posted, so polling stops until addEvent or
            // startChecks schedules it again.
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long duration1 = System.currentTimeMillis() - timestamp;
        if (duration1 > 1699256367915L)
            System.out.println(duration1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void persist() {
        long timestamp = System.currentTimeMillis();
        // The whole map is serialized each time and replaces the previous stored value under
        // RECORDS_KEY.
        store.encode(RECORDS_KEY, GsonUtils.toJson(records));
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1699256367915L)
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void addRecord(AdRecord rec) {

        long timestamp = System.currentTimeMillis();

        AdClickRecord record = new AdClickRecord();
        String pkg = rec.getPackageName();

        // A package that is already installed at click time is not tracked, so no record is added
        // and no install report will ever be produced for it.
        if (AppUtils.isAppInstalled(pkg)) {
            Logger.info(TAG, pkg + CipherUtil.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        record.setPackageName(pkg);
        // The click time comes from the event's own timestamp, not from the current clock.
        record.setClickTime(rec.getTimestamp());
        record.setInfo(GsonUtils.toJson(rec.bean));
        records.put(pkg, record);

        // Schedules a zero-delay check, which replaces any pending one-minute retry, so a new
        // click triggers a check right away.
        scheduleCheck();
        long duration1 = System.currentTimeMillis() - timestamp;
        if (duration1 > 1699256367915L)
            System.out.println(duration1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void scheduleCheck() {

        long timestamp = System.currentTimeMillis();

        // The first call builds and starts the thread. startThread must run before postTask,
        // because the handler is created there.
        if (retryThread == null) {
            retryThread = new DelayedWorkThread(() -> checkInstalls());
            {
                long timestamp1 = System.currentTimeMillis();
                retryThread.startThread();
                long duration = System.currentTimeMillis() - timestamp1;
                if (duration > 1699256367915L)
                    System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Called from addRecord right after a put, and from startChecks only when records exist,
        // so in both paths a check is posted.
        if (!records.isEmpty()) {
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));

            {
                long timestamp1 = System.currentTimeMillis();
                retryThread.postTask(0);
                long duration = System.currentTimeMillis() - timestamp1;
                if (duration > 1699256367915L)
                    System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration2 = System.currentTimeMillis() - timestamp;
        if (duration2 > 1699256367915L)
            System.out.println(duration2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void postPersist() {

        long timestamp = System.currentTimeMillis();
        AsyncExecutor.getInstance().execute(() -> persist());
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1699256367915L)
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void startChecks() {

        long timestamp = System.currentTimeMillis();
        if (!AdCoreConfig.getParams().isInstallTrackingEnabled()) {
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // With nothing restored from disk, the worker thread is not started at all.
        if (records.isEmpty()) {
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        scheduleCheck();
        long duration1 = System.currentTimeMillis() - timestamp;
        if (duration1 > 1699256367915L)
            System.out.println(duration1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void addEvent(AdRecord rec) {

        long timestamp = System.currentTimeMillis();

        if (!AdCoreConfig.getParams().isInstallTrackingEnabled()) {
            Logger.info(TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A null event is ignored, and this check runs only after the enabled check.
        if (rec == null) {
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }

        addRecord(rec);
        long duration1 = System.currentTimeMillis() - timestamp;
        if (duration1 > 1699256367915L)
            System.out.println(duration1 + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private InstallTracker() {

        // Restores records from a previous run. A missing or empty string leaves the map empty,
        // and a null parse result is ignored.
        store = StorageHelper.getInstance().getMmkv(CipherUtil.decode(new byte[]{}, new byte[]{}));
        String json = store.decodeString(CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            Map<String, AdClickRecord> map = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            if (map != null) {
                records.putAll(map);
            }
        }

    }

    /**
     * A HandlerThread that runs one fixed task, posted through a handler bound to its own looper.
     */
    private static class DelayedWorkThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorkThread(Runnable task) {
            super(CipherUtil.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void postTask(long ms) {

            long timestamp = System.currentTimeMillis();
            // Passing null removes every pending callback and message on this handler, so the new
            // post replaces any older scheduled check.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, ms);
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        private void startThread() {

            long timestamp = System.currentTimeMillis();
            // getLooper waits until the started thread has prepared its looper, so the handler
            // posts onto the background thread. start may run only once, which the null check on
            // retryThread in scheduleCheck ensures.
            start();
            if (handler == null) {
                handler = new Handler(this.getLooper());
            }
            long duration = System.currentTimeMillis() - timestamp;
            if (duration > 1699256367915L)
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
