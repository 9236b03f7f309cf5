package com.syvetor.vipgift;

import unnamed.StringCipher;

public final class CipherUtil {
    private static final StringCipher decoder = new StringCipher();
    public static String decode(byte[] value, byte[] key) {
        return decoder.decrypt(value, key);
    }
}
