package com.telmeno.core.csjcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.p;
import com.telmeno.core.adcore.ad.source.AdSourceManager;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.AdRewardInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.w;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import unnamed.AdSession;
import unnamed.FullScreenVideoAdWorker;

/** CSJ ads through the ad core, started with a configuration whose only network id is CSJ's. */
@RunWith(RobolectricTestRunner.class)
public class CsjAdTest {
    private Application app;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void startAdCore() {
        app = RuntimeEnvironment.getApplication();
        AdCoreConfig.init(app, w.O().O0("csj-app").q());
        AdSourceManager.init(app, AdCoreConfig.getParams());
        InputStream data = getClass().getResourceAsStream("/csj_position_config.json");
        String json = new Scanner(data, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        for (PositionConfigBean config : JSON.parseArray(json, PositionConfigBean.class)) {
            p.putPositionConfig(config);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private AdSession session(String position, List<String> events) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new AdSession(activity, new SceneAdRequest(position), params, new Recorder(events));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoAndFeedLoadShowAndCallBackInOrder() {
        List<String> events = new ArrayList<>();
        AdSession reward = session("csj-reward", events);
        reward.start();
        idle();
        reward.showAd(activity);
        idle();
        Dialog video = ShadowDialog.getLatestDialog();
        video.dismiss();
        idle();
        assertEquals(List.of("loaded", "showed", "videoFinish", "stimulateSuccess", "rewardFinish", "closed"), events);

        events.clear();
        AdSession feed = session("csj-feed", events);
        feed.start();
        idle();
        feed.showAd(activity);
        idle();
        clickable(container).performClick();
        assertEquals(List.of("loaded", "showed", "clicked"), events);
        assertEquals("csj-feed-code", feed.getAdLoader().getPositionId());
    }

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
        List<String> events = new ArrayList<>();
        AdSession session = session("csj-fallback", events);
        session.start();
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            idle();
            sleep();
        }
        assertEquals(List.of("loaded"), events);
        assertEquals("csj-feed-code", session.getAdLoader().getPositionId());
    }

    @Test
    public void wonBidLoadsItsAdAtItsPriceAndSendsTheWinNotice() throws Exception {
        List<String> notices = Collections.synchronizedList(new ArrayList<>());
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
        item.setProperty(5);
        item.setEcpm(10);
        List<String> events = new ArrayList<>();
        BidLoader loader = new BidLoader(item, events);

        loader.bid(2345, JSON.toJSONString(List.of(win)));
        assertEquals(2345, loader.getEcpm(), 0);
        assertEquals(List.of("loaded"), events);

        loader.win();
        for (int i = 0; i < 100 && notices.isEmpty(); i++) {
            idle();
            sleep();
        }
        server.stop(0);
        assertEquals(List.of("/win"), notices);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A CSJ full-screen video loader whose bid answer the test hands in. */
    private class BidLoader extends FullScreenVideoAdWorker {
        BidLoader(PositionConfigBean.PositionConfigItem item, List<String> events) {
            super(activity, AdSourceManager.getSources().get(0), item, new Recorder(events), new AdWorkerParams(), "scene");
        }

        /** As the bid answer's handler does: the answer's adm, then the result. */
        void bid(double price, String winUrls) {
            adm = "adm";
            applyBiddingResult(adm, price, winUrls, null);
            idle();
        }

        void win() {
            biddingECPMWin(null);
        }
    }

    private static class Recorder implements IAdListener2 {
        private final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed " + msg);
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdShowFailed() {
            events.add("showFailed");
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            events.add("showFailed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onRewardFinish() {
            events.add("rewardFinish");
        }

        @Override
        public void onVideoFinish() {
            events.add("videoFinish");
        }

        @Override
        public void onStimulateSuccess() {
            events.add("stimulateSuccess");
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            events.add("stimulateFail");
        }

        @Override
        public void onSkippedVideo() {
            events.add("skipped");
        }

        @Override
        public void onAdExtraReward(AdRewardInfo adRewardInfo) {
        }
    }
}
