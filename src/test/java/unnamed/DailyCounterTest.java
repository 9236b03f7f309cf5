/*
 * Exercises DailyCounter's increment and load against its stored record. As the JSON written below
 * shows, field a is the day's count, b is the running total and c is the time of the last count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily count grows within a day and starts again at 1 on a new day, while the total keeps growing. */
@RunWith(RobolectricTestRunner.class)
public class DailyCounterTest {
    @Test
    public void countsPerDayAndInAll() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's clock, read by isToday
        MMKV store = MMKV.mmkvWithID("");
        // Removing the stored record first makes load return null, so both counts start from zero.
        store.remove("");
        assertNull(DailyCounter.INSTANCE.load());

        DailyCounter.INSTANCE.increment();
        DailyCounter.INSTANCE.increment();
        assertEquals(2, DailyCounter.INSTANCE.load().getA());
        assertEquals(2, DailyCounter.INSTANCE.load().getB());

        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L;
        // A record dated two days back, with counts 5 and 9, stands for a stale day. The next
        // increment starts a again at 1 and carries b on to 10.
        store.encode("", "{\"a\":5,\"b\":9,\"c\":" + twoDaysAgo + "}");
        DailyCounter.INSTANCE.increment();
        DailyCountRecord record = DailyCounter.INSTANCE.load();
        assertEquals(1, record.getA());
        assertEquals(10, record.getB());
    }
}
