/*
 * Owns a single, lazily built AdCoreParams for the ad module. getOrCreateAdCore assembles it once
 * from the slot config, AppConfig constants, decoded strings, network state, channel data and
 * device helpers, then caches it in the singleton. buildLogConfigs turns the slot's ad config
 * flags into the log categories passed to the core. Every later call returns the cached core,
 * whatever argument it gets.
 */
package com.syvetor.syhsdk;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AdConfigBean;
import com.syvetor.basis.componentprovider.syh.bean.AdSlotConfig;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.SystemUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.RestrictedMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelHelper;
import unnamed.ChannelUtil;
import unnamed.DeviceActivateCheck;
import unnamed.AppConfig;

public class SyhAdManager {

    /**
     * Read from SingletonHolder during class initialisation, so getInstance always returns that
     * one object.
     */
    private static final SyhAdManager INSTANCE = SingletonHolder.INSTANCE;

    /**
     * 广告模块逻辑核心
     */
    private AdCoreParams adCore;

    /**
     * Private so that instances come only from SingletonHolder.
     */
    private SyhAdManager() {

    }

    /**
     * 获取单例
     *
     * @return {@link SyhAdManager}
     */
    public static SyhAdManager getInstance() {
        return INSTANCE;
    }

    private static class SingletonHolder {
        private static final SyhAdManager INSTANCE = new SyhAdManager();
    }

