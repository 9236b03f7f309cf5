package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Test
    public void logsAtEachLevelOnlyWhenEnabled() {
        // The enabled switch is static, so each test sets it first instead of relying on test
        // order.
        Logger.setEnabled(false);
        Logger.debug("t", "off");
        Logger.error("t", "off");
        // While disabled, neither debug nor error writes anything under the tag.
        assertTrue(ShadowLog.getLogsForTag("t").isEmpty());

        Logger.setEnabled(true);
        Logger.debug("t", "d");
        Logger.info("t", "i");
        Logger.warn("t", "w");
        Logger.error("t", "e");
        List<Integer> levels = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("t")) {
            levels.add(item.type);
        }
        // Each method logs at its own android.util.Log level, in the order called.
        assertEquals(List.of(Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR), levels);
    }

    @Test
    public void splitsALongMessageIntoChunks() {
        Logger.setEnabled(true);
        // A message of 2 × CHUNK_SIZE + 10 characters splits into two full chunks and a
        // 10-character tail, three log lines in all.
        String msg = new String(new char[Logger.CHUNK_SIZE * 2 + 10]).replace('\0', 'x');
        Logger.info("long", msg);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("long");
        assertEquals(3, logs.size());
        assertEquals(Logger.CHUNK_SIZE, logs.get(0).msg.length());
        assertEquals(10, logs.get(2).msg.length());
    }
}
