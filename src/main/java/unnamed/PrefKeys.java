/*
 * Groups four string constants, which are implicitly public static final as interface fields. Each
 * is computed by CipherUtil.decode when the nested Keys interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface PrefKeys {

    interface Keys {

        String keyFirst = CipherUtil.decode(new byte[]{}, new byte[]{});

        String keySecond = CipherUtil.decode(new byte[]{}, new byte[]{});

        String keyThird = CipherUtil.decode(new byte[]{}, new byte[]{});

        String keyFourth = CipherUtil.decode(new byte[]{}, new byte[]{});

    }
}
