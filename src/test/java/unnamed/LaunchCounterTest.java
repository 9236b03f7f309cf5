/*
 * Checks that LaunchCounter counts each app start and keeps the count in a store a new instance
 * reads back. It also checks that the first launch's report is sent once while under way and again
 * after it fails. Reports are seen as JsonObjectRequests queued on the shared Volley queue, and
 * failures come back through the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.LaunchProvider;
import com.telmeno.core.base.net.RequestQueueFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchCounterTest {

    @Test
    public void launchesAreCountedAcrossStartsAndTheFirstIsReportedOnceUntilTheReportFails() throws Exception {
        RequestQueue queue = RequestQueueFactory.getRequestQueue(RuntimeEnvironment.getApplication());
        List<Request<?>> reports = Collections.synchronizedList(new ArrayList<>());
        queue.addRequestEventListener((request, event) -> {
            // the app's own start asks for its configuration (a string request) on the same queue
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request instanceof JsonObjectRequest) reports.add(request);
        });
        LaunchCounter counter = LaunchCounter.getInstance();
        counter.setLoaded(false); // as installed: the first launch not reported yet (another test's start may have)
        // The count is read first because it persists across tests. For example, before = 3
        // expects 5 after two starts.
        long before = counter.getCount();
        LaunchProvider launch = ComponentManager.Companion.getInstance().getLaunchProvider();

        launch.onAppStarted();
        launch.onAppStarted();
        assertEquals(before + 2, counter.getCount());
        // the second start finds the first launch's report under way and sends none
        assertEquals(1, reports.size());

        // the next start of the app reads the count back from its store
        Constructor<LaunchCounter> nextStart = LaunchCounter.class.getDeclaredConstructor();
        // The constructor is private, so reflection builds the second instance beside the
        // singleton.
        nextStart.setAccessible(true);
        assertEquals(before + 2, nextStart.newInstance().getCount());

        // the server's address is a hidden string: the report fails, and the next launch reports again
        for (int i = 0; i < 500 && counter.isLoaded(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // isLoaded going back to false shows the failed report cleared its mark.
        assertFalse(counter.isLoaded());
        launch.onAppStarted();
        // The next start therefore queues a second report, so there are two in all.
        assertEquals(2, reports.size());
    }
}
