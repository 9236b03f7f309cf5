/*
 * Holds four string constants in nested interfaces. None is a compile-time constant, so each is
 * computed by CipherUtil.decode when its own interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface Constants4 {
    interface Tags {
        String tagValue = CipherUtil.decode(new byte []{}, new byte []{});

        interface Labels {
            String labelValue = CipherUtil.decode(new byte []{}, new byte []{});
        }
    }

    interface Keys {
        String keyValue = CipherUtil.decode(new byte []{}, new byte []{});

        interface Aliases {
            String aliasValue = CipherUtil.decode(new byte []{}, new byte []{});
        }
    }
}
