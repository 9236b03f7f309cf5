/*
 * Static helper that hands hashing to HashUtils.digest and returns null at once for null input;
 * its private constructor blocks instances.
 */
package unnamed;

import com.syvetor.basis.utils.HashUtils;

public final class Md5Util {

    private Md5Util() {
    }

    /**
     * MD5 of the text as lower-case hex; null for null.
     */
    public static String md5(String text) {
        return text == null ? null : HashUtils.digest(text);
    }
}
