/*
 * Computes MD5 digests: applied repeatedly to bytes, or once over a string's UTF-8 bytes and
 * rendered as lower-case hex.
 */
package com.syvetor.basis.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests: of bytes, taken the given number of times, and of a string as lower-case hex. */
public final class HashUtils {
    private HashUtils() {
    }

    public static byte[] digest(byte[] data, int rounds) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // With rounds of 0 or less, the input array itself comes back undigested.
            byte[] result = data;
            for (int i = 0; i < rounds; i++) {
                // Each round hashes the previous 16-byte digest; digest() also resets the
                // MessageDigest for the next round.
                result = md5.digest(result);
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest(text.getBytes(StandardCharsets.UTF_8), 1)) {
            // %02x keeps the leading zero, so the result is always 32 characters: byte 0x0a gives
            // "0a" and byte -1 gives "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
