/*
 * Holds three shared string constants, each produced once by CipherUtil.decode when the interface
 * is initialized.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public interface AdKeys {

     String keyA = CipherUtil.decode(new byte[]{},new byte[]{});
     String keyB = CipherUtil.decode(new byte[]{},new byte[]{});
     String keyC = CipherUtil.decode(new byte[]{},new byte[]{});
}
