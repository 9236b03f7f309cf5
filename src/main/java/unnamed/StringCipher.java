/*
 * decrypt ignores the key and reads the value bytes as UTF-8 text, so the key never changes the
 * result.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The cipher behind {@link com.syvetor.vipgift.CipherUtil}. The program's strings stay hidden here: the
 * value comes back as the text it holds, with no decoding.
 */
public final class StringCipher {
    public String decrypt(byte[] value, byte[] key) {
        return new String(value, StandardCharsets.UTF_8);
    }
}
