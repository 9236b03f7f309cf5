/*
 * A single-method lookup; what an unknown key returns depends on the implementation.
 */
package unnamed;

import java.io.File;

/**
 * Gives the file kept under a key.
 */
public interface FileResolver {

    File get(String key);
}
