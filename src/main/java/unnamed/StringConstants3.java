/*
 * Holds twenty-three String fields, each set when the interface is initialized by a
 * CipherUtil.decode call on two byte arrays.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * Fields are implicitly public static final, but because their values come from method calls they
 * are not compile-time constants: they are not inlined into callers, and the first read of any
 * field initializes the interface.
 */
public interface StringConstants3 {
    /**
     * Initializers run top to bottom; if a decode call throws, initialization fails with
     * ExceptionInInitializerError and later accesses throw NoClassDefFoundError.
     */
    String constantA = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantB3 = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantC = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantD = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantE = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantF = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantG = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantH = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantI = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantJ = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantK = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantL = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantM = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantN = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantO = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantP = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantQ = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantR = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantS = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantT = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantU = CipherUtil.decode(new byte[]{}, new byte[]{});
    String constantV = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Runs only after all twenty-two decode calls above it return.
     */
    String constantW = CipherUtil.decode(new byte[]{}, new byte[]{});
}
