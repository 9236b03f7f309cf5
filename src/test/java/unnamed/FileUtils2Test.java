/*
 * Checks FileUtils2's lookup and delete through a FileResolver lambda that maps only the key
 * "kept" to a real temp file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;

/** A file under a key is given and deleted only while it exists. */
public class FileUtils2Test {
    @Test
    public void onlyExistingFiles() throws Exception {
        File file = File.createTempFile("kept", ".tmp");
        FileResolver resolver = key -> key.equals("kept") ? file : null;

        assertEquals(file, FileUtils2.getExistingFile("kept", resolver));
        assertNull(FileUtils2.getExistingFile("other", resolver));
        assertFalse(FileUtils2.deleteFile("other", resolver));
        // Delete returns true only when an existing file is removed. After that, the same key
        // gives null and a second delete returns false.
        assertTrue(FileUtils2.deleteFile("kept", resolver));
        assertNull(FileUtils2.getExistingFile("kept", resolver));
        assertFalse(FileUtils2.deleteFile("kept", resolver));
    }
}
