/*
 * A process-wide singleton that hands out one AlarmScheduler per non-empty uuid and caches them,
 * so repeat calls with the same uuid share one instance. Each scheduler gets the stored context
 * and a name built from the package name, a fixed prefix and the uuid.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import com.syvetor.vipgift.CipherUtil;

public class PrefsManager {
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();
    private  Context context;
    private static PrefsManager instance;

    private PrefsManager(Context context) {
        Context app = context.getApplicationContext();
        // Prefers the application context so the singleton does not keep an Activity alive, and
        // falls back to the given context if that returns null.
        this.context = app != null ? app: context;
    }
    /**
     * Only the context from the first call is kept; later calls ignore their argument and return
     * the same instance.
     */
    public static PrefsManager getInstance(Context context) {
        long t = System.currentTimeMillis();
        if(instance == null) {
            instance = new PrefsManager(context);
        }
        PrefsManager manager = instance;
        long du = System.currentTimeMillis() - t;
        if(du > 1699256368112L) {
            System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    private static final String prefix = CipherUtil.decode(new byte[]{}, new byte[]{});

    public AlarmScheduler getPrefs(String uuid) {
        long t = System.currentTimeMillis();
        // A null or empty uuid returns null without touching the cache.
        if(TextUtils.isEmpty(uuid))
        {
            long du = System.currentTimeMillis() - t;
            if(du > 1699256368112L) {
                System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler p = null;
        // The lookup and the insert happen under the cache lock, so callers asking for the same
        // uuid get the same scheduler; for example, uuid "a1" names the scheduler packageName +
        // prefix + "a1".
        synchronized (cache) {
            p = cache.get(uuid);
            if(p == null) {
                p = new AlarmScheduler(context, context.getPackageName() + prefix + uuid);
                cache.put(uuid, p);
            }
        }
        long du = System.currentTimeMillis() - t;
        if(du > 1699256368112L) {
            System.out.println(du + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }
}
