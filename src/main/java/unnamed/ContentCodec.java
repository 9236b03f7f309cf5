/*
 * Turns strings into Base64 text and back, running the raw bytes through ByteCodec in between.
 * encodeString goes text to bytes, then encodeBytes, then Base64. decodeString reverses that chain
 * through decodeBytes, using the same charset name for both conversions. printSample decodes one
 * CipherUtil-supplied string and prints it.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.CipherUtil;

import java.io.UnsupportedEncodingException;

public class ContentCodec {

    /**
     * 字符串编码
     */
    public static String encodeString(String content) {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            // Flags 0 is Base64.DEFAULT, so long output can contain line breaks. decodeString
            // passes the same flag, which keeps the round trip symmetric.
            String s = Base64.encodeToString(encodeBytes(content.getBytes(CipherUtil.decode(new byte[]{}, new byte[]{}))), 0);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1699256368355L) {
                System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } catch (UnsupportedEncodingException e) {
            // Reached only when the charset name is unknown to getBytes. Execution then falls
            // through to return null, so callers must handle a null result.
            e.printStackTrace();
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368355L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 数组编码
     */
    public static byte[] encodeBytes(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();


        // ByteCodec.encode takes an extra argument, fixed here at 1, that ByteCodec.decode never
        // receives. Any change to it must keep decode able to reverse the output.
        byte[] bytes1 = ByteCodec.encode(bytes, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368355L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return bytes1;
    }

    /**
     * 字符串解码
     */
    public static String decodeString(String content) {
        long currentTimeMillis = System.currentTimeMillis();


        try {
            // Reverse of encodeString: Base64 first, then ByteCodec, then bytes to text. Malformed
            // Base64 makes Base64.decode throw IllegalArgumentException, which is not caught here.
            String s = new String(decodeBytes(Base64.decode(content, 0)),
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1699256368355L) {
                System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368355L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 数组解码
     */
    public static byte[] decodeBytes(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();


        byte[] b = ByteCodec.decode(bytes);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368355L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static void printSample(String[] args) {
        long currentTimeMillis = System.currentTimeMillis();
        String content = CipherUtil.decode(new byte[]{}, new byte[]{});
        // decodeString can return null, which println prints as the text null.
        System.out.println(decodeString(content));

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256368355L) {
            System.out.println(l + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }
}
