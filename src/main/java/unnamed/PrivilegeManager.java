/*
 * Keeps channel names as a string set in shared preferences, plus an in-memory boolean flag map,
 * behind one shared PrivilegeManager instance. Reads go through PrefsHelper, and each write to
 * preferences is followed by apply, which saves it asynchronously.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.ServerTime;
import com.syvetor.basis.utils.date.DateStyle;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.CipherUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PrivilegeManager implements ChannelStore {

    /**
     * Held only in memory, so setEnabled values are lost when the process ends and isEnabled goes
     * back to its default.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    /**
     * A missing key and a stored null both give def.
     */
    private boolean getFlag(String flag, boolean def) {
        if (!flags.containsKey(flag)) {
            return def;
        }
        if (flags.get(flag) == null) {
            return def;
        }
        return flags.get(flag);
    }

    public static PrivilegeManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public boolean contains2(String channel) {
        return PrefsHelper.getInstance(AppContext.getContext())
                .getStringSet(CipherUtil.decode(new byte[]{},

                        new byte[]{}), new HashSet<String>()).contains(channel);
    }

    @Override
    public int removeAll(Set<String> paramSet) {
        Set<String> stringSet = PrefsHelper.getShared(AppContext.getContext())
                .getStringSet(CipherUtil.decode(new byte[]{},

                        new byte[]{}), new HashSet<String>());
        if (paramSet == null) return 0;
        // Changes the caller's set in place: afterwards it holds only the entries not already
        // stored. Example: paramSet {a, b, c} with stored {b} becomes {a, c}, and 2 is returned.
        paramSet.removeAll(stringSet);
        return paramSet.size();
    }

    @Override
    public void addAll(Set<String> paramSet) {
        if (paramSet == null) return;
        PrefsHelper prefs = PrefsHelper.getShared(AppContext.getContext());
        // Replaces the stored set with paramSet instead of merging into it.
        prefs.putStringSet(CipherUtil.decode(new byte[]{},

                new byte[]{}), paramSet);
        prefs.apply();
    }

    @Override
    public void remove(String flag) {
        PrefsHelper prefs = PrefsHelper.getInstance(AppContext.getContext());
        Set<String> stringSet = prefs.getStringSet(CipherUtil.decode(new byte[]{},

                new byte[]{}), new HashSet<String>());
        // Removing a name that is absent leaves the set unchanged, but the set is still written
        // back.
        stringSet.remove(flag);
        prefs.putStringSet(CipherUtil.decode(new byte[]{},

                new byte[]{}), stringSet);
        prefs.apply();
    }

    @Override
    public boolean isEnabled() {
        // Returns true until setEnabled has stored a value in this process.
        return getFlag(CipherUtil.decode(new byte[]{},

                new byte[]{}), true);
    }

    @Override
    public String getCurrent() {
        return PrefsHelper.getInstance(AppContext.getContext())
                .getString(CipherUtil.decode(new byte[]{},

                        new byte[]{}),"");
    }

    @Override
    public void setEnabled(boolean enabled) {
        flags.put(CipherUtil.decode(new byte[]{},

                new byte[]{}),enabled);
    }

    @Override
    public void clear() {
        PrefsHelper prefs = PrefsHelper.getInstance(AppContext.getContext());
        // Stores the current server time, not the device clock, as a formatted date-time string.
        prefs.putString(CipherUtil.decode(new byte[]{},

                new byte[]{}),
                DateUtils.format(new Date(ServerTime.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.apply();
    }

    private static class InstanceHolder {
        private static final PrivilegeManager instance = new PrivilegeManager();
    }

    private PrivilegeManager() {
    }
}
