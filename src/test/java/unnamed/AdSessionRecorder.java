/*
 * Test helper around AdSession. It builds an activity whose content is a FrameLayout that also
 * serves as the banner container, and creates the session with itself as the listener. Every
 * listener callback becomes a label in events. startAdCore must run before any recorder loads, so
 * that the ad core has its network ids and placement configs. load and runUntil then pump the main
 * looper while the ad core's threads finish, and show idles it once after showing.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.cache.AdConfigCache;
import com.telmeno.core.adcore.ad.source.AdSourceManager;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.AdRewardInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A test's ad session on one placement, over an activity whose banner container the ads show in, recording the
 * callbacks the session hands on, by name, and the reason of its failure.
 */
public final class AdSessionRecorder implements IAdListener2 {
    /**
     * Labels in arrival order; both onAdShowFailed overloads record the same label.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Field initialisers run in declaration order, so the activity exists before the container
     * that needs it as its context.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final FrameLayout container = new FrameLayout(activity);
    public final AdSession session;
    /**
     * Set only by onAdFailed; it stays null when the load succeeds.
     */
    public String failure;

    public AdSessionRecorder(String placement) {
        // Attaching the container to the activity's window lets ad views added to it be laid out
        // and clicked.
        activity.setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        session = new AdSession(activity, new SceneAdRequest(placement), params, this);
    }

    /** Starts the ad core with this configuration and the placements of the given test data file. */
    public static void startAdCore(AdCoreParams config, String placementsFile) {
        Application app = RuntimeEnvironment.getApplication();
        // AdCoreConfig is initialised before AdSourceManager, both with the same parameters.
        AdCoreConfig.init(app, config);
        AdSourceManager.init(app, config);
        // Reads the file from the test classpath as a JSON array of PositionConfigBean. A missing
        // resource gives a null stream, which the InputStreamReader constructor rejects with a
        // NullPointerException.
        InputStreamReader reader = new InputStreamReader(AdSessionRecorder.class.getResourceAsStream(placementsFile), StandardCharsets.UTF_8);
        for (PositionConfigBean placement : new Gson().fromJson(reader, PositionConfigBean[].class)) {
            // Each placement is cached one at a time in AdConfigCache, where sessions started
            // later find their configuration.
            AdConfigCache.putPositionConfig(placement);
        }
    }

    /** Starts the session and waits for its answer: a bid's answer comes from the network's threads. */
    public AdSessionRecorder load() {
        session.start();
        // Waits up to ten seconds for the first event, loaded or failed. If none comes, it returns
        // anyway and the test's assertion reports the empty list.
        runUntil(() -> !events.isEmpty(), 10_000);
        return this;
    }

    /** Runs the main looper, letting the ad core's background threads work, until done or the time has passed. */
    public static void runUntil(BooleanSupplier done, long millis) {
        // Uses the wall clock, not Robolectric's, because the background threads work in real
        // time.
        long deadline = System.currentTimeMillis() + millis;
        // Idling once before the first check means callbacks that were already posted count; if
        // the condition already holds, this single idle is all that runs.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure, so callers need not declare a checked
                // exception.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void show() {
        session.showAd(activity);
        // Show callbacks posted to the main looper have run by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdFailed(String message) {
        failure = message;
        events.add("failed");
    }

    @Override
    public void onAdShowed() {
        events.add("showed");
    }

    @Override
    public void onAdShowFailed() {
        events.add("show failed");
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        events.add("show failed");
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
        events.add("reward finished");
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
    public void onStimulateFail(ErrorInfo errorInfo) {
        events.add("not rewarded");
    }

    @Override
    public void onSkippedVideo() {
        events.add("skipped");
    }

    @Override
    public void onAdExtraReward(AdRewardInfo adRewardInfo) {
        events.add("extra reward");
    }
}
