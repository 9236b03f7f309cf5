/*
 * Constant settings for the short-game SDK: app id, key and secret strings decoded by CipherUtil
 * when the class loads, a version code, and debug turned off.
 */
package com.syvetor.syhsdk;

import com.syvetor.vipgift.CipherUtil;

/**
 * <p>短游戏SDK配置项</p>
 */
public final class SyhConfig {

    public static final String APP_ID = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String APP_KEY = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final String APP_SECRET = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static final int SDK_VERSION_CODE = 2080001;

    public static final boolean DEBUG = false;

}
