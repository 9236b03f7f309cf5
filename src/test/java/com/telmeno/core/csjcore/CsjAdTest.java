/*
 * Runs CSJ ads through the ad core. Before each test, AdSessionRecorder.startAdCore starts the
 * core with a CSJ app id and a position config read from a test resource. Each AdSessionRecorder
 * names a position, loads it, shows it and lists the callbacks in the order they arrived, so the
 * tests compare whole event sequences. The bid test instead builds a full-screen video loader by
 * hand on the first ad source and catches its win notice on a local HTTP server.
 */
package com.telmeno.core.csjcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSourceManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.AdCoreParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdSessionRecorder;
import unnamed.FullScreenVideoAdWorker;

/** CSJ ads through the ad core, started with a configuration whose only network id is CSJ's. */
@RunWith(RobolectricTestRunner.class)
public class CsjAdTest {
    @Before
    public void startAdCore() {
        AdSessionRecorder.startAdCore(AdCoreParams.builder().csjAppId("csj-app").build(), "/csj_position_config.json");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoFeedAndBannerLoadShowAndCallBackInOrder() {
        AdSessionRecorder reward = new AdSessionRecorder("csj-reward").load();
        reward.show();
        // Dismissing the reward video's dialog ends playback, and the idle delivers the finish,
        // reward and close callbacks.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed"), reward.events);

        AdSessionRecorder feed = new AdSessionRecorder("csj-feed").load();
        feed.show();
        // clickable returns the first view with a click listener in depth-first order; if it finds
        // none, the null fails here.
        clickable(feed.container).performClick();
        assertEquals(List.of("loaded", "showed", "clicked"), feed.events);
        // The session reports which slot it loaded from.
        assertEquals("csj-feed-code", feed.session.getAdLoader().getPositionId());

        // the express banner's "×" chooses its dislike callback's close
        AdSessionRecorder banner = new AdSessionRecorder("csj-banner").load();
        banner.show();
        ArrayList<View> close = new ArrayList<>();
        // findViewsWithText gathers the views whose text matches ×, and the first match is
        // clicked.
        banner.container.findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertEquals(List.of("loaded", "showed", "closed"), banner.events);
    }

    /**
     * Depth-first search: returns the view itself if it has click listeners, otherwise the first
     * such descendant, or null when there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void failedLoadAndFailedBidHandOnToTheNextCodeSlot() {
        // The fallback position's earlier slots fail, one at load and one at bid, and loading
        // moves on to the csj-feed-code slot, whose load is the only event reported.
        AdSessionRecorder fallback = new AdSessionRecorder("csj-fallback").load();
        assertEquals(List.of("loaded"), fallback.events);
        assertEquals("csj-feed-code", fallback.session.getAdLoader().getPositionId());
    }

    @Test
    public void wonBidLoadsItsAdAtItsPriceAndSendsTheWinNotice() throws Exception {
        List<String> notices = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port; the handler records each request path and
        // answers 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            notices.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String win = "http://localhost:" + server.getAddress().getPort() + "/win";
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("csj-bid-code");
        // ecpm 10 is set on the item, and the bid price replaces it once the answer is applied.
        item.setProperty(5);
        item.setEcpm(10);
        AdSessionRecorder recorder = new AdSessionRecorder("csj-reward");
        BidLoader loader = new BidLoader(item, recorder);

        // The win urls go in as a JSON array string; after the bid the ecpm reads 2345, the bid
        // price, not the item's 10.
        loader.bid(2345, JSON.toJSONString(List.of(win)));
        assertEquals(2345, loader.getEcpm(), 0);
        assertEquals(List.of("loaded"), recorder.events);

        loader.win();
        // The notice reaches the server on the server's own thread, so the test polls for up to
        // 2000 ms until a request has been recorded.
        AdSessionRecorder.runUntil(() -> !notices.isEmpty(), 2000);
        server.stop(0);
        assertEquals(List.of("/win"), notices);
    }

    /** A CSJ full-screen video loader whose bid answer the test hands in, calling back to the recorder. */
    private static class BidLoader extends FullScreenVideoAdWorker {
        BidLoader(PositionConfigBean.PositionConfigItem item, AdSessionRecorder recorder) {
            // The loader uses the first registered ad source, the CSJ one that the configuration
            // started in setup.
            super(recorder.activity, AdSourceManager.getSources().get(0), item, recorder, new AdWorkerParams(), "scene");
        }

        /** As the bid answer's handler does: the answer's adm, then the result. */
        void bid(double price, String winUrls) {
            // adm is the inherited field the result is applied from; the idle lets the posted load
            // callback reach the recorder.
            adm = "adm";
            applyBiddingResult(adm, price, winUrls, null);
            idle();
        }

        void win() {
            biddingECPMWin(null);
        }
    }
}
