/*
 * Drives the UsageTimer singleton with onStart and onStop on the clock Robolectric controls,
 * checking that only the time between the two calls is added to the total.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UsageTimerTest {
    @Test
    public void countsForegroundTimeOnlyBetweenStartAndStop() {
        UsageTimer timer = UsageTimer.getInstance();
        // Read first, because the singleton may already hold time from earlier calls in the same
        // process.
        long before = timer.getTotalDuration();

        timer.onStart();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(before + 5000, timer.getTotalDuration());
        timer.onStop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        assertEquals(before + 5000, timer.getTotalDuration());

        timer.onStart();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        timer.onStop();
        assertEquals(before + 8000, timer.getTotalDuration());
    }
}
