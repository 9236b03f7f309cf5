/*
 * Default name and version code, decoded once when the interface loads; versionCode adds 100000 to
 * a decoded number, which must parse as an int.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface AppConstants {
  interface Defaults {
    String name =
        CipherUtil.decode(new byte[] {},
            new byte[] {});
    int versionCode =
        Integer.parseInt(CipherUtil.decode(
                new byte[] {},
                new byte[] {})) + 100000;
  }
}
