/*
 * Holds one shared string constant, produced by CipherUtil.decode when the interface loads.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface AdKeys2 {

    String PREFIX = CipherUtil.decode(new byte[]{},new byte[]{});
}
