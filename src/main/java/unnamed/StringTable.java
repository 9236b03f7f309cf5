/*
 * Holds one constant string, decoded once when the nested interface initializes.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface StringTable {
    interface Strings {
        String value = CipherUtil.decode(new byte[]{}, new byte[]{});
    }
}
