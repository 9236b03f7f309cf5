/*
 * Before each test, starts the ad core with only Sigmob credentials and a placement config from
 * the test resources, then drives placements through AdSessionRecorder. load starts a session and
 * waits for its first event, and show plays the ad. The recorder's event list is then compared
 * whole, so both the set of callbacks and their order are checked. The interstitial differs from
 * the rewarded video only in having no rewarded event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Sigmob ads through the ad session: the ad core started with only a Sigmob app id makes the Sigmob source,
 * a placement's config (input data) is loaded through its factory's loaders and shown on the SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdsTest {

    @Before
    public void startAdCore() {
        // Both tests rely on this: each starts from a core set up with the same app id, key and
        // config file.
        AdSessionRecorder.startAdCore(AdCoreParams.builder().sigmobAppId("sigmob-app").sigmobAppKey("sigmob-key").build(), "/sigmob/position_configs.json");
    }

    @Test
    public void rewardedVideoAndInterstitialLoadAndShowWithTheirCallbacksInOrder() {
        AdSessionRecorder reward = load("sigmob-reward");
        assertTrue(reward.session.getAdLoader() instanceof SigmobRewardVideoAdWorker);
        // the first ad of the placement, which the SDK refuses, handed on to the next
        assertEquals("sigmob-reward-1", reward.session.getAdLoader().getPositionId());
        reward.show();
        AdSessionRecorder.runUntil(() -> reward.events.contains("closed"), 5000);
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed"), reward.events);

        AdSessionRecorder interstitial = load("sigmob-interstitial");
        assertTrue(interstitial.session.getAdLoader() instanceof WindInterstitialAdWorker);
        interstitial.show();
        AdSessionRecorder.runUntil(() -> interstitial.events.contains("closed"), 5000);
        assertEquals(List.of("loaded", "showed", "video finished", "reward finished", "closed"), interstitial.events);
    }

    @Test
    public void s2sBiddingThatGetsNoBidFallsBackToTheNextAd() {
        AdSessionRecorder splash = load("sigmob-splash-bidding");
        assertEquals("sigmob-splash-1", splash.session.getAdLoader().getPositionId());
        // The splash session's loader belongs to a stratify group whose first loader is the
        // bidding one. That loader failed, which is why the session holds the next ad.
        AdLoader bidding = splash.session.getAdLoader().getParentAdLoaderStratifyGroup().getLoaders().get(0);
        // the bid request's failure (504), not an error of the loader
        assertTrue(bidding.getLoadFailMessage(), bidding.getLoadFailMessage().startsWith("504"));
        splash.show();
        assertEquals(List.of("loaded", "showed"), splash.events);
    }

    /** Starts the placement's session and runs until its first callback, at most 5 s: it must be the load. */
    static AdSessionRecorder load(String placement) {
        AdSessionRecorder recorder = new AdSessionRecorder(placement);
        recorder.session.start();
        // The 5000 ms cap keeps a callback that never comes from hanging the test. If the first
        // event is not the load, the recorder's failure text becomes the assertion message.
        AdSessionRecorder.runUntil(() -> !recorder.events.isEmpty(), 5000);
        assertEquals(recorder.failure, "loaded", recorder.events.get(0));
        return recorder;
    }
}
