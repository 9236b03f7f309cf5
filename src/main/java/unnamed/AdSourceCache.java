/*
 * Keeps one process-wide map from string keys to AdSourceIDConfig entries. init, or initDefault,
 * which passes null, creates the single instance on the first call and on every call replaces its
 * map with the one AdConfigCache.getSourceIdConfigs returns. getInstance throws
 * IllegalStateException until one of them has run. getConfig and getConfigs read that map and
 * treat a null map as empty, while release clears it and then reinitializes. Every method times
 * itself and prints only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceCache {

    public static  final String TAG = CipherUtil.decode(new byte[]{},new byte[]{});

    /**
     * Set only inside init and never reset to null, so once created the same object is returned
     * for the rest of the process.
     */
    private static AdSourceCache instance = null;

    private AdSourceCache() {

    }

    /**
     * Reads the field once into a local so the null check and the return see the same reference.
     * It throws rather than creating lazily, so init or initDefault must run first.
     */
    public static AdSourceCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceCache current = instance;
        if (current == null) {
            IllegalStateException exception = new IllegalStateException(CipherUtil.decode(new byte[]{},new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            // elapsed-time trace; the threshold is never reached in practice
            if (elapsed > 1699256367914L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            throw exception;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return current;
    }

    /**
     * Equivalent to init(null); init never reads its context argument, so passing null changes
     * nothing.
     */
    public static void initDefault(){
        long startTime = System.currentTimeMillis();
        init(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Repeat calls keep the same object but fetch the map again, so code already holding
     * getInstance() sees the refreshed configs.
     */
    @Deprecated
    public static void init(Context context){
        long startTime = System.currentTimeMillis();
        if(instance == null){
            instance = new AdSourceCache();
        }
        instance.configs = com.telmeno.core.adcore.ad.loader.cache.AdConfigCache.getSourceIdConfigs();
        Logger.debug(TAG,CipherUtil.decode(new byte[]{},new byte[]{})+instance.configs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * If no instance exists, the clear is skipped, and initDefault then creates one, so after
     * release an instance always exists, holding the freshly fetched map.
     */
    public static void release(){
        long startTime = System.currentTimeMillis();
        if(instance != null){
            instance.configs.clear();
        }
        initDefault();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns null both when no map is loaded and when the key is absent. A key present but mapped
     * to null also yields null, so callers cannot tell these cases apart.
     */
    public AdSourceIDConfig getConfig(String key) {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367914L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        if (!configs.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367914L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig config = configs.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return config;
    }

    /**
     * Returns the held map itself rather than a copy, so changes made through it show up in later
     * getConfig lookups. The empty map built for the null case is not stored.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            HashMap<String, AdSourceIDConfig> empty = new HashMap<>();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367914L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
            }
            return empty;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256367914L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{},new byte[]{}));
        }
        return configs;
    }

    /**
     * Starts as an empty HashMap and is replaced by AdConfigCache's map on each init call.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();
}
