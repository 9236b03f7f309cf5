/*
 * Receives app-download progress callbacks from the ad SDK. Every callback reads the clock before
 * and after its body and prints only when the elapsed time exceeds a large fixed threshold.
 * onInstalled is the only callback with another effect: it logs the installed file name and app
 * name at error level through AdLogger.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;

public class DownloadListenerAdapter implements TTAppDownloadListener {
    public DownloadListenerAdapter(AdLoader adLoader) {
    }

    @Override
    public void onIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsed spans only the gap between two consecutive clock reads.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;

        if (elapsed > 1699256367731L) System.out.println(elapsed + CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;

        if (elapsed > 1699256367731L) System.out.println(elapsed + CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;

        if (elapsed > 1699256367731L) System.out.println(elapsed + CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;

        if (elapsed > 1699256367731L) System.out.println(elapsed + CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;

        if (elapsed > 1699256367731L) System.out.println(elapsed + CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        // fileName and appName are joined into one message, between which a separator string is
        // placed.
        AdLogger.error(CipherUtil.decode(new byte[]{}, new byte[]{}), fileName + CipherUtil.decode(new byte[]{}, new byte[]{}) + appName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;

        if (elapsed > 1699256367731L) System.out.println(elapsed + CipherUtil.decode(new byte[]{},
                new byte[]{}));
    }

}