    /**
     * 构建日志模式
     *
     * @param adConfig 配置bin
     * @return 日志模式
     */
    private LogConfigE[] buildLogConfigs(AdConfigBean adConfig) {
        // With no config, the two defaults AD_LOAD and AD_SOURCE are used.
        if (adConfig == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        // Each enabled flag appends its category in the fixed order below. For example, enabling
        // only adLoad and push gives [AD_LOAD, PUSH], and turning every flag off gives an empty
        // array, unlike the null case.
        List<LogConfigE> configEList = new ArrayList<>();
        //用户标签
        if (adConfig.isUserTagLogEnabled()) {
            configEList.add(LogConfigE.USER_TAG);
        }
        //上报广告数据
        if (adConfig.isAdStatUploadLogEnabled()) {
            configEList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        //广告埋点
        if (adConfig.isAdStatistLogEnabled()) {
            configEList.add(LogConfigE.AD_STATIST_LOG);
        }
        //用户app次数上报
        if (adConfig.isRecordAdShowCountLogEnabled()) {
            configEList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        //广告加载
        if (adConfig.isAdLoadLogEnabled()) {
            configEList.add(LogConfigE.AD_LOAD);
        }
        //高价广告
        if (adConfig.isHighEcpmLogEnabled()) {
            configEList.add(LogConfigE.HIGH_ECPM);
        }
        //网络相关
        if (adConfig.isNetRequestLogEnabled()) {
            configEList.add(LogConfigE.NET_REQUEST);
        }
        //神策埋点
        if (adConfig.isInnerSensorsDataLogEnabled()) {
            configEList.add(LogConfigE.INNER_SENSORS_DATA);
        }

        //广告风控埋点
        if (adConfig.isWindControlLogEnabled()) {
            configEList.add(LogConfigE.WIND_CONTROL);
        }
        //用户行为
        if (adConfig.isBehaviorLogEnabled()) {
            configEList.add(LogConfigE.BEHAVIOR);
        }
        //广告来源
        if (adConfig.isAdSourceLogEnabled()) {
            configEList.add(LogConfigE.AD_SOURCE);
        }
        //推送
        if (adConfig.isPushLogEnabled()) {
            configEList.add(LogConfigE.PUSH);
        }
        //过滤广告
        if (adConfig.isAdLoaderInterceptLogEnabled()) {
            configEList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // A zero-length typed array lets toArray allocate one sized to the list.
        return configEList.toArray(new LogConfigE[0]);
    }

    /**
     * 只能构建一次，后续同构建参数(adSlotConfig)不生效
     *
     * @param adSlotConfig 构建参数
     * @return 广告模块逻辑核心
     */
    public AdCoreParams getOrCreateAdCore(@NonNull AdSlotConfig adSlotConfig) {
        // Only the first call builds the core; later calls ignore adSlotConfig, even a different
        // one, and reuse the cached core.
        if (adCore == null) {
            // Network type maps to 0 for Wi-Fi, 2 for mobile data and 1 otherwise, so a device on
            // neither gives 1. The O and D0 values are lambdas, so the SDK value and the request
            // headers are computed whenever they are invoked, not now. The header call passes true
            // as its third argument only while RestrictedMode is not restricted. The app name
            // resource is read twice, the log categories come from
            // buildLogConfigs(adSlotConfig.adConfig), and AdStatistics is passed as a class.
            adCore = AdCoreParams.builder()
                    //详见{@link com.telmeno.core.adcore.core.AdCoreParams}
                    .S(adSlotConfig.productId)
                    .n0(NetHelper.isWifi() ? 0 : (NetHelper.isMobileData() ? 2 : 1))
                    .g1(AppConfig.configStr12)
                    .N(AppConfig.configStr17)
                    .v(AppConfig.configStr18)
                    .y(AppConfig.configStr18)
                    .baiduAppSid(AppConfig.configStr19)
                    .F0(CipherUtil.decode(new byte[]{}, new byte[]{}))
                    .u0(AppConfig.configStr32)
                    .t(ChannelHelper.getChannel(AppContext.getContext()))
                    .h(AppConfig.configStr55)
                    .i(AppConfig.configInt03)
                    .g(AppConfig.retryLimit)
                    .e(AppContext.getContext().getResources().getString(R.string.app_name))
                    .Y0("")
                    .O(() -> ComponentManager.Companion.getInstance().getCommonProvider().getSdkValue())
                    .kuaiShouAppId(AppConfig.configStr20)
                    .T0(AppConfig.configStr21)
                    .deviceIdAppKey(AppConfig.configStr01)
                    .D0(() -> NetHelper.buildRequestHeader(AppContext.getContext(),
                            false,
                            !RestrictedMode.getInstance().isRestricted()))
                    .z(null)
                    .o0(AppContext.getContext().getResources().getString(R.string.app_name))
                    .r(false)
                    .csjAppId(AppConfig.configStr31)
                    .h0(AppConfig.configStr37)
                    .i0(AppConfig.configStr38)
                    .U(AppConfig.configStr39)
                    .d0(AppConfig.configStr40)
                    .e0(AppConfig.configStr41)
                    .q0(AppConfig.configStr42)
                    .P(AppConfig.configStr43)
                    .I0(AppConfig.configStr44)
                    .gdtAppId(AppConfig.configStr45)
                    .a1(AppConfig.configStr46)
                    .b1(AppConfig.configStr47)
                    .d1(AppConfig.configStr48)
                    .sigmobAppId(AppConfig.configStr49)
                    .sigmobAppKey(AppConfig.configStr50)
                    .m(AppConfig.configStr27)
                    .U0(MetaDataUtils.getMetaDataInApp(CipherUtil.decode(new byte[]{}, new byte[]{})))
                    .V0(AppConfig.configStr51)
                    .f(CipherUtil.decode(new byte[]{}, new byte[]{}))
                    .b0(adSlotConfig.channelId)
                    .E0(CipherUtil.decode(new byte[]{}, new byte[]{}))
                    .W0(AppHelper.getAppParam())
                    .l0(true)
                    .N0(AdStatistics.class)
                    .K0(SystemUtils.getNativeParam())
                    .z0(SystemUtils.isNativeSwitchOn() ? 1 : 0)
                    .y0(0)
                    .v0(SystemUtils.getNativeOption())
                    .A(new DeviceActivateCheck())
                    .I(adSlotConfig.extraConfig)
                    .h1(ChannelUtil.resolveChannelName(AppContext.getContext()))
                    .i1(ChannelUtil.resolveDefaultChannel())
                    .L(ChannelUtil.getChannelList())
                    .Z(buildLogConfigs(adSlotConfig.adConfig))
                    .mainActivityClass(adSlotConfig.mainActivityClass)
                    .build();
        }
        // adSlotConfig is dereferenced only on the first call, when its productId, channelId,
        // extraConfig, adConfig and mainActivityClass are read.
        return adCore;
    }


}
