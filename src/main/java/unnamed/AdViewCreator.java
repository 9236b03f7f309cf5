/*
 * Interface for building an AdView2 from a context and ad configuration.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewCreator {

    @NonNull
    AdView2 create(@NonNull Context context, @NonNull AdConfig adConfig);
}
