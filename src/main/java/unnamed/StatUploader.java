/*
 * Turns a batch of cached Stat records into one JSON payload and hands it to a StatSink. Null or
 * empty lists, and lists for which StatHelper.buildPayload returns null, produce no submission.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatUploader {
    private final StatSink sink;
    /**
     * Milliseconds since boot, read once at construction and passed with every batch. It is
     * monotonic and unaffected by wall-clock changes.
     */
    private final long startRealtime;

    StatUploader(StatSink sink) {
        this.sink = sink;
        this.startRealtime = SystemClock.elapsedRealtime();
    }

    void upload(List<Stat> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null || list.isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256367812L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The same start time goes with each batch, so payload times stay relative to this
        // uploader's creation.
        JSONObject buildPayload = StatHelper.buildPayload(list, this.startRealtime);
        if (buildPayload == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1699256367812L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.sink.submit(buildPayload);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256367812L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
