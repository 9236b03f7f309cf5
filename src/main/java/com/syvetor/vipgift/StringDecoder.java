/*
 * Both byte arrays are passed to CipherUtil.decode unchanged, and its result is returned.
 */
package com.syvetor.vipgift;

/** The string facade under the name some callers use: {@link CipherUtil#decode}. */
public final class StringDecoder {
    public static String decode(byte[] value, byte[] key) {
        return CipherUtil.decode(value, key);
    }
}
