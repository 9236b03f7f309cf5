/*
 * Keeps one boolean flag in app preferences behind a single shared instance. setFlag and getFlag
 * use the same decoded key, so a read returns the last committed write, or false if nothing was
 * stored.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.vipgift.CipherUtil;

public class LocalFlagStore implements FlagStore {

    public static LocalFlagStore getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final LocalFlagStore instance = new LocalFlagStore();
    }

    @Override
    public boolean  setFlag(boolean flag) {
        PrefsHelper helper = PrefsHelper.getInstance(AppContext.getApplicationContext());
        helper.putBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), flag);
        // The caller gets commit's own result, not a fixed true.
        return helper.commit();
    }
    @Override
    public boolean getFlag() {
        PrefsHelper helper = PrefsHelper.getInstance(AppContext.getApplicationContext());
        return helper.getBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
    }
}
