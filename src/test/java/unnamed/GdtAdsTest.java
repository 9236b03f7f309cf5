package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

/**
 * GDT ads through the ad session: the ad core started with only a GDT app id makes the GDT source, a
 * placement's config (input data) is loaded through its factory's loaders and shown on the SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        w params = w.O().J0("gdt-app").q();
        AdCoreConfig.init(RuntimeEnvironment.getApplication(), params);
        AdSourceManager.init(RuntimeEnvironment.getApplication(), params);
        InputStream in = GdtAdsTest.class.getResourceAsStream("/gdt/position_configs.json");
        String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        for (PositionConfigBean config : JSON.parseArray(json, PositionConfigBean.class)) {
            p.putPositionConfig(config);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void templateAdAndRewardedVideoLoadAndShowWithTheirCallbacksInOrder() {
        AdSession feed = load("gdt-feed");
        assertTrue(feed.getAdLoader() instanceof GdtNativeExpressAd);
        // the first ad of the placement, which the SDK refuses, handed on to the next
        assertEquals("gdt-feed-1", feed.getAdLoader().getPositionId());
        feed.showAd(activity);
        SigmobAdsTest.runUntil(() -> events.contains("showed"));
        TextView adText = findText(container, "gdt-feed-1");
        adText.performClick();
        findText(container, "×").performClick();
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), events);

        events.clear();
        AdSession reward = load("gdt-reward");
        assertTrue(reward.getAdLoader() instanceof RewardAd);
        reward.showAd(activity);
        SigmobAdsTest.runUntil(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "showed", "video finished", "rewarded", "reward finished", "closed"), events);
    }

    @Test
    public void ecpmIsTheAdsPriceInFenWhenBiddingElseItsPriceLevel() {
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
        waterfallAd.updateEcpmPrice(1234, "8.5");
        assertEquals(8.5, waterfallAd.getEcpm(), 0.001);
    }

    private AdSession load(String adPosition) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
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
            public void onAdClicked() {
                events.add("clicked");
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
        SigmobAdsTest.runUntil(() -> !events.isEmpty());
        assertEquals("loaded", events.get(0));
        return session;
    }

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
