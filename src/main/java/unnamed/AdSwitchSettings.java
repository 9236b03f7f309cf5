/*
 * Persists a single on/off flag through a preferences helper opened on the ad core's context.
 * setEnabled writes the flag and isEnabled reads it back, passing true as the default, so a flag
 * that was never written reads as enabled.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public class AdSwitchSettings {

    private final PrefsHelper preferences = new PrefsHelper(com.telmeno.core.adcore.core.AdCoreConfig.getContext(), CipherUtil.decode(new byte[]{}, new byte[]{}));


    public void setEnabled(boolean enabled) {
        // The clock reads around the write only feed the print check below and have no effect on
        // what is stored.
        long currentTimeMillis = System.currentTimeMillis();
        preferences.putBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), enabled);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368127L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }



    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // The default of true is returned when the helper has no stored value, so callers see the
        // switch as on until setEnabled(false) has been called.
        boolean abool = preferences.getBooleanOrDefault(CipherUtil.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368127L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return abool;
    }

}
