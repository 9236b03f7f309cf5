/*
 * Sets LocalFlagStore's flag through the FlagStore interface, first true and then false. It checks
 * that each set reports success and that each read returns the value just set.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flag set through the FlagStore is the one read back, across both values. */
@RunWith(RobolectricTestRunner.class)
public class LocalFlagStoreTest {
    @Test
    public void flagReadsBackAsSet() {
        FlagStore store = LocalFlagStore.getInstance();
        assertTrue(store.setFlag(true));
        assertTrue(store.getFlag());
        assertTrue(store.setFlag(false));
        assertFalse(store.getFlag());
    }
}
