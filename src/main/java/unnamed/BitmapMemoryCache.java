package unnamed;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

/**
 * Universal-Image-Loader's memory cache of bitmaps by key: put/get/remove/clear.
 */
public abstract class BitmapMemoryCache extends BaseMemoryCache {
}
