/*
 * Holds one shared default string value for configuration lookups.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface ConfigStrings {
    interface Defaults {
        String DEFAULT_VALUE = CipherUtil.decrypt(new byte[]{}, new byte[]{});
    }
}
