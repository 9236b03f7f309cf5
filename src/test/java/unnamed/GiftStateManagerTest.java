/*
 * Tests GiftStateManager's eligibility rules and its pending flow. Each case builds a fresh
 * manager over preference values written beforehand. A gift already received is settled at once
 * through the state provider and a sticky StatusEvent. Otherwise, a value submitted while waiting
 * goes to the server, and the outcome reaches the shared GiftResultReceiver. GiftQuotaChecker's
 * rules are checked as a plain function.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.GiftResultReceiver;
import com.syvetor.basis.utils.PrefsHelper;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiftStateManagerTest {
    /**
     * The receiver handed out by the component manager, shared by every test. getHadValue shows
     * whether any result has reached it.
     */
    private final GiftResultReceiver receiver = ComponentManager.Companion.getInstance().getGiftResultReceiver();

    /** A new start: the manager caches its eligibility for the life of the process. */
    private GiftStateManager fresh(boolean enabled, boolean forced, boolean received) throws Exception {
        // Clears the singleton's private instance field by reflection, so the next getInstance
        // builds a new manager.
        Field instance = GiftStateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("gift_enabled", enabled);
        prefs.putBoolean("gift_forced", forced);
        prefs.putBoolean("gift_received", received);
        // The three switches are written and applied before getInstance, which is where the new
        // manager takes them up.
        prefs.apply();
        return GiftStateManager.getInstance();
    }

    @Test
    public void eligibilityFollowsTheSwitchesAndTheGiftAlreadyReceived() throws Exception {
        // A disabled gift is never eligible. When enabled, a forced gift is eligible even if
        // already received; otherwise it is eligible only if not yet received.
        assertFalse(fresh(false, true, false).isEligible());
        assertTrue(fresh(true, true, true).isEligible());
        assertFalse(fresh(true, false, true).isEligible());
        assertTrue(fresh(true, false, false).isEligible());

        // Sticky events are cleared so the StatusEvent read below is the one handlePending posts.
        EventBus.getDefault().removeAllStickyEvents();
        // For a gift already received, handlePending marks it received in the state provider and
        // posts hasGift false, without delivering anything to the receiver.
        fresh(true, false, true).handlePending();
        assertFalse(receiver.getHadValue());
        assertTrue(ComponentManager.Companion.getInstance().getStateProvider().getGiftReceived());
        assertFalse(EventBus.getDefault().getStickyEvent(StatusEvent.class).hasGift);
    }

    @Test
    public void aValueArrivingWhileWaitingAsksTheServerAndItsFailureReachesTheReceiver() throws Exception {
        GiftStateManager manager = fresh(true, false, false);
        // The gift is not yet received, so handlePending leaves the manager waiting.
        // submitValue(7), arriving then, starts the server request.
        manager.handlePending();
        manager.submitValue(7);
        // the server's address is a hidden string: the request fails, back on the main thread
        for (int i = 0; i < 500 && !receiver.getHadValue(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure reaches the receiver as a value with no gift, and the sticky status says the
        // same.
        assertTrue(receiver.getHadValue());
        assertFalse(receiver.getHasGift());
        assertFalse(EventBus.getDefault().getStickyEvent(StatusEvent.class).hasGift);
    }

    @Test
    public void quotaRulesMatchCoinTypeAndFreeCount() {
        // The first argument selects the rule, and 3 matches none, so it is refused. Types 0 and 1
        // each pass and then fail when one count changes; type 2 passes both listed cases.
        assertTrue(GiftQuotaChecker.canUseGift(0, 0, 2, 2));
        assertFalse(GiftQuotaChecker.canUseGift(0, 1, 2, 2));
        assertTrue(GiftQuotaChecker.canUseGift(1, 2, 1, 0));
        assertFalse(GiftQuotaChecker.canUseGift(1, 2, 2, 0));
        assertTrue(GiftQuotaChecker.canUseGift(2, 1, 0, 1));
        assertTrue(GiftQuotaChecker.canUseGift(2, 2, 0, 0));
        assertFalse(GiftQuotaChecker.canUseGift(3, 0, 2, 2));
        // nothing stored yet: the check has no rules to go on
        assertFalse(GiftQuotaChecker.checkGiftQuota(true));
    }
}
