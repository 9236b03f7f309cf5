package com.telmeno.core.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.AdConfigCache;
import com.telmeno.core.adcore.ad.source.AdSourceManager;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.AdRewardInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AbstractAdRenderer;
import unnamed.NativeAdData;
import unnamed.NativeAdWrapper;

/** Loaded ads drawn in their placement's style (CSJ's loaders over its stand-in), the factory's choice of style, the splash. */
@RunWith(RobolectricTestRunner.class)
public class AdStyleRenderTest {
    private Activity activity;
    private FrameLayout container;
    private final int[] closed = new int[1];

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AdCoreConfig.init(app, AdCoreParams.builder().csjAppId("csj-app").build());
        AdSourceManager.init(app, AdCoreConfig.getParams());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @Test
    public void loadedFeedAdShowsInItsStyleAndClosesFromItsButton() {
        show("feed", 5, 1);
        View ad = container.getChildAt(0);
        assertEquals("feed-code", ((TextView) ad.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
        assertEquals("feed-code", ((TextView) ad.findViewById(R.id.ad_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_tag).getVisibility());
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.advanced_view_container)).getChildCount());

        ad.findViewById(R.id.close_btn).performClick();
        assertEquals(1, closed[0]);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialCountsDownAndClosesFromItsButton() {
        show("interstitial", 6, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView countdown = dialog.findViewById(R.id.native_interction_countdown_text);
        assertEquals("3", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, countdown.getVisibility());

        dialog.findViewById(R.id.naive_interction_ad_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void factoryPicksTheStyleByTheAdsImages() {
        assertTrue(NativeAdLayFactory.getNativeAdRender(1, activity, container, ad()) instanceof NativeAdStyleNoneBanner);
        assertTrue(NativeAdLayFactory.getInteractionRender(8, activity, container, ad()) instanceof InteractionStyleNoBanner);
        assertTrue(NativeAdLayFactory.getNativeAdRender(4, activity, container, ad("a.png")) instanceof NativeAdStyle3);

        NativeAdData<?> twoImages = ad("a.png", "b.png");
        INativeAdRender render = NativeAdLayFactory.getNativeAdRender(4, activity, container, twoImages);
        assertTrue(render instanceof NativeAdStyle4);
        render.setNativeDate(twoImages);
        LinearLayout images = render.getAdContainer().findViewById(R.id.multiple_img_container);
        assertEquals(View.VISIBLE, images.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, images.getChildAt(2).getVisibility());
    }

    @Test
    public void marqueeShowsOnlyWhenAsked() {
        INativeAdRender render = new NativeAdStyle11(activity, container, 2);
        View marquee = render.getAdContainer().findViewById(R.id.adMarqueeView);
        render.setDisplayMarquee(true);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        render.setDisplayMarquee(false);
        assertEquals(View.GONE, marquee.getVisibility());
    }

    @Test
    public void aWrappedAdKeepsItsPlaceAndSizeAmongItsSiblings() {
        INativeAdRender render = new NativeAdStyle11(activity, container, 2);
        LinearLayout parent = new LinearLayout(activity);
        parent.addView(render.getAdContainer(), new LinearLayout.LayoutParams(-1, 300));
        parent.addView(new View(activity));
        ViewGroup wrapper = new NativeAdWrapper(render).getAdContainer();
        assertEquals(0, parent.indexOfChild(wrapper));
        assertEquals(300, wrapper.getLayoutParams().height);
        assertEquals(wrapper, render.getAdContainer().getParent());
    }

    @Test
    public void splashRingClosesTheAdAfterThreeSeconds() {
        SplashStyle splash = new SplashStyle(activity, container);
        container.addView(splash.getAdContainer());
        splash.setNativeDate(ad("a.png"));
        assertEquals("title", ((TextView) splash.getAdContainer().findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());

        assertEquals(0, closed[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, closed[0]);
        assertEquals(0, container.getChildCount());
    }

    /** Loads the placement's one CSJ code slot (its ad type and style as given) and shows it. */
    private void show(String position, int adType, int adStyle) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId(position + "-code");
        item.setAdType(adType);
        item.setAdStyle(adStyle);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionId(position);
        config.setAdConfig(Collections.singletonList(item));
        AdConfigCache.putPositionConfig(config);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(position), params, listener());
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NativeAdData<?> ad(String... imageUrls) {
        return new AbstractAdRenderer<Object>(new Object(), listener()) {
            @Override public String getCallToAction() { return "brand"; }
            @Override public View createAdView() { return null; }
            @Override public int getIconResId() { return 0; }
            @Override public String getTitle() { return "open"; }
            @Override public String getDescription() { return "description"; }
            @Override public String getIconUrl() { return null; }
            @Override public List<String> getImageUrls() { return Arrays.asList(imageUrls); }
            @Override public String getPlatformName() { return "test"; }
            @Override public String getAdId() { return "title"; }
            @Override public boolean isVideoAd() { return false; }
            @Override public void loadAd() { }
        };
    }

    private IAdListener2 listener() {
        return new IAdListener2() {
            @Override public void onAdLoaded() { }
            @Override public void onAdFailed(String msg) { }
            @Override public void onAdShowed() { }
            @Override public void onAdShowFailed() { }
            @Override public void onAdClicked() { }
            @Override public void onAdClosed() { closed[0]++; }
            @Override public void onRewardFinish() { }
            @Override public void onVideoFinish() { }
            @Override public void onStimulateSuccess() { }
            @Override public void onSkippedVideo() { }
            @Override public void onAdShowFailed(ErrorInfo errorInfo) { }
            @Override public void onStimulateFail(ErrorInfo errorInfo) { }
            @Override public void onAdExtraReward(AdRewardInfo adRewardInfo) { }
        };
    }
}
