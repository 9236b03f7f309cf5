/*
 * Holds string keys shared by other code: one action key, a group of preference keys and two
 * top-level keys, each produced by CipherUtil.decode at class initialization rather than written
 * as a literal.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * Fields declared in an interface are implicitly public, static and final, so any class can read
 * these keys by qualified name without implementing the interface.
 */
public interface ConfigKeys2 {

    public interface ActionKeys{
        /**
         * Because the value comes from a method call it is not a compile-time constant: readers
         * see it by reference rather than inlined, and the first read triggers initialization of
         * ActionKeys.
         */
        String keyAction = CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    /**
     * PrefKeys has no modifier but, as a member of an interface, is still implicitly public and
     * static; all its keys are computed together the first time any one of them is read.
     */
    interface PrefKeys {
        String keyPrefA = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefB = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefC = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefD = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefE = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefF = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefG = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefH = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefI = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefJ = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefK = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefL = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefM = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefN = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefO = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefP = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefQ = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefR = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefS = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefT = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefU = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefV = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefW = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefX = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefY = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefZ = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefUpperA = CipherUtil.decode(new byte[]{}, new byte[]{});
        String keyPrefUpperB = CipherUtil.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These two belong to the outer interface and are initialized with ConfigKeys2 itself,
     * independently of the nested groups.
     */
    String keyName = CipherUtil.decode(new byte[]{}, new byte[]{});
    String keyBase = CipherUtil.decode(new byte[]{}, new byte[]{});

}
