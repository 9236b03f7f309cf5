/*
 * Keeps a list of cached bitmaps and a running byte total next to the superclass's key-to-bitmap
 * storage, so the cache can stay under a size limit. put measures each value with sizeOf and asks
 * removeOldest for bitmaps to evict until the new value fits under getMaxSize, then records it and
 * passes it up. remove and clear keep the list and the atomic total in step with the superclass.
 * Subclasses choose both the size measure and the eviction order.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapMemoryCache2 extends BitmapMemoryCache {

    private static final int WARNING_THRESHOLD_MB = 16;
    private static final int WARNING_THRESHOLD_BYTES = WARNING_THRESHOLD_MB * 1024 * 1024;

    private final int maxSize;
    private final List<Bitmap> bitmaps;
    private final AtomicInteger currentSize;

    {
        bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
    }

    public BitmapMemoryCache2(int maxSize) {
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
        // This only logs; a limit above 16 MB is still accepted and used.
        if (maxSize > WARNING_THRESHOLD_BYTES) {
            L.i("You set too large memory cache size (more than %1$d Mb)", WARNING_THRESHOLD_MB);
        }
    }


    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = false;
        int valueSize = sizeOf(value);
        int maxSize = getMaxSize();
        int size = currentSize.get();
        // A value whose size equals or exceeds the limit is not tracked and put returns false, yet
        // super.put below still stores it.
        if (valueSize < maxSize) {
            // Example: limit 100, tracked 80, new value 30, so bitmaps are evicted until the
            // tracked total is at most 70.
            while (size + valueSize > maxSize) {
                Bitmap removedValue = removeOldest();
                // The total shrinks only when the returned candidate was actually in the tracked
                // list.
                if (bitmaps.remove(removedValue)) {
                    size = currentSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmaps.add(value);
            currentSize.addAndGet(valueSize);
            putSuccessfully = true;
        }
        super.put(key, value);
        return putSuccessfully;
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    protected int getMaxSize() {
        return maxSize;
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap prevValue = super.get(key);
        // Only a bitmap found in the tracked list is subtracted, so removing a key stored by an
        // oversized put leaves the total unchanged.
        if (prevValue != null && bitmaps.remove(prevValue)) {
            currentSize.addAndGet(-sizeOf(prevValue));
        }
        return super.remove(key);
    }

    /**
     * Returns size of stored object
     */
    protected abstract int sizeOf(Bitmap data);

    /**
     * Returns the value to evict next
     */
    protected abstract Bitmap removeOldest();
}
