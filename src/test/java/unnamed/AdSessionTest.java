package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The ad session's job, on an ad core started with CSJ's id only and the placements' configs as input data:
 * of the code slots that load, the highest eCPM wins and is shown; no loadable source or no fill fails with the
 * reason; a second active session for a placement that is loading does not load it again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    @Before
    public void startAdCore() {
        AdSessionRecorder.startAdCore(AdCoreParams.builder().csjAppId("csj-app").build(), "/adcore/position_config.json");
    }

    @Test
    public void highestEcpmThatLoadsWinsAndIsShown() {
        AdSessionRecorder reward = new AdSessionRecorder("quiz-reward").load();
        assertEquals(List.of("loaded"), reward.events);
        assertEquals("reward-high", reward.session.getAdLoader().getPositionId());

        reward.show();
        AdSessionRecorder.runUntil(() -> reward.events.size() > 1, 2000);
        assertEquals("showed", reward.events.get(1));
    }

    @Test
    public void refusedRewardAndFailedShowReachTheSessionsListener() throws Exception {
        AdSessionRecorder reward = new AdSessionRecorder("quiz-reward").load();
        // the loader's listener, as the network's SDK answers a reward it refuses and a show it could not make
        Field field = AdLoader.class.getDeclaredField("adListener");
        field.setAccessible(true);
        IAdListener2 loaderListener = (IAdListener2) field.get(reward.session.getAdLoader());
        loaderListener.onStimulateFail(new ErrorInfo());
        loaderListener.onAdShowFailed();
        assertEquals(List.of("loaded", "not rewarded", "show failed"), reward.events);
    }

    @Test
    public void noLoadableSourceOrNoFillFailsWithTheReason() {
        AdSessionRecorder banner = new AdSessionRecorder("quiz-banner").load();
        assertEquals("failed", banner.events.get(0));
        assertTrue(banner.failure, banner.failure.contains("quiz-banner"));

        AdSessionRecorder splash = new AdSessionRecorder("quiz-splash").load();
        assertEquals("failed", splash.events.get(0));
        assertTrue(splash.failure, splash.failure.contains("code id is empty"));
        assertNull(splash.session.getAdLoader());
    }

    @Test
    public void secondActiveSessionForALoadingPlacementDoesNotLoadIt() {
        AdSessionRecorder first = new AdSessionRecorder("quiz-reward");
        AdSessionRecorder second = new AdSessionRecorder("quiz-reward");
        first.session.resume();
        second.session.resume();
        AdSessionRecorder.runUntil(() -> first.session.getAdLoader() != null, 2000);
        AdSessionRecorder.runUntil(() -> second.session.getAdLoader() != null, 2000);

        assertEquals(List.of("loaded"), first.events);
        assertEquals(List.of(), second.events);
        assertNull(second.session.getAdLoader());
    }

    @Test
    public void stoppedSessionFreesItsNetworksLoadingSlot() {
        AdSessionRecorder stopped = new AdSessionRecorder("quiz-reward");
        stopped.session.start();
        stopped.session.stop();
        AdSessionRecorder next = new AdSessionRecorder("quiz-reward");
        next.session.start();
        AdSessionRecorder.runUntil(() -> next.session.getAdLoader() != null, 2000);
        assertEquals("reward-high", next.session.getAdLoader().getPositionId());
    }
}
