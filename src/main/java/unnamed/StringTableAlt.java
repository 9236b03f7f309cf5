/*
 * Holds one constant string, set once when the nested interface initializes.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface StringTableAlt {
    interface AltStrings {
        String value = CipherUtil.decode(new byte[]{}, new byte[]{});
    }
}
