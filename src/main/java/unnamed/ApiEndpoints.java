/*
 * Holds a single string constant, decoded once at interface initialization.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface ApiEndpoints {
    String value = CipherUtil.decode(new byte[]{}, new byte[]{});
}
