/*
 * Callback with one method that is handed a non-null AdConfig.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdConfigListener {
    void onComplete(@NonNull AdConfig conf);
}
