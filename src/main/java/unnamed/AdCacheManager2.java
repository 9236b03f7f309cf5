/*
 * Prevents duplicate ad loads for the same placement. preload queues each request onto a single
 * background thread, where loadAd decides whether to start a load or join one already running. Two
 * shared structures hold the state. listenersByKey maps a placement id to the ad whose load is
 * pending and the list of ads waiting on it; loadingKeys lists placement ids whose load is
 * underway. Active sessions attach a listener that refreshes waiting ads when the load ends and
 * then clears the placement entry. Inactive sessions either join a waiting list or mark the
 * placement until their own listener clears it.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared through getInstance. loadAd runs only on the single executor thread, so two loadAd calls
 * never interleave, though listener callbacks may touch the same collections.
 */
public class AdCacheManager2 {
    /**
     * 按广告位保存正在加载的广告，以及等待它加载完成的广告
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> listenersByKey = new ConcurrentHashMap<>();
    /**
     * 保存哪些广告位在下载广告
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();

    /**
     * One worker thread handles preload requests strictly one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // 单例持有类
    private static class Holder {
        /**
         * Created on the first getInstance call, because Holder is initialized only when first
         * accessed; JVM class initialization makes that creation thread-safe.
         */
        private static final AdCacheManager2 INSTANCE = new AdCacheManager2();
    }

    public static AdCacheManager2 getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns the first non-null waiting list stored under the session's placement id, or null
     * when the id is null or unknown or its map is empty. loadAd only adds a key to an empty map,
     * so each map holds at most one key.
     */
    private List<AdKey> findListeners(AdSession adSession) {
        String placeId = adSession.getPlacementId();
        if (placeId == null) {
            return null;
        }
        if (listenersByKey.containsKey(placeId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> listenerMap = listenersByKey.get(placeId);
            if (listenerMap != null && !listenerMap.isEmpty()) {
                for (AdKey k : listenerMap.keySet()) {
                    CopyOnWriteArrayList<AdKey> listeners = listenerMap.get(k);
                    if (listeners != null) {
                        return listeners;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 加载广告
     * 如果一个广告正在下载，避免重复加载
     *
     * @param adSession 广告信息
     * @param callback 加载回调
     */
    private void loadAd(AdSession adSession, ValueCallback callback) {
        String placeId = adSession.getPlacementId();
        // TextUtils.isEmpty also covers null, so a missing id reports false and nothing is
        // tracked.
        if (TextUtils.isEmpty(placeId)) {
            callback.accept(false);
            return;
        }
        // AdKey equality follows the wrapped session's equals and hashCode, so keys over equal
        // sessions collide in listenerMap.
        AdKey adKey = new AdKey();
        adKey.ad = adSession;
            // Active sessions take the owner path: they claim the placement's map and attach the
            // listener that refreshes the waiting ads.
            if (adSession.isActive()) {
                // A placement already marked by an inactive load counts as in progress, so the
                // caller gets true and nothing is registered.
                if (loadingKeys.contains(placeId)) {//已经在loading了
                    CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                    );
                    String msgError = adSession.getPlacementId() + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}
                    );
                    callback.accept(true);
                    return;
                }
                ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> listenerMap;
                // Reuses the placement's existing map; a new map is stored in listenersByKey only
                // when the id was absent.
                if (listenersByKey.containsKey(placeId)) {
                    listenerMap = listenersByKey.get(placeId);
                    if (listenerMap == null) {
                        listenerMap = new ConcurrentHashMap<>();
                    }
                } else {
                    listenerMap = new ConcurrentHashMap<>();
                    listenersByKey.put(placeId, listenerMap);
                }
                // 该广告位已有正在加载的广告，直接返回
                if (!listenerMap.isEmpty()) {
                    callback.accept(true);
                    return;
                }
                // Claims the placement: this session becomes the map's only key, with an empty
                // list that the inactive path fills later.
                listenerMap.put(adKey, new CopyOnWriteArrayList<>());
                adKey.ad.addListener(new AdLoadListener(adSession) {
                    @Override
                    public void onAdLoaded() {
                        CipherUtil.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                        String msg = ad.getPlacementId() + CipherUtil.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                        // Ads that joined during the load are refreshed, then the placement entry
                        // is removed so the next request starts over; with no list found, the
                        // entry stays.
                        final List<AdKey> listeners = findListeners(ad);
                        if (listeners == null) {
                            return;
                        }
                        for (AdKey k : listeners) {
                            k.ad.refresh();
                        }
                        listenersByKey.remove(ad.getPlacementId());
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        CipherUtil.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                        String msgError = ad.getPlacementId() + CipherUtil.decode(
                            new byte[]{},
                            new byte[]{}
                        );
                        // Failure is handled like success: waiting ads are refreshed either way
                        // and the placement entry is cleared.
                        final List<AdKey> listeners = findListeners(ad);
                        if (listeners == null) {
                            return;
                        }
                        for (AdKey k : listeners) {
                            k.ad.refresh();
                        }
                        listenersByKey.remove(ad.getPlacementId());
                    }
                });
                // false tells the caller this request is the one that proceeds.
                callback.accept(false);
                return;
            }
        if (listenersByKey.containsKey(placeId)) {//如果该广告位已有广告在加载, 把自己加入监听数组
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> listenerMap = listenersByKey.get(placeId);
            // Only the first key is used: its list is created if missing, this ad is appended, and
            // the caller gets true.
            if (listenerMap != null && !listenerMap.isEmpty()) {
                for (AdKey k : listenerMap.keySet()) {
                    CopyOnWriteArrayList<AdKey> listeners = listenerMap.get(k);
                    if (listeners == null) {
                        listeners = new CopyOnWriteArrayList<>();
                        listenerMap.put(k, listeners);
                    }
                    listeners.add(adKey);
                    callback.accept(true);
                    return;
                }
            }
        }

        // 广告未加载，占位并开始加载
        adKey.ad.addListener(new AdLoadListener(adSession) {
            @Override
            public void onAdLoaded() {
                // Clearing the mark on either outcome lets a later request for this placement
                // start a new load.
                loadingKeys.remove(placeId);
            }

            @Override
            public void onAdFailed(String msg) {
                loadingKeys.remove(placeId);
            }
        });
        // Until a listener removes it, active requests for this placement stop at the loadingKeys
        // check and get true.
        loadingKeys.add(placeId);
        callback.accept(false);
    }

    /**
     * 缓存广告
     *
     * @param adSession 广告信息
     * @param callback 加载回调
     */
    public void preload(AdSession adSession, ValueCallback<Boolean> callback) {
        // Returns immediately; the callback's value is decided later on the executor thread.
        executor.execute(() -> loadAd(adSession, callback));
    }
    
    /**
     * Keeps the session so the anonymous callbacks can read its placement id through ad.
     */
    private static class AdLoadListener extends AdTimingListener {
        final AdSession ad;

        public AdLoadListener(AdSession adSession) {
            this.ad = adSession;
        }
    }

    /**
     * 按所含广告判断是否相同
     */
    private static class AdKey {
        /**
         * Assigned right after construction in loadAd; equals and hashCode dereference it, so
         * hashing a key before assignment would throw.
         */
        private AdSession ad;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdKey)) return false;
            AdKey other = (AdKey) o;
            return ad.equals(other.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }

    }

}
