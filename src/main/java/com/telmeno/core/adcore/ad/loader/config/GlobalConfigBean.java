/*
 * A plain holder for global ad settings, a frequency setting and per-network concurrent load
 * counts, read and written through public fields.
 */
package com.telmeno.core.adcore.ad.loader.config;

/**
 * 广告模块的全局配置
 */
public class GlobalConfigBean {

    /** 广告频次配置 */
    public AdFrequencyConfig adFrequencyConfig;

    /** 各网络同时加载的数量 */
    public h channelConcurrentConfig;

    public static class AdFrequencyConfig {

        /** 1：启用频次控制 */
        public int l;
    }

    /**
     * 各网络同时加载的数量
     */
    public static class h {
        /**
         * Each count is 1 when nothing overrides it.
         */
        public int a = 1;
        public int b = 1;
        public int c = 1;
        public int d = 1;
        public int e = 1;
    }
}
