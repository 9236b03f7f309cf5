/*
 * Turns a string into a short identifier by hashing its bytes and printing the hash as a base-36
 * number.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements IdGenerator {

    private static final String ALGORITHM = "";
    private static final int RADIX = 36;

    @Override
    public String generate(String orig) {
        // getBytes uses the platform default charset, so the id depends on it.
        byte[] digest = digest(orig.getBytes());
        // The digest is read as a signed big-endian number; abs drops the sign so the id never
        // starts with '-'. Example: bytes {0x01, 0x00} give 256, which in base 36 is "74".
        BigInteger encoded = new BigInteger(digest);
        BigInteger abs = encoded.abs();
        String radixStr = abs.toString(RADIX);
        return radixStr;
    }

    private byte[] digest(byte[] orig) {
        byte[] digest = null;
        try {
            final MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            md.update(orig);
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            // On a missing algorithm the error is logged and null is returned.
            L.e(e);
        }
        return digest;
    }
}
