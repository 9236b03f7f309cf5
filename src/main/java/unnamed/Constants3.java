/*
 * Holds eight string constants, each produced by a CipherUtil.decode call when the interface is
 * first initialized; interface fields are implicitly public, static and final.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface Constants3 {
    static String A = CipherUtil.decode(new byte[]{}, new byte[]{});
    static String B = CipherUtil.decode(new byte[]{}, new byte[]{});
    static String C = CipherUtil.decode(new byte[]{}, new byte[]{});
    static String D = CipherUtil.decode(new byte[]{}, new byte[]{});
    static String E = CipherUtil.decode(new byte[]{}, new byte[]{});
    static String F = CipherUtil.decode(new byte[]{}, new byte[]{});
    static String G = CipherUtil.decode(new byte[]{}, new byte[]{});
    static String H = CipherUtil.decode(new byte[]{}, new byte[]{});

}
