/*
 * A static pass-through: decode forwards both byte arrays unchanged and returns CipherUtil's
 * result.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/** The string facade under the name the Kotlin views use: {@link CipherUtil#decode}. */
public final class StringDecoder {
    public static String decode(byte[] value, byte[] key) {
        return CipherUtil.decode(value, key);
    }
}
