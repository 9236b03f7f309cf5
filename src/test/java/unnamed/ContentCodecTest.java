/*
 * Checks that ContentCodec.decodeBytes undoes encodeBytes on a short byte array.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bytes come back from ContentCodec's decoding as they went into its encoding. */
@RunWith(RobolectricTestRunner.class)
public class ContentCodecTest {
    @Test
    public void bytesRoundTrip() {
        // Includes 0 and 0xff, so both ends of the unsigned byte range are checked, together with
        // a printable character.
        byte[] data = {0, 1, 2, (byte) 0xff, 'q'};
        assertArrayEquals(data, ContentCodec.decodeBytes(ContentCodec.encodeBytes(data)));
    }
}
