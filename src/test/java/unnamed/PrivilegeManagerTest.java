/*
 * Exercises the PrivilegeManager singleton: the channel set through addAll, remove, contains2 and
 * removeAll, and the time text that clear writes. Both tests share the one instance, so each
 * asserts only what its own calls decide.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/** The channel set and the time mark that PrivilegeManager keeps in the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeManagerTest {
    private final PrivilegeManager store = PrivilegeManager.getInstance();

    @Test
    public void addedChannelsAreKeptUntilRemoved() {
        store.addAll(new HashSet<>(Arrays.asList("a", "b")));
        assertTrue(store.contains2("a"));

        store.remove("a");
        assertFalse(store.contains2("a"));
        assertTrue(store.contains2("b"));
        // Gives 1 here because of the two channels asked for, "b" was still held and "c" never
        // was.
        assertEquals(1, store.removeAll(new HashSet<>(Arrays.asList("b", "c"))));
    }

    @Test
    public void clearStoresTheCurrentTime() {
        store.clear();
        // The date is read after clear, so a run that crosses midnight between the two calls would
        // fail.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(store.getCurrent(), store.getCurrent().matches(today + " \\d\\d:\\d\\d:\\d\\d"));
    }
}
