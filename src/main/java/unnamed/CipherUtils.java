/*
 * Encrypts and decrypts strings with a 16-character password used directly as the key bytes.
 * encrypt runs the cipher over the content bytes and turns the output into text through
 * TextCodec's encoding variant. decrypt reverses this: it decodes the text, runs the cipher and
 * reads the result as UTF-8. Both methods print a message and return an empty string for a null or
 * wrong-length password. They also return an empty string when any cipher or codec step throws, so
 * a failure looks the same as an empty result.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.syvetor.vipgift.CipherUtil;

public class CipherUtils {

    /**
     * Takes content first and password second, the reverse of encrypt's argument order.
     */
    public static String decrypt(String content, String pwd){
        long bException = System.currentTimeMillis() ;
        if(pwd==null){
            System.out.print(CipherUtil.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - bException ;
            if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        else if (pwd.length() != 16) {
            System.out.print(CipherUtil.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - bException ;
            if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        String result;
        try {
            // A non-ASCII character becomes several UTF-8 bytes, so a 16-char password can yield a
            // key longer than 16 bytes.
            byte[] raw = pwd.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, CipherUtil.decode(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(CipherUtil.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The text is decoded back to cipher bytes first; a malformed encoding, wrong key or
            // bad padding throws into the catch below.
            byte[] original = cipher.doFinal(TextCodec.decoding().decode(content));
            result = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception ex) {
            long time = System.currentTimeMillis() - bException ;
            if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        long time = System.currentTimeMillis() - bException ;
        if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Takes password first and content second, the reverse of decrypt's argument order.
     */
    public static String encrypt(String pwd, String content) {
        long startTime = System.currentTimeMillis();
        if(pwd==null){
            System.out.print(CipherUtil.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime ;
            if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        else if (pwd.length() != 16) {
            System.out.print(CipherUtil.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime ;
            if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        String result;
        try {
            Cipher cipher = Cipher.getInstance(CipherUtil.decode(new byte[]{}, new byte[]{}));
            // getBytes() here uses the platform default charset, which is UTF-8 on Android,
            // matching the key bytes decrypt builds.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pwd.getBytes(),
                    CipherUtil.decode(new byte[]{}, new byte[]{})));
            // A null content throws here and is caught, giving an empty string.
            byte[] encryptedBytes = cipher.doFinal(content.getBytes());
            result = TextCodec.encoding().variant().encode(encryptedBytes);
        } catch (Exception ex) {
            long time = System.currentTimeMillis() - startTime ;
            if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        long time = System.currentTimeMillis() - startTime ;
        if(time > 1699256368497L)System.out.println(time + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
