/*
 * Keeps the caid and cdid handed to the ad module, and reads the channel for device id queries
 * from AdCoreConfig's params.
 */
package com.telmeno.core.adcore.core;

/**
 * 广告模块记下的设备 id（caid、cdid），与设备 id 查询所带的渠道（读自 {@link AdCoreConfig} 的配置）。
 */
public final class AdCoreIds {

    private static String caid;

    /**
     * One shared holder: getDeviceIds returns this same object, so callers already holding it see
     * a later setCdid.
     */
    private static final DeviceIds DEVICE_IDS = new DeviceIds();

    private AdCoreIds() {
    }

    /**
     * 记下caid
     */
    public static void setCaid(String tCaid) {
        caid = tCaid;
    }

    /**
     * 记下cdid
     */
    public static void setCdid(String cdid) {
        DEVICE_IDS.cdid = cdid;
    }

    /**
     * @return 渠道：设备id查询时带上
     */
    public static String getChannel() {
        AdCoreParams params = AdCoreConfig.getParams();
        // Null before AdCoreConfig.init, or when the builder's t was never called.
        return params == null ? null : params.channel;
    }

    /**
     * @return 记下的设备id
     */
    public static DeviceIds getDeviceIds() {
        return DEVICE_IDS;
    }

    public static final class DeviceIds {
        private String cdid;

        public String getCdid() {
            return cdid;
        }
    }
}
