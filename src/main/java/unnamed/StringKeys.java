/*
 * Groups string constants in an outer interface and a nested Keys interface. Each value is
 * computed once, when its own interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * 字符串常量
 */
public interface StringKeys {
    String BASE_KEY = CipherUtil.decode(
        new byte[]{},
        new byte[]{}
    );

    public interface Keys {
        /**
         * Shadows the outer BASE_KEY, so a bare BASE_KEY inside Keys refers to this field rather
         * than StringKeys.BASE_KEY.
         */
        String BASE_KEY = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );

        String keyB = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );

        String keyC = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );

        String keyD = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );

        String keyE = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );

        String keyF = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );

        String keyG = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );

        String keyH = CipherUtil.decode(
            new byte[]{},
            new byte[]{}
        );
    }
}
