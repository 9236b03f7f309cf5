/*
 * Runs GDT placements end to end through AdSessionRecorder sessions: load, show, then driving
 * clicks and close on the rendered views while checking the recorded callback order. A second test
 * builds GdtNativeExpressAd directly from parsed config items to check how updateEcpmPrice sets
 * the ecpm in bidding and non-bidding configs. findText locates rendered views by their text so
 * the tests can click them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSourceManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.AdCoreParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * GDT ads through the ad session: the ad core started with only a GDT app id makes the GDT source, a
 * placement's config (input data) is loaded through its factory's loaders and shown on the SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {

    @Before
    public void startAdCore() {
        // Runs before each test: starts the ad core with only a GDT app id and the placement
        // configs read from the test resource.
        AdSessionRecorder.startAdCore(AdCoreParams.builder().gdtAppId("gdt-app").build(), "/gdt/position_configs.json");
    }

    @Test
    public void templateNativeAndRewardedAdsLoadAndShowWithTheirCallbacksInOrder() {
        // SigmobAdsTest.load is reused to create a session for the placement and load it.
        AdSessionRecorder feed = SigmobAdsTest.load("gdt-feed");
        assertTrue(feed.session.getAdLoader() instanceof GdtNativeExpressAd);
        // the first ad of the placement, which the SDK refuses, handed on to the next
        assertEquals("gdt-feed-1", feed.session.getAdLoader().getPositionId());
        feed.show();
        // Waits up to 5 s for rendering to report "showed" before looking for the ad's views.
        AdSessionRecorder.runUntil(() -> feed.events.contains("showed"), 5000);
        TextView adText = findText(feed.container, "gdt-feed-1");
        // Clicking the ad's text and then the close mark drives the clicked and closed callbacks,
        // in that order after showed.
        adText.performClick();
        findText(feed.container, "×").performClick();
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), feed.events);

        // a native ad, its views registered at load and again at render, shows once
        AdSessionRecorder nativeAd = SigmobAdsTest.load("gdt-native");
        nativeAd.show();
        // Waits up to 1 s for any third event. Although its views are registered twice, the native
        // ad must still report only loaded and showed.
        AdSessionRecorder.runUntil(() -> nativeAd.events.size() > 2, 1000);
        assertEquals(List.of("loaded", "showed"), nativeAd.events);

        AdSessionRecorder reward = SigmobAdsTest.load("gdt-reward");
        assertTrue(reward.session.getAdLoader() instanceof RewardAd);
        reward.show();
        AdSessionRecorder.runUntil(() -> reward.events.contains("closed"), 5000);
        // The order checked is video finished, then rewarded and reward finished, then closed.
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed"), reward.events);
    }

    @Test
    public void ecpmIsTheAdsPriceInFenWhenBiddingElseItsPriceLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The only difference from the config below is property 5, which makes this the bidding
        // case. The price passed to updateEcpmPrice is in fen and is divided by 100, so 1234
        // becomes 12.34.
        PositionConfigBean.PositionConfigItem bidding = JSON.parseObject(
                "{\"adPlatform\":\"\",\"adId\":\"gdt-bid\",\"adType\":12,\"ecpm\":1,\"property\":5}",
                PositionConfigBean.PositionConfigItem.class);
        GdtNativeExpressAd biddingAd = new GdtNativeExpressAd(activity, AdSourceManager.getSource(""), bidding, null,
                new AdWorkerParams(), "scene");
        biddingAd.updateEcpmPrice(1234, "9");
        assertEquals(12.34, biddingAd.getEcpm(), 0.001);

        PositionConfigBean.PositionConfigItem waterfall = JSON.parseObject(
                "{\"adPlatform\":\"\",\"adId\":\"gdt-level\",\"adType\":12,\"ecpm\":1}",
                PositionConfigBean.PositionConfigItem.class);
        GdtNativeExpressAd waterfallAd = new GdtNativeExpressAd(activity, AdSourceManager.getSource(""), waterfall,
                null, new AdWorkerParams(), "scene");
        // In the non-bidding config the level string is used instead: "8.5" gives 8.5 and the 1234
        // is not used.
        waterfallAd.updateEcpmPrice(1234, "8.5");
        assertEquals(8.5, waterfallAd.getEcpm(), 0.001);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string. It returns null when nothing matches, so a missing view makes the following
     * performClick throw.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
