/*
 * Wraps native ad data of any type T by handing the data and an optional listener to NativeAdData,
 * and overrides view binding with a body that reads the clock but never touches the container or
 * the ad view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class AbstractAdRenderer<T> extends NativeAdData<T> {

    public AbstractAdRenderer(T data, @Nullable IAdListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindAdView(@NonNull ViewGroup container, @NonNull View adContainerView) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > 1699256367913L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
