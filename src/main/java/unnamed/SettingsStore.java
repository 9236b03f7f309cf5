/*
 * Keeps one string value in a PrefsHelper store opened on the application context; saveValue and
 * loadValue use the same fixed key, so each save overwrites the previous value.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

public class SettingsStore {

    private final PrefsHelper store;

    /**
     * AdCoreConfig must already hold the Application when this constructor runs, because the store
     * is opened here.
     */
    public SettingsStore() {
        this.store = new PrefsHelper(AdCoreConfig.getApplication(), CipherUtil.decode(new byte[]{}, new byte[]{}));
    }


    public void saveValue(String value) {
                long startTime = System.currentTimeMillis();
        this.store.putString(CipherUtil.decode(new byte[]{}, new byte[]{}), value);
                  long spanDuration = System.currentTimeMillis() - startTime;
        if (spanDuration > 1699256368126L) {
            System.out.println(spanDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns whatever PrefsHelper.getString yields for the key, including its result when nothing
     * has been saved yet.
     */
    public String loadValue() {
                long startTime = System.currentTimeMillis();
        String result = this.store.getString(CipherUtil.decode(new byte[]{}, new byte[]{}));
                 long spanDuration = System.currentTimeMillis() - startTime;
        if (spanDuration > 1699256368126L) {
            System.out.println(spanDuration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
            return result;
    }
}
