package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.cache.p;
import com.telmeno.core.adcore.ad.source.AdSourceManager;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.w;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Sigmob ads through the ad session: the ad core started with only a Sigmob app id makes the Sigmob source,
 * a placement's config (input data) is loaded through its factory's loaders and shown on the SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdsTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        w params = w.O().c1("sigmob-app").p("sigmob-key").q();
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), params);
        AdSourceManager.init(RuntimeEnvironment.getApplication(), params);
        InputStream in = SigmobAdsTest.class.getResourceAsStream("/sigmob/position_configs.json");
        String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        for (PositionConfigBean config : JSON.parseArray(json, PositionConfigBean.class)) {
            p.putPositionConfig(config);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardedVideoAndInterstitialLoadAndShowWithTheirCallbacksInOrder() {
        AdSession reward = load("sigmob-reward", new AdWorkerParams());
        assertTrue(reward.getAdLoader() instanceof RewardVideoAdWorker3);
        // the first ad of the placement, which the SDK refuses, handed on to the next
        assertEquals("sigmob-reward-1", reward.getAdLoader().getPositionId());
        reward.showAd(activity);
        runUntil(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed"), events);

        events.clear();
        AdSession interstitial = load("sigmob-interstitial", new AdWorkerParams());
        assertTrue(interstitial.getAdLoader() instanceof WindInterstitialAdWorker);
        interstitial.showAd(activity);
        runUntil(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "showed", "video finished", "reward finished", "closed"), events);
    }

    @Test
    public void s2sBiddingThatGetsNoBidFallsBackToTheNextAd() {
        AdWorkerParams params = new AdWorkerParams();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params.setBannerContainer(container);
        AdSession splash = load("sigmob-splash-bidding", params);
        assertEquals("sigmob-splash-1", splash.getAdLoader().getPositionId());
        AdLoader bidding = splash.getAdLoader().getParentAdLoaderStratifyGroup().getLoaders().get(0);
        // the bid request's failure (504), not an error of the loader
        assertTrue(bidding.getLoadFailMessage(), bidding.getLoadFailMessage().startsWith("504"));
        splash.showAd(activity);
        assertEquals(List.of("loaded", "showed"), events);
    }

    private AdSession load(String adPosition, AdWorkerParams params) {
        AdSession session = new AdSession(activity, new SceneAdRequest(adPosition), params, new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed " + message);
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }

            @Override
            public void onVideoFinish() {
                events.add("video finished");
            }

            @Override
            public void onStimulateSuccess() {
                events.add("rewarded");
            }

            @Override
            public void onRewardFinish() {
                events.add("reward finished");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        session.start();
        runUntil(() -> !events.isEmpty());
        assertEquals("loaded", events.get(0));
        return session;
    }

    /** Runs the main looper (and lets background threads answer) until done, at most 5 s. */
    static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
