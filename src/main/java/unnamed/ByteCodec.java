/*
 * Static wrapper over android.util.Base64 that cannot be instantiated; encode passes the caller's
 * flags straight through, while decode always uses DEFAULT flags.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 on bytes: {@code encode} with {@link Base64} flags, {@code decode} of any of its forms.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] encode(byte[] data, int flags) {
        return Base64.encode(data, flags);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
