package com.telmeno.core.adcore.core;

import android.app.Application;
import android.content.Context;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * 广告模块的配置：广告初始化时交来的应用与构建参数 {@link w}，各处由此读取。
 */
public final class AdCoreConfig {

    private static final AdCoreConfig INSTANCE = new AdCoreConfig();

    private static Application application;

    private static w params;

    private static IThirdPartyStatistics thirdPartyStatistics;

    private AdCoreConfig() {
    }

    /**
     * 广告模块初始化：记下应用与构建参数
     *
     * @param app      应用
     * @param adParams {@code SyhAdManager.getOrCreateAdCore} 构建的参数
     */
    public static void init(Application app, w adParams) {
        application = app;
        params = adParams;
        thirdPartyStatistics = null;
    }

    public static AdCoreConfig getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    static w getParams() {
        return params;
    }

    /**
     * @return 产品id
     */
    public static String getSlotId() {
        return params == null ? null : params.productId;
    }

    public static boolean isDebug() {
        return params != null && params.debug;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /**
     * @return 是否输出广告埋点日志
     */
    public static boolean isLogEnabled() {
        return params != null && params.logConfigs != null
                && Arrays.asList(params.logConfigs).contains(LogConfigE.AD_STATIST_LOG);
    }

    public static Object getAppParam() {
        return params == null ? null : params.appParam;
    }

    /**
     * 埋点：交给构建参数指定的第三方统计
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        if (params == null || params.statisticsClass == null) {
            return;
        }
        try {
            if (thirdPartyStatistics == null) {
                thirdPartyStatistics = params.statisticsClass.newInstance();
            }
            thirdPartyStatistics.execUpload(getContext(), eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
