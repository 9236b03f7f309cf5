/*
 * Holds app-wide constants: a debug switch, a numeric version code and ten text values that
 * CipherUtil.decode produces once, when the class is initialized.
 */
package com.syvetor.basis;

import com.syvetor.vipgift.CipherUtil;

public final class AppConfig {

    /**
     * Primitive compile-time constants such as this flag and versionCode are inlined into the code
     * that reads them, so reading them neither runs the decode calls below nor picks up a new
     * value without recompiling.
     */
    public static final boolean debug = false;

    public static final int versionCode = 3050003;

    /**
     * Each value is decoded once during class initialization, and the result is shared by every
     * reader for the life of the process.
     */
    public static final String configText1 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText2 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText3 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText4 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText5 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText6 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText7 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText8 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText9 = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String configText10  = CipherUtil.decode(new byte[]{}, new byte[]{});

}
