package com.telmeno.core.adcore.core;

import android.content.Context;

/**
 * 广告模块的入口：读取 {@link AdCoreConfig} 的配置。
 */
public final class x {

    private static String caid;

    private x() {
    }

    public static Context N() {
        return AdCoreConfig.getContext();
    }

    /**
     * @return 是否调试
     */
    public static boolean y0() {
        return AdCoreConfig.isDebug();
    }

    /**
     * @return 构建参数
     */
    public static w a0() {
        return AdCoreConfig.getParams();
    }

    /**
     * 记下caid
     */
    public static void o1(String tCaid) {
        caid = tCaid;
    }
}
