/*
 * Holds ninety public string fields, each filled once by passing two byte arrays to
 * CipherUtil.decode. The class has no methods, so the only control path is the static initializer
 * that the JVM runs on first use, calling decode once per field in declaration order. No field
 * reads another, so every value here is whatever decode returns for its own arguments.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * Because each initializer calls a method, none of these fields is a compile-time constant. The
 * compiler does not inline them into reading classes, so a read triggers initialization of this
 * class and sees the value decode produces at run time.
 */
public class StringConstants {
    /**
     * Each field builds both arrays with its own new expressions, so decode receives distinct
     * array objects on every call, even where the contents match another field's. If decode throws
     * here or on any later line, class initialization fails with ExceptionInInitializerError, and
     * later accesses to any field get NoClassDefFoundError.
     */
    public static final String textConstant01 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant02 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant03 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant04 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant05 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant06 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant07 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant08 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant09 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant10 = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Initializers run strictly top to bottom, so this field is assigned only after the decode
     * call for field ten has returned. A failure at any point leaves every later field unassigned.
     */
    public static final String textConstant11 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant12 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant13 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant14 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant15 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant16 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant17 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant18 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant19 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant20 = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * The JVM runs class initialization under a lock. A second thread touching this class while
     * another thread is initializing it waits until the initializer finishes, and afterwards every
     * thread sees the assigned final values without extra synchronization.
     */
    public static final String textConstant21 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant22 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant23 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant24 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant25 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant26 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant27 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant28 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant29 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant30 = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Moving a field to a different position changes when its decode call runs relative to the
     * others. This matters only if decode keeps state between calls; the stored values themselves
     * do not depend on position.
     */
    public static final String textConstant31 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant32 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant33 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant34 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant35 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant36 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant37 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant38 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant39 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant40 = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * A new field added in this pattern becomes one more decode call in the same initializer. Each
     * addition lengthens the time before any field becomes readable on first use.
     */
    public static final String textConstant41 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant42 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant43 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant44 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant45 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant46 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant47 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant48 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant49 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant50 = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * The fields are public, so removing or renaming one breaks every class that names it at
     * compile time. A class compiled earlier fails at link time with NoSuchFieldError.
     */
    public static final String textConstant51 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant52 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant53 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant54 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant55 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant56 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant57 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant58 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant59 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant60 = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Readers are not compiled against the values, so changing the arguments given to decode here
     * takes effect without recompiling them; only this class needs rebuilding.
     */
    public static final String textConstant61 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant62 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant63 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant64 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant65 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant66 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant67 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant68 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant69 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant70 = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * Each value is fixed once initialization completes and cannot be reassigned, including from
     * this class, since every field is final.
     */
    public static final String textConstant71 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant72 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant73 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant74 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant75 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant76 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant77 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant78 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant79 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant80 = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String textConstant81 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant82 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant83 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant84 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant85 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant86 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant87 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant88 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String textConstant89 = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * The last initializer in the class; the class becomes fully initialized, and usable by
     * waiting threads, only after this decode call returns.
     */
    public static final String textConstant90 = CipherUtil.decode(new byte[]{}, new byte[]{});

}
