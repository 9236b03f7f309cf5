/*
 * Runs Kuaishou placements from test data through AdSessionRecorder sessions and checks the
 * callback order for feed and rewarded ads. It also checks which ad a placement settles on when an
 * earlier load or a bid fails, read from the loaded ad's position id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.adcore.core.AdCoreParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Kuaishou ads through the ad core, from placements given as test data: the ad core configured with a Kuaishou app id only. */
@RunWith(RobolectricTestRunner.class)
public class KuaiShouAdsTest {
    @Before
    public void startAdCoreWithKuaiShouOnly() {
        // Runs before each test, with the placements read from the test resource.
        AdSessionRecorder.startAdCore(AdCoreParams.builder().kuaiShouAppId("ks-app-id").build(), "/bdks/kuaishou_placements.json");
    }

    @Test
    public void feedAndRewardedVideoLoadShowAndReportInOrder() {
        AdSessionRecorder feed = new AdSessionRecorder("ks-feed").load();
        // load alone records only "loaded".
        assertEquals(Collections.singletonList("loaded"), feed.events);
        feed.show();
        feed.container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), feed.events);

        AdSessionRecorder reward = new AdSessionRecorder("ks-reward").load();
        reward.show();
        // For Kuaishou, rewarded comes before video finished, then reward finished and closed.
        assertEquals(Arrays.asList("loaded", "showed", "rewarded", "video finished", "reward finished", "closed"), reward.events);
    }

    @Test
    public void aFailedLoadHandsOnToTheNextAd() {
        AdSessionRecorder fallback = new AdSessionRecorder("ks-fallback").load();
        assertEquals(Collections.singletonList("loaded"), fallback.events);
        // The placement's earlier ad fails to load, so the session moves on, and the ad that
        // loaded has position id 1003.
        assertEquals("1003", fallback.session.getAdLoader().getPositionId());
    }

    @Test
    public void aBidThatFailsHandsOnToTheAdLoadedWithoutBidding() {
        AdSessionRecorder bidding = new AdSessionRecorder("ks-bidding").load();
        assertEquals(Collections.singletonList("loaded"), bidding.events);
        // The bidding ad fails, and the ad loaded without bidding, position 1005, is the one the
        // session keeps.
        assertEquals("1005", bidding.session.getAdLoader().getPositionId());
    }
}
