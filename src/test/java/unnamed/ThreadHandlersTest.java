/*
 * Checks when ThreadHandlers.runOnMain runs a task at once and when it posts the task to the main
 * looper, which holds it until idle is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreadHandlersTest {
    @Test
    public void runOnMainRunsInlineOnlyOnTheMainThreadWhenNotForced() throws Exception {
        List<String> ran = new ArrayList<>();
        ThreadHandlers.runOnMain(() -> ran.add("inline"), false);
        ThreadHandlers.runOnMain(() -> ran.add("forced"), true);
        Thread worker = new Thread(() -> ThreadHandlers.runOnMain(() -> ran.add("from worker"), false));
        worker.start();
        worker.join();
        // Only the unforced call made on the main thread ran at once. The forced call and the
        // worker's call waited on the looper and then ran in the order they were posted.
        assertEquals(List.of("inline"), ran);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("inline", "forced", "from worker"), ran);
    }
}
