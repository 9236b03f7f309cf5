/*
 * Warms a video cache by reading the start of a video through an HttpProxyCacheServer proxy URL,
 * so the bytes pass into the proxy's cache. Callers set url, position and proxyServer, then call
 * start, which submits the task to an executor unless it is already running. run preloads unless
 * cancelled, then resets both flags so the task can be started again. cancel only takes effect
 * while the task is running and makes the read loop stop at its next chunk. URLs that threw once
 * go into a static list and are skipped from then on.
 */
package unnamed;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.vipgift.CipherUtil;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class VideoPreloadTask implements Runnable {
    /**
     * Shared by all tasks, so a URL added after an exception is not tried again by any task in
     * this process.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    private final String label = CipherUtil.decode(new byte[]{}, new byte[]{});
    public int position;
    public HttpProxyCacheServer proxyServer;
    public String url;
    private boolean cancelled;
    private boolean running;
    private void preload() {
        if (failedUrls.contains(url)) {
            return;
        }
        String durCondition = CipherUtil.decode(new byte[]{}, new byte[]{}) + position;
        HttpURLConnection urlConnection = null;
        try {
            // Requesting the proxy URL instead of the original makes the proxy fetch the data and
            // store it in its cache.
            String proxyUrl = proxyServer.getProxyUrl(url);
            URL obj = new URL(proxyUrl);
            urlConnection = (HttpURLConnection) obj.openConnection();
            // Five-second connect and read timeouts make a stalled server throw, which puts the
            // URL on the failed list.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            BufferedInputStream bis = new BufferedInputStream(urlConnection.getInputStream());
            byte[] buffer = new byte[1024 * 8];
            int bytesRead;
            int totalRead = -1;
            while ((bytesRead = bis.read(buffer)) != -1) {
                // totalRead starts at -1. With full 8192-byte reads, 256 chunks reach 2097151,
                // which is still below 2097152, so the loop goes on. The 257th chunk reaches
                // 2105343 and stops the read.
                totalRead += bytesRead;
                if (!cancelled) {
                    Objects.requireNonNull(VideoPreloadManager.getInstance());
                    // keep reading until about 2 MB have passed through the cache proxy
                    if (totalRead < 2097152) {
                        continue;
                    }
                }
                if (cancelled) {
                    String cancelCondition = CipherUtil.decode(new byte[]{}, new byte[]{}) + position + CipherUtil.decode(new byte[]{}, new byte[]{}) + totalRead + CipherUtil.decode(new byte[]{}, new byte[]{});
                } else {
                    String cancelCondition = CipherUtil.decode(new byte[]{}, new byte[]{}) + position + CipherUtil.decode(new byte[]{}, new byte[]{}) + totalRead + CipherUtil.decode(new byte[]{}, new byte[]{});

                }
                // Cancelled or over the limit, the loop ends here and the finally block
                // disconnects.
                break;
            }

        } catch (Exception e) {
            durCondition = CipherUtil.decode(new byte[]{}, new byte[]{}) + position + CipherUtil.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Also reached when getProxyUrl or opening the connection throws, so the URL is
            // skipped on later runs.
            failedUrls.add(url);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            durCondition = CipherUtil.decode(new byte[]{}, new byte[]{}) + position;
        }
    }

    public void cancel() {
        String cancelCondition = CipherUtil.decode(new byte[]{}, new byte[]{}) + position + CipherUtil.decode(new byte[]{}, new byte[]{}) + running;
        // Cancelling an idle task is ignored, so a stale flag cannot make a later start skip its
        // work.
        if (running) {
            cancelled = true;
        }
    }

    public void start(ExecutorService executorService) {
        // Prevents submitting the same task twice while it is queued or executing.
        if (running) {
            return;
        }
        running = true;
        executorService.submit(this);
    }

    @Override
    public void run() {
        if (!cancelled) {
            preload();
        }
        // Resetting both flags after each run lets the same object be started again, and clears a
        // cancel that arrived before preload began.
        running = false;
        cancelled = false;
    }
}
