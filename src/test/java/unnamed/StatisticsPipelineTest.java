/*
 * Runs events through the statistics pipeline. AdController.saveEvent writes rows into the stat
 * table, StatCacheManager uploads them in batches over the Volley queue, and an upload that fails
 * puts them back. The other tests cover EventTracker2's duplicate check, the upload filter that
 * StatisticsFactory makes, and the sliding window behind TimedStorageProxy. Storing and uploading
 * run off the test thread, so the first test polls with waitFor instead of asserting at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.net.RequestQueueFactory;
import com.telmeno.core.statistics.cache.repository.StatDbHolder;
import com.telmeno.core.statistics.support.StatisticsFilter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Statistics: ad events (the ad engine's among them) through AdController into the Room store, the batched upload
 * that keeps them on failure, and the rules of the event dispatcher's sinks and the upload filter. A sandbox of its
 * own (an instrumentedPackages key naming no class) gives the store and the one-shot start a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.statistics")
public class StatisticsPipelineTest {

    /**
     * Counts the rows of the stat table directly through SQL, so it sees exactly what is stored
     * whichever path wrote it. try-with-resources closes the cursor on every path.
     */
    private static int storedCount() {
        try (Cursor cursor = StatDbHolder.getDatabase().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM stat")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round so that
     * posted callbacks run. The final assertTrue fails the test if the condition still does not
     * hold.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static String body(Request<?> request) throws Exception {
        return new String(request.getBody(), StandardCharsets.UTF_8);
    }

    @Test
    public void adEventsAreStoredUploadedInBatchesAndKeptWhenTheUploadFails() throws Exception {
        RequestQueue queue = RequestQueueFactory.getRequestQueue(RuntimeEnvironment.getApplication());
        List<Request<?>> uploads = Collections.synchronizedList(new ArrayList<>());
        // Only queued requests whose body holds an "events" key count as uploads, so other traffic
        // on the shared queue is left out.
        queue.addRequestEventListener((request, event) -> {
            try {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getBody() != null
                        && body(request).contains("\"events\"")) uploads.add(request);
            } catch (Exception e) {
                // Volley's getBody declares a checked exception, which this listener lambda cannot
                // throw, so the exception is wrapped.
                throw new RuntimeException(e);
            }
        });
        // the privacy consent starts the ad core and the report provider (the store's filter); the app's own
        // open event bears a hidden name and no result, which the upload filter keeps out
        AppInitializer.getInstance().onPrivacyAgreed();

        AdController.getInstance(RuntimeEnvironment.getApplication()).saveEvent("ad_show", new JSONObject().put("position", "p1"));
        AdController.getInstance(RuntimeEnvironment.getApplication()).saveEvent("ad_click", new JSONObject().put("position", "p1"));
        // Two saves give two stored rows and no upload, because a save below the batch size only
        // stores.
        waitFor(() -> storedCount() == 2);
        assertTrue(uploads.isEmpty());

        // a flush sends the batch; the server is hidden, the upload fails and the events go back to the store
        StatCacheManager.getInstance(RuntimeEnvironment.getApplication()).flush();
        waitFor(() -> uploads.size() == 1);
        assertTrue(body(uploads.get(0)).contains("ad_show"));
        assertTrue(body(uploads.get(0)).contains("ad_click"));
        // The count comes back to 2 after the failed upload, so the events sent were put back,
        // neither lost nor doubled.
        waitFor(() -> storedCount() == 2);

        // the twentieth stored event sends the batch without a flush
        for (int i = 0; i < 17; i++) {
            AdController.getInstance(RuntimeEnvironment.getApplication()).saveEvent("ad_request", new JSONObject());
        }
        waitFor(() -> storedCount() == 19);
        assertEquals(1, uploads.size());
        AdController.getInstance(RuntimeEnvironment.getApplication()).saveEvent("ad_close", new JSONObject());
        waitFor(() -> uploads.size() == 2);
        // The automatic upload fails as well, so all 20 rows are back in the store.
        waitFor(() -> storedCount() == 20);

        // the ad engine's events (a CSJ banner's load start and result, show, click and close) are handed through
        // AdController to the store's filter, which keeps them out: their hidden name has no result
        List<Boolean> handed = Collections.synchronizedList(new ArrayList<>());
        // A filter from the same factory decides each event handed to the hook, and the hook
        // records every answer in handed.
        StatisticsFilter filter = new StatisticsFactory().createStatistics();
        StatCacheManager.getInstance(RuntimeEnvironment.getApplication()).registerLifecycle((type, event) -> {
            boolean dropped = filter.shouldFilter(type, event);
            handed.add(dropped);
            return dropped;
        });
        AdSessionRecorder.startAdCore(AdCoreParams.builder().csjAppId("csj-app").build(), "/csj_position_config.json");
        AdSessionRecorder banner = new AdSessionRecorder("csj-banner").load();
        banner.show();
        // Clicks the view showing the slot's code and then the one showing ×, which gives the
        // clicked and closed events in that order.
        for (String text : List.of("csj-banner-code", "×")) {
            ArrayList<View> views = new ArrayList<>();
            banner.container.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            views.get(0).performClick();
        }
        assertEquals(List.of("loaded", "showed", "clicked", "closed"), banner.events);
        // The hook saw exactly five events and the filter answered true for each, so one engine
        // event more or less changes this count.
        assertEquals(Collections.nCopies(5, true), handed);
        // the loaded ad's statistics, kept for its coins by the request's id, name its placement and code slot
        StatisticsAdBean bean = AdStatisticsCache.getInstance().getStatisticsBean(banner.session.getAdLoader().getSceneAdId());
        assertEquals("csj-banner", bean.getAdPosId());
        assertEquals("csj-banner-code", bean.getPlacementId());
    }

    @Test
    public void duplicateEventsAreDetectedUntilTheDayChanges() throws Exception {
        EventTracker2 tracker = new EventTracker2();
        // unconfigured, or with an empty white list, it tracks nothing
        tracker.release("p1", "key", "", 20001, "");
        assertEquals(0, tracker.track("key", "", "tag", false, false));

        // The release made before configure was not kept: the key tracks 0 until it is released
        // again.
        tracker.configure(100, Collections.singletonList("tag"));
        assertEquals(0, tracker.track("key", "", "tag", false, false));
        tracker.release("p1", "key", "", 20001, "");
        assertEquals(5, tracker.track("key", "", "tag", false, false));
        assertEquals(0, tracker.track("key", "", "other", false, false));
        // true in the fourth argument turns the check off for that call, even for a released,
        // white-listed key.
        assertEquals(0, tracker.track("key", "", "tag", true, false));
        // another event id takes the key out again
        tracker.release("p1", "key", "", 1, "");
        assertEquals(0, tracker.track("key", "", "tag", false, false));

        tracker.release("p1", "key", "", 20001, "");
        // lastDay is private, so reflection sets it. today % 28 + 1 always differs from today: the
        // 28th gives 1, the 5th gives 6 and the 31st gives 4.
        Field lastDay = EventTracker2.class.getDeclaredField("lastDay");
        lastDay.setAccessible(true);
        lastDay.setInt(tracker, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1);
        // Once the day has changed, the released key no longer counts as a duplicate.
        assertEquals(0, tracker.track("key", "", "tag", false, false));
    }

    @Test
    public void theUploadFilterKeepsOutHiddenEventsWithoutAResult() throws Exception {
        // The repeated check at the end shows that answering once leaves no state that changes the
        // next answer.
        StatisticsFilter filter = new StatisticsFactory().createStatistics();
        assertTrue(filter.shouldFilter("", new JSONObject()));
        // An event with this name passes as soon as its object holds a field.
        assertFalse(filter.shouldFilter("", new JSONObject().put("", 1)));
        assertFalse(filter.shouldFilter("ad_show", new JSONObject()));
        assertTrue(filter.shouldFilter("", new JSONObject()));
    }

    @Test
    public void theSlidingWindowLimitsRequestsInFlightAndWithinTheWindow() {
        // through the dispatcher, as its static facade hands the calls on
        TimedStorageProxy.batchUpdateTimed(60, 2, 0, null);
        TimedStorageProxy.deleteTimed("p1", "a", "");
        assertEquals(0, TimedStorageProxy.countTimed("p1", "", "t", false, false));
        TimedStorageProxy.deleteTimed("p1", "b", "");
        assertEquals(6, TimedStorageProxy.countTimed("p1", "", "t", false, false));
        // As with EventTracker2, true in the fourth argument turns the check off for that call.
        assertEquals(0, TimedStorageProxy.countTimed("p1", "", "t", true, false));

        // a finished request counts until the window has passed
        TimedStorageProxy.insertTimed("p1", "a", "", 0, "t");
        assertEquals(6, TimedStorageProxy.countTimed("p1", "", "t", false, false));
        // Advancing the main looper's clock by 61 s, just past the 60 s window, brings the count
        // back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals(0, TimedStorageProxy.countTimed("p1", "", "t", false, false));

        // switched off, it limits nothing
        TimedStorageProxy.batchUpdateTimed(0, 2, 0, null);
        TimedStorageProxy.deleteTimed("p1", "c", "");
        TimedStorageProxy.deleteTimed("p1", "d", "");
        assertEquals(0, TimedStorageProxy.countTimed("p1", "", "t", false, false));
    }
}
