/*
 * A process-wide singleton of loader switches and strings, all read-only here, with booleans false
 * and strings null by default. The share flag and ratio are static, so they are read through
 * static getters rather than through getInstance.
 */
package com.telmeno.core.adcore.ad.loader.config;

/**
 * 加载器的开关：竞价价格替换、主代码位、自定义竞价、JSON / 服务端竞价
 */
public class LoaderConfig {

    private static final LoaderConfig INSTANCE = new LoaderConfig();

    private boolean priceReplaceDisabled;
    private boolean primeRitEnabled;
    private boolean customBidEnabled;
    private boolean jsonBiddingEnabled;
    private boolean serverBiddingEnabled;
    private String sdkVersion;
    private String configValue;
    private String loaderParam;
    private static boolean shareEnabled;
    private static Double shareValue;

    public static LoaderConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPriceReplaceDisabled() {
        return priceReplaceDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public boolean isCustomBidEnabled() {
        return customBidEnabled;
    }

    public boolean isJsonBiddingEnabled() {
        return jsonBiddingEnabled;
    }

    public boolean isServerBiddingEnabled() {
        return serverBiddingEnabled;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getLoaderParam() {
        return loaderParam;
    }

    /**
     * @return 是否开启分成
     */
    public static boolean isShareEnabled() {
        return shareEnabled;
    }

    /**
     * @return 分成比例，没有时为 null
     */
    public static Double getShareValue() {
        // A boxed Double, so a missing ratio is null rather than 0.
        return shareValue;
    }
}
