/*
 * Funnels all string decoding through one shared StringCipher created at class load; decrypt,
 * trace0 and wipe forward their arguments unchanged to decode, so all four give identical results.
 */
package com.syvetor.vipgift;

import unnamed.StringCipher;

public final class CipherUtil {
    private static final StringCipher decoder = new StringCipher();
    public static String decode(byte[] value, byte[] key) {
        return decoder.decrypt(value, key);
    }

    public static String decrypt(byte[] value, byte[] key) {
        return decode(value, key);
    }

    public static String trace0(byte[] value, byte[] key) {
        return decode(value, key);
    }

    public static String wipe(byte[] value, byte[] key) {
        return decode(value, key);
    }
}
