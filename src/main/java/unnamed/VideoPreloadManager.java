/*
 * Schedules background pre-caching of video URLs through an HttpProxyCacheServer and hands out
 * proxy URLs for playback. submitPreload moves each request onto requestExecutor, whose thread
 * calls the synchronized preload. preload skips URLs that isCached judges cached, records a
 * VideoPreloadTask in cacheMap keyed by URL and starts it on preloadExecutor while autoStart is
 * true. pauseAll clears autoStart and cancels tasks but keeps them, so resumeAll can restart the
 * ones still uncached; cancel, cancelAll and cancelAndGetProxyUrl cancel tasks and drop their
 * entries. cacheMap is touched only in synchronized methods or the constructor.
 */
package unnamed;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.CipherUtil;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPreloadManager {

    private final String tag = CipherUtil.decode(new byte[]{}, new byte[]{});
    private ExecutorService preloadExecutor;

    private ExecutorService requestExecutor;

    /**
     * Insertion-ordered, so pause and resume go through tasks in the order they were added;
     * putting a repeated URL replaces the stored task but keeps its original position.
     */
    private LinkedHashMap<String, VideoPreloadTask> cacheMap;

    private static VideoPreloadManager instance;

    private HttpProxyCacheServer proxyServer;

    private boolean autoStart = true;

    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, the size a partial file must reach before isCached counts
     * it as preloaded.
     */
    public final int maxCacheSize = 2 * 1024 * 1024;

    private VideoPreloadManager(Context context) {
        preloadExecutor = Executors.newSingleThreadExecutor();
        requestExecutor = Executors.newSingleThreadExecutor();
        cacheMap = new LinkedHashMap<>();
        proxyServer = ProxyCacheHolder.getProxy(context);
    }

    /**
     * On the first call it builds the instance from the application context.
     */
    public static VideoPreloadManager getInstance() {
        if (instance == null) {
            synchronized (VideoPreloadManager.class) {
                if (instance == null) {
                    instance = new VideoPreloadManager(AppContext.getContext());
                }
            }
        }
        return instance;
    }


    /**
     * If the file returned by g exists, it is deleted and reported uncached when it is under 1024
     * bytes or is a directory, and reported cached otherwise. If it does not exist, the file
     * returned by m counts as cached only when it exists with at least maxCacheSize bytes, so 3 MB
     * gives true and 1 MB gives false.
     */
    private boolean isCached(String url) {
        File videoFile = proxyServer.g(url);
        if (videoFile.exists()) {
            if (videoFile.length() < 1024 || videoFile.isDirectory()) {
                videoFile.delete();
            } else  {
                return true;
            }
            return  false;
        } else {
            File tmp = proxyServer.m(url);
            if (tmp.exists()){
                if (tmp.length() < maxCacheSize) {//小于预加载的字节判定没有被预加载
                    return  false;
                }
            } else {
                return false;
            }
            return  true;
        }
    }

    private synchronized void preload(String url, int position) {
        if (isCached(url)) {
            return;
        }
        VideoPreloadTask task = new VideoPreloadTask();
        task.url = url;
        task.position = position;
        task.proxyServer = proxyServer;
        String logText = CipherUtil.decode(new byte[]{}, new byte[]{}) + position + CipherUtil.decode(new byte[]{}, new byte[]{}) + url;
        // The task is recorded even while paused, so resumeAll can start it later.
        cacheMap.put(url, task);
        if (autoStart) {
            task.start(preloadExecutor);
        }
    }

    /**
     * Returns at once; preload runs later on requestExecutor's single thread, so submissions are
     * handled one at a time in order.
     */
    public void submitPreload(final String url, final int position){
        requestExecutor.execute(new Runnable() {
            @Override
            public void run() {
                preload(url,position);
            }
        });
    }

    public String getProxyUrl(String url){
        return proxyServer.getProxyUrl(url);
    }

    /**
     * Cancels and forgets any task for url, then returns the proxy address, which is returned even
     * when no task existed.
     */
    public synchronized String cancelAndGetProxyUrl(String  url){
        VideoPreloadTask preloadTask = cacheMap.get(url);
        if (preloadTask != null) {
            preloadTask.cancel();
            cacheMap.remove(url);
        }
        return proxyServer.getProxyUrl(url);
    }

    /**
     * Cancelled tasks stay in cacheMap for resumeAll, and with autoStart false any new preload is
     * recorded but not started.
     */
    public synchronized void pauseAll(){
        String logText = CipherUtil.decode(new byte[]{}, new byte[]{});
        CacheUtils.log(logText);
        autoStart = false;
        for (Map.Entry<String, VideoPreloadTask> entry: cacheMap.entrySet()) {
            entry.getValue().cancel();
        }
    }

    public synchronized void cancelAll(){
        // Removing through the iterator lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, VideoPreloadTask>> iterator = cacheMap.entrySet().iterator();
        while (iterator.hasNext()){
            iterator.next().getValue().cancel();
            iterator.remove();
        }
    }

    public synchronized void cancel(String url){
        VideoPreloadTask preloadTask = cacheMap.get(url);
        if (preloadTask != null){
            preloadTask.cancel();
            cacheMap.remove(url);
        }
    }

    /**
     * Restarts each remembered task whose URL is still uncached, including tasks that were
     * recorded while paused and never started.
     */
    public synchronized void resumeAll(){
        String logText = CipherUtil.decode(new byte[]{}, new byte[]{});
        autoStart = true;
        for (Map.Entry<String, VideoPreloadTask> entry: cacheMap.entrySet()) {
            VideoPreloadTask value = entry.getValue();
            // isCached may delete a finished file that is too small, and the task then downloads
            // it again.
            if (!isCached(value.url)){
                //还没有被预加载
                value.start(preloadExecutor);
            }
        }
    }

}
