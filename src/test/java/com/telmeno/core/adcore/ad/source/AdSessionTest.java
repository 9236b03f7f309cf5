package com.telmeno.core.adcore.ad.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.cache.p;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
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

import unnamed.AdSession;
import unnamed.AdTimingListener;

/**
 * The ad session's job: a placement's config (input data) is loaded through the configured sources' loaders,
 * the highest eCPM wins and is shown; with no loadable source or no fill the session fails with the reason.
 * No network has landed in main, so the source and its loader are test-side.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    private final TestSource source = new TestSource();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        AdSourceManager.init(RuntimeEnvironment.getApplication(), null);
        AdSourceManager.add(source);
        p.putPositionConfig(readConfig("/adcore/position_config.json"));
        p.putPositionConfig(readConfig("/adcore/position_config_no_source.json"));
    }

    @Test
    public void highestEcpmThatLoadsWinsAndIsShown() {
        AdSession session = newSession("quiz-reward");
        session.start();
        runUntil(() -> !events.isEmpty());

        assertEquals("loaded", events.get(0));
        AdLoader winner = session.getAdLoader();
        assertEquals("high-price", winner.getPositionId());
        TestLoader lowPrice = source.loader("low-price");
        assertSame(winner, lowPrice.lostTo);
        assertSame(lowPrice, ((TestLoader) winner).wonOver);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        session.showAd(activity);
        assertEquals("showed", events.get(1));
    }

    @Test
    public void configWithoutLoadableSourceOrFillFailsWithTheReason() {
        newSession("quiz-banner").start();
        runUntil(() -> !events.isEmpty());
        assertTrue(events.get(0), events.get(0).startsWith("failed") && events.get(0).contains("quiz-banner"));

        PositionConfigBean onlyFailing = JSON.parseObject("{\"adPositionId\":\"quiz-splash\",\"adConfig\":"
                + "[{\"adPlatform\":\"test-network\",\"adId\":\"fail-no-fill\",\"adType\":5}]}", PositionConfigBean.class);
        p.putPositionConfig(onlyFailing);
        AdSession session = newSession("quiz-splash");
        session.start();
        runUntil(() -> events.size() > 1);
        assertEquals("failed no fill", events.get(1));
        assertNull(session.getAdLoader());
    }

    @Test
    public void secondActiveSessionForThePlacementDoesNotLoadAgain() {
        AdSession first = newSession("quiz-reward");
        AdSession second = newSession("quiz-reward");
        first.resume();
        second.resume();
        runUntil(() -> !events.isEmpty());
        runUntil(() -> false);

        assertEquals("loaded", events.get(0));
        assertEquals(1, events.size());
        // one load of the placement: one loader per configured ad
        assertEquals(3, source.created.size());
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

    private static PositionConfigBean readConfig(String resource) {
        InputStream in = AdSessionTest.class.getResourceAsStream(resource);
        String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        return JSON.parseObject(json, PositionConfigBean.class);
    }

    /** Runs the main looper (and lets the ad core's background threads work) until done, at most 3 s. */
    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 3000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static class TestSource extends AdSource {
        final List<TestLoader> created = new ArrayList<>();

        @Override
        public String getSourceType() {
            return "test-network";
        }

        @Override
        public void init(Context context, w params) {
        }

        @Override
        public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                     AdWorkerParams params, String sceneAdId) {
            TestLoader loader = new TestLoader(context, this, item, listener, params, sceneAdId);
            created.add(loader);
            return loader;
        }

        TestLoader loader(String positionId) {
            for (TestLoader loader : created) {
                if (loader.getPositionId().equals(positionId)) {
                    return loader;
                }
            }
            return null;
        }
    }

    /** Fills unless its code id says it fails; shows at once. */
    private static class TestLoader extends AdLoader {
        AdLoader lostTo;
        AdLoader wonOver;

        TestLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                   AdWorkerParams params, String sceneAdId) {
            super(context, source, item, listener, params, sceneAdId);
        }

        @Override
        protected void loadAd() {
            if (positionId.startsWith("fail")) {
                loadFailStat("no fill");
                loadNext();
            } else {
                adListener.onAdLoaded();
            }
        }

        @Override
        protected void doShow(Activity activity) {
            adListener.onAdShowed();
        }

        @Override
        protected void biddingECPMWin(AdLoader loser) {
            wonOver = loser;
        }

        @Override
        protected void biddingECPMLoss(AdLoader winner) {
            lostTo = winner;
        }
    }
}
