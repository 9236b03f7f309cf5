/*
 * Groups seven string constants in a nested package-private interface. Each is decoded by
 * CipherUtil once, when ApiKeyStrings is first initialized, and is then shared as a static final
 * value.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

interface ApiKeys {
    interface ApiKeyStrings {
        String stringA = CipherUtil.decode(new byte[]{}, new byte[]{});
        String stringB3 = CipherUtil.decode(new byte[]{}, new byte[]{});
        String stringC = CipherUtil.decode(new byte[]{}, new byte[]{});
        String stringD = CipherUtil.decode(new byte[]{}, new byte[]{});
        String stringE = CipherUtil.decode(new byte[]{}, new byte[]{});
        String stringF = CipherUtil.decode(new byte[]{}, new byte[]{});
        String stringG = CipherUtil.decode(new byte[]{}, new byte[]{});
    }
}
