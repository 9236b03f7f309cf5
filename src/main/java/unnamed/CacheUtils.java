/*
 * Non-instantiable helper that writes debug-level messages through android.util.Log, tagged with
 * this class's simple name.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the video cache.
 */
public final class CacheUtils {

    private static final String TAG = CacheUtils.class.getSimpleName();

    private CacheUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
