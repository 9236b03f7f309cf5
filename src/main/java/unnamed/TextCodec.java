/*
 * Wraps android.util.Base64 with fixed flags. decoding() and encoding() both use DEFAULT, which
 * breaks encoded output into lines. variant() always switches to NO_WRAP, whatever the flags of
 * the instance it is called on. Instances are immutable.
 */
package unnamed;

import android.util.Base64;

/**
 * Base64 text codec: {@code decoding()} reads Base64, {@code encoding()} writes it, its {@code variant()} on one line.
 */
public final class TextCodec {

    private final int flags;

    private TextCodec(int flags) {
        this.flags = flags;
    }

    public static TextCodec decoding() {
        return new TextCodec(Base64.DEFAULT);
    }

    public static TextCodec encoding() {
        return new TextCodec(Base64.DEFAULT);
    }

    public TextCodec variant() {
        return new TextCodec(Base64.NO_WRAP);
    }

    public byte[] decode(String text) {
        return Base64.decode(text, flags);
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, flags);
    }
}
