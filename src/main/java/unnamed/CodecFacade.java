/*
 * Offers one static entry point that hands a string to ContentCodec.encodeString and returns its
 * result unchanged.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public class CodecFacade {
    public static String convert(String str) {

        long startTime = System.currentTimeMillis();

        String temp = ContentCodec.encodeString(str);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256367819L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }
}
