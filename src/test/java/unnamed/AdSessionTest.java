package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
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
 * The ad session's job, on an ad core started with CSJ's id only and the placements' configs as input data:
 * of the code slots that load, the highest eCPM wins and is shown; no loadable source or no fill fails with the
 * reason; a second active session for a placement that is loading does not load it again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    private final List<String> events = new ArrayList<>();

    @Before
    public void startAdCore() {
        Application app = RuntimeEnvironment.getApplication();
        AdCoreConfig.init(app, w.O().O0("csj-app").q());
        AdSourceManager.init(app, AdCoreConfig.getParams());
        InputStream data = getClass().getResourceAsStream("/adcore/position_config.json");
        String json = new Scanner(data, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        for (PositionConfigBean config : JSON.parseArray(json, PositionConfigBean.class)) {
            p.putPositionConfig(config);
        }
    }

    @Test
    public void highestEcpmThatLoadsWinsAndIsShown() {
        AdSession session = newSession("quiz-reward");
        session.start();
        runUntil(() -> !events.isEmpty());
        assertEquals(List.of("loaded"), events);
        assertEquals("reward-high", session.getAdLoader().getPositionId());

        session.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        runUntil(() -> events.size() > 1);
        assertEquals("showed", events.get(1));
    }

    @Test
    public void noLoadableSourceOrNoFillFailsWithTheReason() {
        newSession("quiz-banner").start();
        runUntil(() -> !events.isEmpty());
        assertTrue(events.get(0), events.get(0).startsWith("failed") && events.get(0).contains("quiz-banner"));

        AdSession session = newSession("quiz-splash");
        session.start();
        runUntil(() -> events.size() > 1);
        assertTrue(events.get(1), events.get(1).startsWith("failed") && events.get(1).contains("code id is empty"));
        assertNull(session.getAdLoader());
    }

    @Test
    public void secondActiveSessionForALoadingPlacementDoesNotLoadIt() {
        AdSession first = newSession("quiz-reward");
        AdSession second = newSession("quiz-reward");
        first.resume();
        second.resume();
        runUntil(() -> first.getAdLoader() != null);
        runUntil(() -> second.getAdLoader() != null);

        assertEquals(List.of("loaded"), events);
        assertNull(second.getAdLoader());
    }

    @Test
    public void stoppedSessionFreesItsNetworksLoadingSlot() {
        AdSession stopped = newSession("quiz-reward");
        stopped.start();
        stopped.stop();
        AdSession next = newSession("quiz-reward");
        next.start();
        runUntil(() -> next.getAdLoader() != null);
        assertEquals("reward-high", next.getAdLoader().getPositionId());
    }

    private AdSession newSession(String adPosition) {
        return new AdSession(RuntimeEnvironment.getApplication(), new SceneAdRequest(adPosition), new AdWorkerParams(),
                new AdTimingListener() {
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
                });
    }

    /** Runs the main looper, letting the ad core's background threads work, until done or 2 s have passed. */
    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 2000;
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
