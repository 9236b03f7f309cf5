/*
 * Holds app-wide constants: a disabled debug flag, a request code, and three string keys that
 * CipherUtil.decode computes once when the class loads.
 */
package com.telmeno.core;

import com.syvetor.vipgift.CipherUtil;

public final class CoreConstants {
    public static final boolean DEBUG = false; //调试模式
    public static final int REQUEST_CODE = 24005;
    public static final String KEY_PRIMARY = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = CipherUtil.decode(new byte[]{},
            new byte[]{});


}
