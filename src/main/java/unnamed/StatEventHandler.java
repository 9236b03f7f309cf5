/*
 * Queues statistics work as Handler messages and handles them one at a time in handleMessage. The
 * work is inserting single stats, inserting stats parsed from a JSON batch, clearing the table,
 * and uploading once enough rows are stored. Upload reads and deletes the rows inside one Room
 * transaction through call(), then passes them to a StatUploader built around the given sink. A
 * message that hits a locked database is copied, wrapped in a MessageEnvelope and sent again after
 * a delay, so each case unwraps its payload first.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatDbHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Callable so that runInTransaction can call back into drainStats during an upload.
 */
final class StatEventHandler implements Handler.Callback, Callable {
    private final StatUploader localStore;
    private final Handler handler;

    /**
     * Message codes; dispatchMessage chooses the work by msg.what and ignores any other value.
     */
    private static final int CLEAR_WHAT = 101;
    private static final int BATCH_WHAT = 102;
    private static final int UPLOAD_WHAT = 103;
    private static final int INSERT_WHAT = 104;

    /**
     * Set only after the tracker field has been replaced, so it stays false after a failed attempt
     * and the next message tries again.
     */
    private volatile boolean hooked = false;
    /**
     * May be null; when set, it is asked to flush whenever an upload check finds stored rows.
     */
    private final BufferedFlushable listener;

