/*
 * Drives real activities through Robolectric and reads what the lifecycle watcher changes in
 * shared state: the privacy flag in SpUtils, the ad provider's foreground flag and UsageTimer's
 * running total. One test covers the whole sequence, because the watcher counts started activities
 * across the process and the steps must run in this order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.AdProvider;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The watcher that AppInitializer.init registers on the Application: MainActivity's creation agrees the privacy
 * terms, the first started activity brings the app to the foreground, only the last stopped one would send it
 * to the background. The watcher is registered on the process's first Application: a sandbox of its own gives one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.lifecyclewatcher")
public class ActivityLifecycleWatcherTest {
    @Test
    public void mainActivityAgreesPrivacyFirstStartBringsForegroundOtherStopsDont() {
        AdProvider ads = ComponentManager.Companion.getInstance().getAdProvider();
        // Created but not started, this activity leaves the app in the background, as the two
        // checks below show.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).create();
        assertFalse(SpUtils.getInstance().isPrivacyAgreed());
        assertFalse(ads.getForeground());

        // setup runs create, start and resume, so MainActivity is both created and started here.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(SpUtils.getInstance().isPrivacyAgreed());
        assertTrue(ads.getForeground());
        // The timer now runs: one second of clock advance adds exactly 1000 ms.
        assertEquals(1000, timed(UsageTimer.getInstance()));

        // not the last one stopped: still in the foreground. (The last stop can't be run here: with the hidden
        // strings, UsageTimer's duration and the watcher's flag share the key "", and getBoolean throws.)
        other.start();
        // Because the other activity was started first, stopping main still leaves one started
        // activity, so the count never reaches zero.
        main.pause().stop();
        assertTrue(ads.getForeground());
        // Still in the foreground, so the timer is still counting.
        assertEquals(1000, timed(UsageTimer.getInstance()));
    }

    /** How much of a second the usage timer counts. */
    private static long timed(UsageTimer timer) {
        // Reads the total, advances Robolectric's clock by one second and returns the difference:
        // 1000 while the timer runs, 0 while it is paused.
        long before = timer.getTotalDuration();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return timer.getTotalDuration() - before;
    }
}
