/*
 * Keeps a process-wide cache of InstallAppData keyed by package name, reached through a lazily
 * created singleton. The maps are static ConcurrentHashMaps, so every caller shares them no matter
 * which instance it holds. Each method measures its own run time and prints it only when it passes
 * a fixed millisecond threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppCache {

    /**
     * Volatile, so double-checked locking publishes a fully constructed instance.
     */
    private static volatile InstallAppCache instance;
    private  static Map<String, InstallAppData> appDataMap = new ConcurrentHashMap<>();

    private static Map<String, InstallAppData> backupAppDataMap = new ConcurrentHashMap<>();

    private InstallAppCache() {}

    public static InstallAppCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (InstallAppCache.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating separate instances.
                if (instance == null) {
                    instance = new InstallAppCache();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed milliseconds are printed, followed by a suffix string, only when they exceed
        // this threshold.
        if (elapsed > 1699256368050L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public  void trackEvent(String id) {
        long begin = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256368050L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    public  void putAppData(String packageName, InstallAppData data) {
        long begin = System.currentTimeMillis();
        // An empty package name or null data is ignored; a name already present has its entry
        // replaced.
        if(!TextUtils.isEmpty(packageName) && data != null) {
            appDataMap.put(packageName, data);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256368050L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  void removeAppData(InstallAppData data) {
        long begin = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1699256368050L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
