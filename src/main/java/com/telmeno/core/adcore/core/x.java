package com.telmeno.core.adcore.core;

import android.content.Context;

/**
 * 广告模块的入口：读取 {@link AdCoreConfig} 的配置。
 */
public final class x {

    private static String caid;

    private static final DeviceIds DEVICE_IDS = new DeviceIds();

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

    /**
     * 记下cdid
     */
    public static void n(String cdid) {
        DEVICE_IDS.cdid = cdid;
    }

    /**
     * @return 渠道：设备id查询时带上
     */
    public static String K() {
        w params = a0();
        return params == null ? null : params.channel;
    }

    /**
     * @return 记下的设备id
     */
    public static DeviceIds X() {
        return DEVICE_IDS;
    }

    public static final class DeviceIds {
        private String cdid;

        public String getCdid() {
            return cdid;
        }
    }
}
