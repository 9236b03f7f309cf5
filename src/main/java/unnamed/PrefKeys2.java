/*
 * Holds three shared string constants, each made once by CipherUtil.decode when the class
 * initialises.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public class PrefKeys2 {

    public static final String KEY_PRIMARY = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY = CipherUtil.decode(new byte[]{}, new byte[]{});
}
