/*
 * Holds three string constants computed once when the class initializes, two of them public and
 * one private.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * 公共常量维护类
 */
public class StringConstants2 {

    private static final String LOCAL_CONSTANT = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String SHARED_CONSTANT = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_CONSTANT = CipherUtil.decode(new byte[]{}, new byte[]{});
}
