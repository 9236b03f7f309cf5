/*
 * Holds two string keys in a nested interface, each produced by CipherUtil.decode when the class
 * is initialized.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public class Constants {

    public interface KeyConstants {

        String keyA = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyB = CipherUtil.decode(new byte[]{}, new byte[]{});
    }
}
