/*
 * Starts the ad core with only a Baidu app id and the placements in baidu_placements.json before
 * each test. It then loads and shows sessions through AdSessionRecorder and checks the order of
 * the callbacks, the fallback between one placement's ads, and how a price string is parsed.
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

/** Baidu ads through the ad core, from placements given as test data: the ad core configured with a Baidu app id only. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdsTest {
    @Before
    public void startAdCoreWithBaiduOnly() {
        AdSessionRecorder.startAdCore(AdCoreParams.builder().baiduAppSid("baidu-app-sid").build(), "/bdks/baidu_placements.json");
    }

    @Test
    public void templateFeedAndRewardedVideoLoadShowAndReportInOrder() {
        AdSessionRecorder feed = new AdSessionRecorder("baidu-feed").load();
        assertEquals(Collections.singletonList("loaded"), feed.events);
        feed.show();
        // The feed's view is the container's first child; clicking it must report "clicked" after
        // "showed".
        feed.container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), feed.events);

        AdSessionRecorder reward = new AdSessionRecorder("baidu-reward").load();
        reward.show();
        // The rewarded video's whole sequence is recorded during show, which idles the main looper
        // before returning.
        assertEquals(Arrays.asList("loaded", "showed", "rewarded", "video finished", "reward finished", "closed"), reward.events);
    }

    @Test
    public void aFailedLoadHandsOnToTheNextAdAndTheLastFailureEndsTheSession() {
        // the banner loader loads nothing, the second names no position: the third is the ad
        AdSessionRecorder fallback = new AdSessionRecorder("baidu-fallback").load();
        assertEquals(Collections.singletonList("loaded"), fallback.events);
        assertEquals("baidu-express-2", fallback.session.getAdLoader().getPositionId());

        AdSessionRecorder none = new AdSessionRecorder("baidu-none").load();
        // Every ad of this placement fails, so the session ends with exactly one "failed".
        assertEquals(Collections.singletonList("failed"), none.events);
    }

    @Test
    public void theAdsPriceLevelIsReadInCents() {
        // Built with null arguments, because only parseEcpm is called on it.
        BaiduRewardVideoLoader loader = new BaiduRewardVideoLoader(null, null, null, null, null, null);
        // "250" cents parses to 2.5; an empty string gives -1 and a non-number gives -2, so a
        // missing price and an unreadable one stay apart.
        assertEquals(2.5, loader.parseEcpm("250"), 0);
        assertEquals(-1, loader.parseEcpm(""), 0);
        assertEquals(-2, loader.parseEcpm("not a price"), 0);
    }
}
