/*
 * Constant settings for the Bugly crash SDK: a version code, app id, key and secret strings
 * decoded by CipherUtil when the class loads, and debug turned off.
 */
package com.syvetor.bugly;

import com.syvetor.vipgift.CipherUtil;

/**
 * <p>Bugly SDK配置项</p>
 */
public final class BuglyConfig {

    public static final int SDK_VERSION_CODE = 1000200;

    public static final String APP_ID = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String APP_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String APP_SECRET = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;
}