    StatEventHandler(StatSink sink, BufferedFlushable listener) {
        this.localStore = new StatUploader(sink);
        this.listener = listener;
        this.handler = StatHelper.createHandler(CipherUtil.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Reads a Runnable field of Room's InvalidationTracker by reflection and puts in a wrapper
     * that runs it and logs any Exception instead of letting it propagate. If the field holds
     * null, nothing is replaced. Runs before every message and returns at once after the first
     * success.
     */
    private void hookInvalidationTracker() {
        if (hooked) return;

        try {
            InvalidationTracker invalidationTracker = StatDbHolder.getDatabase().getInvalidationTracker();
            Class<?> clz = invalidationTracker.getClass();
            Field field = clz.getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable original = (Runnable) field.get(invalidationTracker);

            if (null != original) {
                final Runnable hook = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            original.run();
                        } catch (Exception e) {
                            Logger.logException(CipherUtil.decode(new byte[]{}, new byte[]{}), e);
                        }
                    }
                };

                field.set(invalidationTracker, hook);
                hooked = true;
            }
        } catch (Exception e) {
            Logger.logException(CipherUtil.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    private void dispatchMessage(Message event) {
        Object data = event.obj;

        switch (event.what) {
            // The payload is either the Stat itself or, after a lock retry, a MessageEnvelope
            // holding it.
            case INSERT_WHAT: {
                Stat stat = null;
                if (data instanceof MessageEnvelope) {
                    stat = (Stat) ((MessageEnvelope) data).payload;
                } else {
                    stat = (Stat) event.obj;
                }

                try {
                    StatDbHolder.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}) + stat);
            } break;
            case BATCH_WHAT: {
                JSONObject batch = null;
                if (data instanceof MessageEnvelope) {
                    batch = (JSONObject) ((MessageEnvelope) data).payload;
                } else {
                    batch = (JSONObject) data;
                }

                // A null or empty result skips both the insert and the log.
                List<Stat> statList = StatHelper.parseStrings(batch);

                if (null != statList && !statList.isEmpty()) {
                    StatDbHolder.getDao().insertAll(statList);

                    StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}) + statList);
                }
            } break;
            case UPLOAD_WHAT: {
                StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}));

                // requestUpload passes 0, so any non-zero row count goes on to upload. With a
                // batch size of 50 and 30 stored rows, the case stops after the flush request.
                int batchSize = 0;
                if (data instanceof MessageEnvelope) {
                    batchSize = (int) ((MessageEnvelope) data).payload;
                } else {
                    batchSize = (int) data;
                }

                int count = 0;
                try {
                    // A failed count leaves count at 0, which ends the case below without an
                    // upload.
                    count = StatDbHolder.getDao().count();
                } catch (Exception e) {
                    Logger.logException(CipherUtil.decode(new byte[]{}, new byte[]{}), e);
                }

                // Runs before the size check, so a flush is requested even when too few rows are
                // stored to upload.
                if (null != listener && 0 != count) {
                    listener.scheduleFlush(2);
                }

                if (0 == count || count < batchSize) {
                    break;
                }

                IModuleSceneAdService opc = ServiceLocator.getService(IModuleSceneAdService.class);
                // When isDisableAndroidId returns true, the rows stay stored and nothing is
                // uploaded.
                if (opc.isDisableAndroidId()) {
                    StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    break;
                }

                try {
                    // drainStats() runs inside a database transaction via call()
                    List<Stat> statList = (List<Stat>) StatDbHolder.getDatabase().runInTransaction(this);
                    // The rows are already deleted once runInTransaction returns, before the
                    // upload runs.
                    localStore.upload(statList);

                    StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}) + statList);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
            } break;
            case CLEAR_WHAT: {
                StatDbHolder.getDao().reset();
                StatDbHolder.getDao().cleanUp();

                StatHelper.logError(CipherUtil.decode(new byte[]{}, new byte[]{}));
            } break;
        }
    }

    /**
     * On a first failure, the plain payload is wrapped with retryStage 1 and sent again after 3000
     * ms. A message that is already wrapped with stage 1 ends any open transaction and is sent
     * again after 5000 ms with its stage unchanged, so it keeps being retried at that interval
     * while the lock persists. Any other stage rethrows the exception.
     */
    private void retryMessage(Message event, SQLiteDatabaseLockedException e) {
        Object data = event.obj;
        MessageEnvelope envelope = null;

        if (data instanceof MessageEnvelope) {
            envelope = ((StatEventHandler.MessageEnvelope) data);

            if (envelope.retryStage == 1) {
                // Closes a transaction still open on this thread before the message is queued
                // again.
                if (StatDbHolder.getDatabase().inTransaction()) StatDbHolder.getDatabase().endTransaction();

                Logger.debug(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));

                handler.sendMessageDelayed(event, 5000);
            } else {
                throw e;
            }
        } else {
            envelope = new MessageEnvelope();
            envelope.retryStage = 1;
            envelope.payload = data;
            event.obj = envelope;

            Logger.debug(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));

            handler.sendMessageDelayed(event, 3000);
        }
    }

    /**
     * Must run inside runInTransaction so that the read and the delete by session id commit or
     * roll back together. A failed query yields an empty list, and nothing is deleted.
     */
    public List<Stat> drainStats() throws Exception {
        StatDbHolder.getDao().cleanUp();

        List<Stat> statList = null;

        try {
            statList = StatDbHolder.getDao().queryAll();
        } catch (Exception e) {
            statList = new ArrayList<>();
            Logger.logException(CipherUtil.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> ids = new ArrayList<>();

        if (!statList.isEmpty()) {
            for (Stat stat : statList) {
                ids.add(stat.sessionId);
            }

            StatDbHolder.getDao().removeBySessionIds(ids);
        }

        return statList;
    }

    @Override
    public Object call() throws Exception {
        return drainStats();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (null == msg) return false;

        hookInvalidationTracker();

        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles msg after handleMessage returns, so a copy is queued for the
            // retry.
            Message copy = Message.obtain(msg);
            retryMessage(copy, e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        // Returning false lets the Handler's own handleMessage run afterwards.
        return false;
    }

    void recordStat(String label, JSONObject ip) {
        Stat stat = StatHelper.createStat(label, ip);

        // Messages sent without delay are handled in order, so a stat recorded before
        // requestUpload is stored before that upload check counts rows.
        Message msg = handler.obtainMessage(INSERT_WHAT, stat);

        handler.sendMessage(msg);
    }

    void requestClear() {
        Message msg = handler.obtainMessage(CLEAR_WHAT);

        handler.sendMessage(msg);
    }

    void enqueueBatch(JSONObject ip) {
        // The batch is wrapped by CommonParams before it is queued. Parsing into Stat rows happens
        // when the message is handled.
        JSONObject batch = CommonParams.wrap(ip);
        Message msg = handler.obtainMessage(BATCH_WHAT, batch);

        handler.sendMessage(msg);
    }

    void requestUpload() {
        scheduleCheck(0);
    }

    void scheduleCheck(int batchSize) {
        // The int is boxed into msg.obj and unboxed again by the upload case.
        Message msg = handler.obtainMessage(UPLOAD_WHAT, batchSize);

        handler.sendMessage(msg);
    }

    /**
     * Carries a payload through lock retries; retryMessage sets retryStage to 1 when it wraps a
     * message.
     */
    private static class MessageEnvelope {
        int retryStage;
        Object payload;
    }
}
